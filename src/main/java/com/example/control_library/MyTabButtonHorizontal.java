/*
 * Horizontal variant of the tab button: it inflates a different layout but reads the same
 * MyTabButton attribute set and uses the same child ids. A missing or empty text attribute hides
 * the title. None of the setters here make it visible again, so text set later stays unseen on
 * such an instance.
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

public class MyTabButtonHorizontal extends LinearLayout {
	private CharSequence text;
    private int textColor;
    private float mTextSize;
	TextView tv_title;
	ImageView iv_img;
	View view;

	public MyTabButtonHorizontal(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

		// Reuses the MyTabButton styleable, so XML for this view uses the same attribute names as
		// the vertical button.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyTabButton);

		int indexCount = typedArray.getIndexCount();

		// Only attributes declared in XML are visited; the rest keep the layout's values.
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
				// A size of exactly 15 px after conversion is skipped, and the layout's size stays
				// in effect.
				if(mTextSize!=15){
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
				}
			}
		}
		if (text == null){
			text = "";
		}
		// text is non-null by now, so this hides the title whenever no text or empty text was
		// declared.
		if (text.equals("") ||text == null ){
			tv_title.setVisibility(GONE);
		}
		typedArray.recycle();
	}

	/**
	 * No attributes are read here, so the title stays visible.
	 */
	public MyTabButtonHorizontal(Context context) {
		super(context);
		init();
	}
    private void init(){
        view = View.inflate(getContext(), R.layout.mytabbuttonhorizontal,this);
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
       // Does not change visibility, so a title hidden by the attribute constructor stays GONE.
       tv_title.setText(text);
   }
    public void setViewColor(){
        tv_title.setTextColor(Color.rgb(102, 102, 102));
    }

	public void setViewColorRed(){
		tv_title.setTextColor(Color.rgb(204, 0, 0));
	}
	public void setViewColor(int color){
		tv_title.setTextColor(color);
	}
	public void setViewColorYellow(){
		tv_title.setTextColor(Color.rgb(232, 88, 51));
	}
	public void seyViewColorGreen(){
		tv_title.setTextColor(Color.rgb(92, 197, 140));
	}
}
