/*
 * Toolbar with a back arrow and a title that fades in and out. Each constructor inflates the
 * layout into the toolbar and hides the title. setTv_title supplies the text and the Back callback
 * that a tap on the arrow calls, so it must run before the arrow can be tapped. displayTitle and
 * hideTitle play 800ms fade animations and record the wanted state in titleShown.
 */
package com.example.lovec.vintners.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.lovec.vintners.R;

public class MyCompanyToolbar extends Toolbar implements View.OnClickListener {
    Context context;
    TextView tv_title;
    ImageView ib_back;
    private YoYo.YoYoString rope;
    private boolean titleShown;
    Back back;

    public MyCompanyToolbar(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }


    public MyCompanyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public MyCompanyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }
    public void initViews(Context context) {

        // The layout is attached to this toolbar, so the returned view is the toolbar itself and
        // the lookups search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.my_company_toolbars, this,true);
        ib_back = (ImageView) view.findViewById(R.id.back);
        ib_back.setOnClickListener(this);
        tv_title = (TextView) view.findViewById(R.id.title);
        tv_title.setVisibility(GONE);
    }
    public void setTv_title(String title, Back back) {
        tv_title.setText(title);
        this.back = back;

    }

    public void displayTitle() {
        // Set before the animation starts so that a fade-out still running sees it and leaves the
        // title visible.
        titleShown = true;
        tv_title.setVisibility(VISIBLE);
        rope = YoYo.with(Techniques.FadeInUp)
                .duration(800)
                .playOn(tv_title);
        ib_back.setImageResource(R.mipmap.fh_white);

    }

    public void hideTitle() {
        titleShown = false;
        rope = YoYo.with(Techniques.FadeOutUp)
                .duration(800)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checks the flag again because displayTitle may have been called during
                        // the fade-out, and hiding then would cut off the new fade-in.
                        if (!titleShown) {
                            tv_title.setVisibility(GONE);
                        }
                    }
                })
                .playOn(tv_title);
        ib_back.setImageResource(R.mipmap.fh_white);
    }

    @Override
    public void onClick(View v) {
        // Throws if setTv_title has not provided a callback yet.
        back.back();
    }

    public interface Back {
        public void back();
    }
}
