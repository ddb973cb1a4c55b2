/*
 * A title bar with a BackButton on the left, a centre title and an optional right action that can
 * show text, an icon or both. Both constructors first inflate head_navigation into this layout.
 * The attribute constructor then applies the hn_* XML attributes and afterwards hides any
 * right-side parts that were not given; with neither text nor icon, the whole right button is
 * hidden. Finishing the right button's ripple calls the registered MycompleteOnClick, if there is
 * one.
 */
package com.example.control_library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;

public class HeadNavigation extends RelativeLayout implements RippleView.OnRippleCompleteListener{
    BackButton backButton;
    TextView hn_title;
    TextView hn_ok;
    ImageView hn_ok_img;
    RippleView hn_ok_bnt;
    RelativeLayout hn_RelativeLayout;
    /**
     * Null until setMycompleteOnClick is called; until then, taps on the right button do nothing.
     */
    MycompleteOnClick mycompleteOnClick;



    private CharSequence textback;
    private CharSequence title;
    private CharSequence rtext;
    private int textColor;
    private int bg;

    View view;

    Drawable rImg;

    public HeadNavigation(Context context) {
        super(context);
        initViews();
    }

    public HeadNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadNavigation);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if(attr == R.styleable.HeadNavigation_hn_bg){
                bg=typedArray.getColor(attr, Color.rgb(0x2e, 0x2c, 0x2d));
                hn_RelativeLayout.setBackgroundColor(bg);
            }else if(attr == R.styleable.HeadNavigation_hn_color){

                // One colour is shared by the right text, the title and the back label.
                textColor=typedArray.getColor(attr, Color.rgb(0xff, 0xff, 0xff));
                hn_ok.setTextColor(textColor);
                hn_title.setTextColor(textColor);
                backButton.setTextColor(textColor);
            }else if(attr == R.styleable.HeadNavigation_hn_rsrc){
                rImg = typedArray.getDrawable(R.styleable.HeadNavigation_hn_rsrc);
                hn_ok_img.setImageDrawable(rImg);
            }else if(attr == R.styleable.HeadNavigation_hn_src){
                Drawable d = typedArray.getDrawable(R.styleable.HeadNavigation_hn_src);
               backButton.setImgeView(d);
            }else if(attr == R.styleable.HeadNavigation_hn_ltext){
                textback =typedArray.getText(attr);
                backButton.setTextView(textback);
            }else if(attr == R.styleable.HeadNavigation_hn_ctext){
                title =typedArray.getText(attr);
                hn_title.setText(title);
            }else if(attr == R.styleable.HeadNavigation_hn_rtext){
                rtext =typedArray.getText(attr);
                hn_ok.setText(rtext);
            }
        }

        // Checked after the loop because rImg and rtext stay null unless their attributes
        // appeared.
        if(rImg == null) hn_ok_img.setVisibility(GONE);
        if (textback == null) textback = "";
        // A missing hn_ltext leaves a single space as the back label instead of empty text.
        if (textback.equals("")||textback==null) backButton.setTextView(" ");
        if(rtext == null) hn_ok.setVisibility(GONE);
        // For example, hn_rtext set with no hn_rsrc keeps the button and its text visible but
        // hides the icon.
        if(rtext == null && rImg == null) hn_ok_bnt.setVisibility(GONE);
    }

    void initViews(){
        view = View.inflate(getContext(), R.layout.head_navigation,this);
        hn_RelativeLayout = (RelativeLayout)view.findViewById(R.id.hn_RelativeLayout);
        backButton=(BackButton)view.findViewById(R.id.hn_ok_back);
        hn_ok_bnt = (RippleView)view.findViewById(R.id.hn_ok_bnt);
        hn_ok = (TextView)view.findViewById(R.id.hn_ok);
        hn_title = (TextView)view.findViewById(R.id.hn_title);
        hn_ok_bnt.setOnRippleCompleteListener(this);
        hn_ok_img =(ImageView)view.findViewById(R.id.hn_ok_img);
    }

    public void setMycompleteOnClick(MycompleteOnClick mycompleteOnClick){
        this.mycompleteOnClick = mycompleteOnClick;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if(mycompleteOnClick != null) mycompleteOnClick.myOnClick();
    }

    /**
     * Callback for the right button; myOnClick runs when the ripple completes, not on the first
     * touch.
     */
    public interface MycompleteOnClick{
      public  void myOnClick();
    }
}
