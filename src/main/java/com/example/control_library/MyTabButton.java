/*
 * Compound view that inflates a title text and an image into itself and styles them from XML
 * attributes or from later setter calls. The attribute constructor hides the title when no
 * non-empty text was given. setTextView, setViewColor(int), setViewColorRed and setViewColorYellow
 * make the title visible again.
 */
package com.example.control_library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTabButton extends LinearLayout {
	private CharSequence text;
    private int textColor;
    private float mTextSize;
	TextView tv_title;
	ImageView iv_img;
	View view;



	public MyTabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The children must exist before the attribute loop, because every branch writes to
		// tv_title or iv_img.
		init();

		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyTabButton);

		int indexCount = typedArray.getIndexCount();

		// getIndexCount covers only attributes actually set in XML, so an absent attribute leaves
		// the layout's own value in place.
		for (int i = 0; i < indexCount; i++){
			int attr = typedArray.getIndex(i);
			if(attr == R.styleable.MyTabButton_text){
				text = typedArray.getText(attr);
                tv_title.setText(text);
			}
			else if(attr == R.styleable.MyTabButton_src){
				Drawable img = typedArray.getDrawable(R.styleable.MyTabButton_src);
                iv_img.setImageDrawable(img);
			}
			else if(attr == R.styleable.MyTabButton_color){
                textColor = typedArray.getColor(attr, Color.rgb(68,68,68));
                tv_title.setTextColor(textColor);
			}
			else if(attr == R.styleable.MyTabButton_tv_size){
				mTextSize = typedArray.getDimension(R.styleable.MyTabButton_tv_size,15);
				// A size that resolves to exactly 15 px is treated as the default and skipped. Any
				// other value is applied in pixels, already converted from sp or dp by
				// getDimension.
				if(mTextSize!=15){
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
				}
			}
		}
		if (text == null){
			text = "";
		}
		// text is never null here, so an absent or empty text attribute hides the title.
		if (text.equals("") ||text == null ){
			tv_title.setVisibility(GONE);
		}
		typedArray.recycle();
	}

	/**
	 * Instances built in code read no attributes, so the title keeps its layout defaults and stays
	 * visible.
	 */
	public MyTabButton(Context context) {
		super(context);
		init();
	}
    private void init(){
        // With this as root the layout is attached here and the returned view is this root, so the
        // lookups below search the inflated children.
        view = View.inflate(getContext(), R.layout.mytabbutton,this);
        tv_title=(TextView) view.findViewById(R.id.mytabbutton_title);
        iv_img=(ImageView) view.findViewById(R.id.mytabbutton_img);
    }
    /**
     * 设置图片
     * @param img
     */
    public   void  setImgeView(int img){
    	iv_img.setImageResource(img);
    }
   /**
    * 设置文本显示
    * @param text
    */
   public void setTextView(String text){
	   if (tv_title.getVisibility()==View.GONE) {
		   tv_title.setVisibility(View.VISIBLE);
	   }
       tv_title.setText(text);
   }
    /**
     * Unlike the red, yellow and int setters, this method and seyViewColorGreen leave a hidden
     * title hidden.
     */
    public void setViewColor(){
        tv_title.setTextColor(Color.rgb(102, 102, 102));
    }

	public void setViewColorRed(){
		if (tv_title.getVisibility()==View.GONE) {
			tv_title.setVisibility(View.VISIBLE);
		}
		tv_title.setTextColor(Color.rgb(204, 0, 0));
	}
	public void setViewColor(int color){
		if (tv_title.getVisibility()==View.GONE) {
			tv_title.setVisibility(View.VISIBLE);
		}
		tv_title.setTextColor(color);
	}
	public void setViewColorYellow(){
		if (tv_title.getVisibility()==View.GONE) {
			tv_title.setVisibility(View.VISIBLE);
		}
		tv_title.setTextColor(Color.rgb(232, 88, 51));
	}
	public void seyViewColorGreen(){
		tv_title.setTextColor(Color.rgb(92, 197, 140));
	}
}
