/*
 * Displays the twelve ClientBean counters as text in AnimationMoney views. initAfter binds the
 * views from fragment_analyseclient, and the hosting activity later pushes each parsed response
 * through putDatas. Nothing loads on its own, because lazyLoad is empty. putDatas writes to the
 * bound fields without checking them, so it depends on initAfter having run first.
 */
package com.example.oa.activityanalyze.activityanalyzeclient;

import android.os.Bundle;

import com.example.base_library.BaseFragment;
import com.example.jswoa.R;
import com.example.oa.view.AnimationMoney;

public class FragmentAnalyseClient extends BaseFragment {
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_analyseclient;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
        // Each view is cast to AnimationMoney, so the layout must declare these ids with that type
        // or the cast throws ClassCastException.
        tvAll = (AnimationMoney) findViewById(R.id.tvAll);
        tvNew = (AnimationMoney) findViewById(R.id.tvNew);
        tvFive = (AnimationMoney) findViewById(R.id.tvFive);
        tvFour = (AnimationMoney) findViewById(R.id.tvFour);
        tvThree = (AnimationMoney) findViewById(R.id.tvThree);
        tvTow = (AnimationMoney) findViewById(R.id.tvTow);
        tvOne = (AnimationMoney) findViewById(R.id.tvOne);
        tvZero = (AnimationMoney) findViewById(R.id.tvZero);
        tvAddedContact = (AnimationMoney) findViewById(R.id.tvAddedContact);
        tvNotContact = (AnimationMoney) findViewById(R.id.tvNotContact);
        tvAddedLocation = (AnimationMoney) findViewById(R.id.tvAddedLocation);
        tvNotLocation = (AnimationMoney) findViewById(R.id.tvNotLocation);
    }

    private AnimationMoney tvAll;
    private AnimationMoney tvNew;
    private AnimationMoney tvFive;
    private AnimationMoney tvFour;
    private AnimationMoney tvThree;
    private AnimationMoney tvTow;
    private AnimationMoney tvOne;
    private AnimationMoney tvZero;
    private AnimationMoney tvAddedContact;
    private AnimationMoney tvNotContact;
    private AnimationMoney tvAddedLocation;
    private AnimationMoney tvNotLocation;

    /**
     * Left empty because data arrives only through putDatas, called by the activity.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Each count becomes text by concatenation with an empty string, for example 42 becomes "42".
     * bean must be non-null.
     */
    public void putDatas(ClientBean bean) {
        tvAll.setText(bean.getTotal() + "");
        tvNew.setText(bean.getNewX() + "");
        // The views run from five stars down to one, and the unAuth count then goes into tvZero.
        tvFive.setText(bean.getStar5() + "");
        tvFour.setText(bean.getStar4() + "");
        tvThree.setText(bean.getStar3() + "");
        tvTow.setText(bean.getStar2() + "");
        tvOne.setText(bean.getStar1() + "");
        tvZero.setText(bean.getUnAuth() + "");
        // address and noAddress feed the contact views, and constant and noConstant feed the
        // location views.
        tvAddedContact.setText(bean.getAddress() + "");
        tvNotContact.setText(bean.getNoAddress() + "");
        tvAddedLocation.setText(bean.getConstant() + "");
        tvNotLocation.setText(bean.getNoConstant() + "");
    }

}
