/*
 * Settings-row view: it inflates a layout with a title, an optional leading icon, a content text,
 * an extra colored text, a trailing back arrow and a background container. Each is then styled
 * from the MyTabButtonPlus attributes present in XML. The icon is hidden when no icon attribute is
 * declared, and setIcon shows it again. setContent and getContent write and read the content text,
 * and setXcolor recolors the extra text.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 设置界面选项卡<br>
 * 如果想要修改字体颜色ccolor <br>
 * tv_content.setTextColor(ccolor);
 */
public class  MyTabButtonPlus extends RelativeLayout {
    View view;
	TextView tv_name;
	ImageView iv_titleImg;
	TextView tv_content;
	TextView tv_xcolor;
	ImageView im_back;
    RelativeLayout relativeLayout;
    private boolean b1;
    private CharSequence text;
    private CharSequence content;
    private int xcolor;
    private int tcolor;
    private int ccolor;
    private boolean bg;
	float mTextSize;

	public MyTabButtonPlus(Context context, AttributeSet attrs) {
		super(context,attrs);
		// Views must be looked up before the attribute loop, which writes into them.
		initViews();
		content=null;
		// img stays null unless mtbp_src is declared. In that case the icon is hidden after the
		// loop, until setIcon() shows it again.
		Drawable img = null;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.MyTabButtonPlus);
		int indexCount = typedArray.getIndexCount();
		for (int i = 0; i < indexCount; i++){
			int attr = typedArray.getIndex(i);
			if(attr == R.styleable.MyTabButtonPlus_mtbp_text){
				text = typedArray.getText(attr);
				tv_name.setText(text);
			}else if(attr == R.styleable.MyTabButtonPlus_mtbp_src){
				img = typedArray.getDrawable(R.styleable.MyTabButtonPlus_mtbp_src);
				iv_titleImg.setImageDrawable(img);
			}else if(attr==R.styleable.MyTabButtonPlus_mtbp_im_back){
				// A declared back-arrow flag toggles the arrow's visibility. When the flag is
				// absent the arrow keeps whatever the layout sets.
				b1 = typedArray.getBoolean(attr, true);
                if(!b1){
                    im_back.setVisibility(GONE);
                }else{
                    im_back.setVisibility(VISIBLE);
                }
			}else if(attr==R.styleable.MyTabButtonPlus_mtbp_bg){
				// true selects item_layout_bg and false selects item_layout_bg_find_s. This branch
				// runs only when the attribute is declared.
				bg = typedArray.getBoolean(attr, false);
				if(bg){
					relativeLayout.setBackgroundResource(R.drawable.item_layout_bg);
				}else{
					relativeLayout.setBackgroundResource(R.drawable.item_layout_bg_find_s);
				}
			}else if(attr==R.styleable.MyTabButtonPlus_mtbp_content_color){
				ccolor = typedArray.getColor(attr, Color.rgb(153,153,153));
				tv_content.setTextColor(ccolor);
			}else if(attr==R.styleable.MyTabButtonPlus_mtbp_xcolor){
				xcolor = typedArray.getColor(attr, Color.rgb(255,255,255));
				tv_xcolor.setTextColor(xcolor);
			}else if (attr==R.styleable.MyTabButtonPlus_mtbp_title_color){
				tcolor = typedArray.getColor(attr, Color.rgb(102,102,102));
				tv_name.setTextColor(tcolor);
			}else if(attr==R.styleable.MyTabButtonPlus_mtbp_content){
				content = typedArray.getText(attr);
				tv_content.setText(content);
			} else if(attr == R.styleable.MyTabButtonPlus_mtbp_mTextSize){
				// This size applies to the content text, not the title. A value resolving to
				// exactly 15 px is not applied.
				mTextSize = typedArray.getDimension(R.styleable.MyTabButtonPlus_mtbp_mTextSize,15);
				if(mTextSize!=15){
					tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
				}
			}
		}

		if(img==null){
			iv_titleImg.setVisibility(View.GONE);
		}

		typedArray.recycle();
	}
	/**
	 * Code-created rows read no attributes, so the icon keeps its layout visibility and defaults.
	 */
	public MyTabButtonPlus(Context context) {
		super(context);
		initViews();
	}
	void initViews(){
		view = View.inflate(getContext(), R.layout.my_tab_button_plus,this);
		tv_name=(TextView) view.findViewById(R.id.myButton_settingTitle);
		iv_titleImg=(ImageView) view.findViewById(R.id.myButton_settingImg);
		tv_content=(TextView) view.findViewById(R.id.myButton_content);
		// The inflate root is this view, so lookups on this and on view search the same children.
		relativeLayout=(RelativeLayout) findViewById(R.id.buttonPlusBg);
		tv_xcolor=(TextView)findViewById(R.id.myButton_xcolor);
		im_back=(ImageView)findViewById(R.id.imageView);
	}
   /**
    * 设置Tab title
    * @param titles
    */
	public void setTitle(String titles){
		tv_name.setText(titles);
	}
    /**
     * 设置Tab icon
     * @param icons
     */
	public void setIcon(int icons){
		// Shows the icon, undoing the GONE set when no icon attribute was declared.
		iv_titleImg.setImageResource(icons);
		iv_titleImg.setVisibility(VISIBLE);
	}
   /**
    * 设置 Tab 显示内容
    * @param contents
    */
	public void setContent(String contents){
		// Forces the content text visible before setting it.
		tv_content.setVisibility(VISIBLE);
		tv_content.setText(contents);
	}
	public String getContent(){
		// Returns the displayed content with surrounding whitespace removed, so whitespace-only
		// content reads as an empty string.
		return tv_content.getText().toString().trim();
	}

	public void setXcolor(int xcolor) {
		tv_xcolor.setTextColor(xcolor);
	}
}
