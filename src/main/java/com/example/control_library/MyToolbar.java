/*
 * Toolbar with a back button and a title that starts hidden. setTv_title stores the text and the
 * click callback but does not show the title. displayTitle and hideTitle fade the title in or out
 * over 800 ms and swap the back icon. rope holds the latest animation so displayTitle can stop a
 * fade-out still running. Back clicks reach the stored callback.
 */
package com.example.control_library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * 自定义toolbar
 */
public class MyToolbar extends Toolbar implements View.OnClickListener{
    ImageButton ib_back;
    TextView tv_title;
    Context context;
    public MyToolbar(Context context) {
        super(context);
        // All three constructors keep the context and inflate once, so every instance has its
        // children whichever constructor the inflater uses.
        this.context=context;
        initViews(context);
    }
    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews(context);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews(context);
    }
    public void initViews(Context context){
        LayoutInflater inflate = LayoutInflater.from(context);
        // attachToRoot true places the layout inside this toolbar.
        View view=inflate.inflate(R.layout.my_toolbars,this,true);
        ib_back=(ImageButton)view.findViewById(R.id.back);
        ib_back.setOnClickListener(this);
        tv_title=(TextView)view.findViewById(R.id.title);
        // Hidden until displayTitle runs; setting text alone leaves it unseen.
        tv_title.setVisibility(GONE);
    }
    Back back;
    public interface Back{
        void back();
    }
    /**
     * A later call replaces both the text and the callback.
     */
    public void setTv_title(String title,Back back) {
        this.tv_title.setText(title);
        this.back=back;
    }
    private YoYo.YoYoString rope;
    public void displayTitle(){
        if (rope != null) {
            rope.stop(true); // a running fade-out ends now, so its GONE cannot land after this
        }
        tv_title.setVisibility(View.VISIBLE);
        // Keeping the handle lets the next displayTitle call stop this animation.
        rope = YoYo.with(Techniques.FadeInUp)
                .duration(800)
                .playOn(tv_title);
        ib_back.setImageResource(R.mipmap.fh_grey);
    }
    public void hideTitle(){
        // Visibility is set to GONE after the fade-out ends.
        rope = YoYo.with(Techniques.FadeOutUp)
                .duration(800)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tv_title.setVisibility(GONE);
                    }
                })
                .playOn(tv_title);
        // The back icon changes right away, while the title keeps fading.
        ib_back.setImageResource(R.mipmap.fh_gray3xs);
    }

    @Override
    public void onClick(View v) {
       // Clicks before setTv_title has given a callback do nothing.
       if (back != null) {
           back.back();
       }
    }
}
