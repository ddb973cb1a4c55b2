/*
 * Shows two fragments, offer messages and the inquiry record, in a ViewPager below two tab labels.
 * doInitView runs after the views are bound, fills the fragment array, attaches an adapter that
 * serves that array, and registers the activity as the page listener. Tapping a tab sets type,
 * moves the pager and calls onPageSelected directly to restyle the tabs; swipes reach
 * onPageSelected through the listener.
 */
package com.example.lovec.vintners.ui.quotation_system;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.lovec.vintners.R;
import com.example.lovec.vintners.frament.quotation_system.FragmentMyInqRecord_;
import com.example.lovec.vintners.frament.quotation_system.FragmentOfferMessage_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_message_list)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ActivityMessageList extends FragmentActivity implements ViewPager.OnPageChangeListener{

    private static final String TAG = "ActivityMessageList";
    /**
     * Results for this request code are routed to myActivityResult.
     */
    private static final int REQUESTCODE = 1;

    @ViewById(R.id.off_consulate_tv)
    TextView myConsulateTv;
    @ViewById(R.id.offer_qute_tv)
    TextView myQuteTv;
    @ViewById(R.id.viewpager)
    ViewPager viewPager;
    FragmentPagerAdapter paverAdapter;

    int type = 0;
    /**
     * The array length fixes the page count at two; getItem indexes it directly, so positions must
     * be 0 or 1.
     */
    Fragment[] fragments = new Fragment[2];


    @Click(R.id.activity_register_Back_Btn)
    void back(){
        finish();
    }

    @AfterViews
    public void doInitView(){
        // The fragments are created once here; FragmentPagerAdapter reuses pages already held by
        // the fragment manager and calls getItem only for pages it lacks.
        fragments[0] = FragmentOfferMessage_.builder().build();
        fragments[1] = FragmentMyInqRecord_.builder().build();

        paverAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };

        viewPager.setAdapter(paverAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Click({R.id.my_consulate_tv, R.id.my_qute_tv, R.id.my_qute_record_tv, R.id.top_my_qute_tv})
    public void doOnclick(View view){
        // Ids not matched below go to default and do nothing.
        switch (view.getId()){
            case R.id.my_consulate_tv:
                type = 0;
                viewPager.setCurrentItem(type);
                // ViewPager does not fire onPageSelected when setCurrentItem targets the page
                // already shown, so the direct call makes sure the tab styling is applied.
                onPageSelected(type);
                break;
            case R.id.my_qute_tv:
                type = 1;
                viewPager.setCurrentItem(type);
                onPageSelected(type);
                break;
            default:

                break;


        }

    }

    @OnActivityResult(REQUESTCODE)
    void myActivityResult(Intent data){
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave the tab styling unchanged.
        switch (position){
            case 0:
                myQuteTv.setBackgroundResource(R.drawable.textview_style11_right_red);
                myQuteTv.setTextColor(getResources().getColor(R.color.white));
                myConsulateTv.setBackgroundResource(R.drawable.textview_style11);
                myConsulateTv.setTextColor(getResources().getColor(R.color.c666666));
                break;
            case 1:
                myQuteTv.setBackgroundResource(R.drawable.textview_style11);
                myQuteTv.setTextColor(getResources().getColor(R.color.c666666));
                myConsulateTv.setBackgroundResource(R.drawable.textview_style11_left_red);
                myConsulateTv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

}
