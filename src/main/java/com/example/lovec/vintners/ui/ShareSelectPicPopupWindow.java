/*
 * Shows a share panel for content passed in the launching Intent. onCreate loads the layout,
 * initialises ShareSDK, reads the token map from the application and wires the close and send
 * buttons. onStart then copies the title, target URL, text and image extras into fields and opens
 * the OnekeyShare dialog through showShare. The send button calls showShare again with the same
 * fields. The close button, or any touch that no child view consumes, ends the activity.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;

import java.io.File;
import java.util.Map;

public class ShareSelectPicPopupWindow extends Activity implements View.OnClickListener  {
    MyApplication myApplication;
    private LinearLayout layout;
    TextView tv_Close;
    TextView tv_Send;
    EditText et_Content;
    String withTitle;
    String withTargetUrl;
    String withContent;
    String image;
    Map<String,String> mapToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shareselectpicpopupwindow);
        ShareSDK.initSDK(this);

        myApplication = (MyApplication)getApplicationContext();
        mapToken = myApplication.getMapToken();
        init();
    }

    @Override
    protected void onStart(){
        super.onStart();
        // onStart runs each time the activity returns to the foreground, so the extras are read
        // again and the share dialog reopens every time, not only at first launch.
        Intent intent = getIntent();
        withTitle = intent.getStringExtra("withTitle");
        withTargetUrl = intent.getStringExtra("withTargetUrl");
        try{
            withContent ="";
            withContent = intent.getStringExtra("withContent");
        }catch (Exception e){
            e.printStackTrace();
            withContent = "";
        }
        image = intent.getStringExtra("image");
        showShare();
    }
    @Override
    protected void onRestart() {
        super.onRestart();

    }
    @Override
    protected void onResume() {
        super.onResume();


    }

    private void init(){
        tv_Close = (TextView) findViewById(R.id.shareselectpicpopupwindow_Close);
        tv_Close.setOnClickListener(this);
        tv_Send = (TextView) findViewById(R.id.shareselectpicpopupwindow_Send);
        tv_Send.setOnClickListener(this);
        et_Content = (EditText)findViewById(R.id.shareselectpicpopupwindow_Content);

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view in the window consumed, so
        // tapping outside the panel's controls dismisses it.
        finish();

        return true;
    }
    @Override
    public void onClick(View onClickView) {
        int onClickId = onClickView.getId();
        switch (onClickId){
            case R.id.shareselectpicpopupwindow_Close://关闭按钮

                finish();
                break;
            case R.id.shareselectpicpopupwindow_Send:
                // Reopens the share dialog with the values read in onStart rather than the text
                // typed into et_Content.
                showShare();

                 break;
            default:
                break;
        }
    }
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // The literal extra value "image" selects a fixed default picture URL; any other value,
        // including null, is passed straight through as the image URL.
        if ("image".equals(image)){
            oks.setImageUrl("http://pics.example/product/108.png");
        }else{
            oks.setImageUrl(image);
        }
        oks.setTitle(withTitle);
        oks.setTitleUrl(withTargetUrl);
        // Missing content becomes an empty string, so both setText and the comment below receive
        // non-null text.
        if (withContent == null){
            withContent ="";
        }
        oks.setText(withContent);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(withTargetUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment(""+withContent);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("www.wineshop.example");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(withTargetUrl);
        // 启动分享
        oks.show(this);
    }
    public boolean fileIsExists(){
        try{
            File f=new File("");
            if(!f.exists()){
                return false;
            }

        }catch (Exception e) {
            return false;
        }
        return true;
    }
    
}
