/*
 * Shows a swipeable guide built from the image URLs passed in under "bootimage", then leads into
 * the recruiting screen. Each page's image is loaded through MyApplication.setGlide. The
 * "experience" button appears only on the last page and, like the skip view, routes through
 * closes(). closes() checks sign-in: a signed-in user goes to RecruitActivity_ with tag 0 and this
 * screen finishes, otherwise a login prompt is shown and the guide stays open.
 */
package com.example.lovec.vintners.ui.product;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.control_library.PopAgreement;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.solnevan.ui.RecruitActivity_;

import java.util.ArrayList;
import java.util.List;

public class QiuZHiGuideView extends Activity {


    BGABanner mContentBanner;
    Button textView,xieyi;
    /**
     * Holds the banner's image URLs. onCreate replaces this default with the list from the
     * launching intent, and its size sets which page counts as the last one.
     */
    ArrayList<String> bootimage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qiuzhi_guide_view);
        // Replaces the empty default list, so the extra must be present for the loop below and for
        // the page listeners, which call size() on it.
        bootimage = getIntent().getStringArrayListExtra("bootimage");
         textView = (Button) findViewById(R.id.experience);
        xieyi = (Button) findViewById(R.id.xieyi);
        mContentBanner = (BGABanner)findViewById(R.id.banner_guide_content);
        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Called once per page with that page's URL as the model, so the banner shows one
                // image per entry of bootimage.
                MyApplication.setGlide(QiuZHiGuideView.this, model, itemView);
            }
        });
        // One empty tip per image keeps the tip list the same length as the model list while
        // showing no caption text.
        List<String> aa = new ArrayList<>();
        for (int i = 0; i < bootimage.size(); i++) {
            aa.add("");
        }
        mContentBanner.setData(bootimage, aa);
        // Both the enter button and the skip view end the guide through the same closes() path.
        mContentBanner.setEnterSkipViewIdAndDelegate(R.id.experience,R.id.skipbanner, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                closes();
            }
        });

        mContentBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The last page index is size minus one: with 3 images, only position 2 shows the
                // enter button, and the agreement button stays hidden on every page.
                if (position == bootimage.size() - 1) {
                    textView.setVisibility(View.VISIBLE);
                    xieyi.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.GONE);
                    xieyi.setVisibility(View.GONE);
                }
                Log.e("error", "position=" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the visibility rule on selection, so the enter button matches the chosen
                // page as well as the one being dragged.
                if (position == bootimage.size() - 1) {
                    textView.setVisibility(View.VISIBLE);
                    xieyi.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.GONE);
                    xieyi.setVisibility(View.GONE);
                }
                Log.e("error", "position=" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    public void closes(){
                       // 判断是否登录
                       if (JudgeSignIn.judge(QiuZHiGuideView.this)) {
                           // Tag 0 is passed to the recruiting screen, and finish() removes the
                           // guide so Back from there does not return to it.
                           RecruitActivity_.intent(QiuZHiGuideView.this).tag(0).start();
                           finish();
                       }else
                            bombBox();
    }

       /**
        * The View parameter fits the signature Android uses for layout click handlers; the body
        * ignores it and opens the agreement popup titled "协议".
        */
       public void buttonClick(View view){
           PopAgreement popAgreement = new PopAgreement();
           popAgreement.showAgreement("协议", QiuZHiGuideView.this);
       }

        /**
         * Only shows the login prompt; the guide stays open, so closes() can be reached again from
         * the enter or skip view.
         */
        void bombBox(){
           PromptLogin.popUpLoding(this);
       }



}
