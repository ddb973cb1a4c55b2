/*
 * Shows a swipeable guide of images passed in as extras, then sends the user onward. initViews
 * fills the banner through MyApplication.setGlide, and a page listener reveals the enter button
 * only on the last page, plus the agreement button unless agreement is the literal 协议. Pressing
 * enter or skip calls closes, which checks sign-in. If signed in, it opens one of six destinations
 * chosen by the type extra and finishes; otherwise it shows a login prompt and stays.
 */
package com.example.lovec.vintners.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.control_library.PopAgreement;
import com.example.data_library.JudgeSignIn;
import com.example.data_library.PromptLogin;
import com.example.lovec.vintners.MyApplication;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.ui.product.ProductActivity;
import com.example.lovec.vintners.ui.quotation_system.ActivityCredit_;
import com.example.lovec.vintners.ui.quotation_system.PriceModelActivity_;
import com.solnevan.ui.RecruitActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_qiuzhi_guide_view)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class BootPageActivity extends Activity {

    @ViewById(R.id.banner_guide_content)
    BGABanner mContentBanner;
    @ViewById(R.id.experience)
    Button textView;
    @ViewById(R.id.xieyi)
    Button xieyi;

    /**
     * Each entry is the model passed to MyApplication.setGlide for one page; it must be non-null
     * because size() is read in initViews and in both page callbacks.
     */
    @Extra
    ArrayList<String> bootimage;
    /**
     * Compared against the literal 协议 on the last page and shown by buttonClick; it must be
     * non-null once the last page is reached, since equals is called on it.
     */
    @Extra
    String agreement;
    /**
     * Picks the destination in closes; the switch unboxes it, so it must be non-null there, and
     * values outside 1 to 6 open nothing but still finish the guide.
     */
    @Extra
    Integer type;

    @AfterViews
    void initViews() {

        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                MyApplication.setGlide(BootPageActivity.this, model, itemView);
            }
        });

        // Builds one empty tip string per image so setData gets two lists of equal length; three
        // images give three empty tips.
        List<String> aa = new ArrayList<>();
        for (int i = 0; i < bootimage.size(); i++) {
            aa.add("");
        }

        mContentBanner.setData(bootimage, aa);

        // The experience button and the skip view both end the guide the same way, through closes.
        mContentBanner.setEnterSkipViewIdAndDelegate(R.id.experience, R.id.skipbanner, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                closes();
            }
        });

        mContentBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The last index is size minus one: with four images, page 3 shows the enter
                // button and every other page hides both buttons. Scroll and select run the same
                // check, so the buttons follow the page during a drag as well as when it settles.
                if (position == bootimage.size() - 1) {
                    textView.setVisibility(View.VISIBLE);
                    // The agreement button stays hidden when agreement equals the literal 协议 and
                    // shows for any other value.
                    if (agreement.equals("协议")) {
                        xieyi.setVisibility(View.GONE);
                    } else {
                        xieyi.setVisibility(View.VISIBLE);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                    xieyi.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == bootimage.size() - 1) {
                    textView.setVisibility(View.VISIBLE);
                    if (agreement.equals("协议")) {
                        xieyi.setVisibility(View.GONE);
                    } else {
                        xieyi.setVisibility(View.VISIBLE);
                    }
                } else {
                    textView.setVisibility(View.GONE);
                    xieyi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The signed-in check comes first; each case starts its target and then falls through to the
     * one finish after the switch, so the guide closes for any known type, and case 2 also calls
     * finish inside its branch.
     */
    public void closes() {

        boolean isSign = JudgeSignIn.judge(this);
        if (isSign) {
            switch (type) {
                case 1:
                    RecruitActivity_.intent(this).tag(0).start();
                    break;
                case 2:
                    Intent intent = new Intent(this, ProductActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    ActivityCredit_.intent(this).start();
                    break;
                case 4:
                    PriceModelActivity_.intent(this).start();
                    break;
                case 5:
                    // Cases 5 and 6 name their target class by string; if it cannot be started,
                    // the ActivityNotFoundException is only logged and the guide still finishes.
                    Intent intents = getStartActivityIntent("com.example.par_time_staff.ui.ActivtyMainTab");
                    try {
                        startActivityForResult(intents, 1);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                    break;
                case 6:
                    Intent intents6 = getStartActivityIntent("com.example.liquormall.ShoppMallActivity");
                    try {
                        startActivityForResult(intents6, 1);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            finish();
        } else {
            // When not signed in, the guide stays open and PromptLogin shows its login prompt.
            bombBox();
        }
    }

    public void buttonClick(View view) {

        // Shows the agreement extra through a new PopAgreement on each click.
        PopAgreement popAgreement = new PopAgreement();
        popAgreement.showAgreement(agreement, this);
    }

    void bombBox() {
        PromptLogin.popUpLoding(this);
    }

    public Intent getStartActivityIntent(String activityPath) {

        // setClassName with a Context takes the package name from that context, so activityPath
        // must be a class inside this app's package.
        Intent intent = new Intent();
        intent.setClassName(this, activityPath);
        return intent;
    }
}
