/*
 * Runs a multi-step wizard in which each step is a fragment stacked in one container and only the
 * step at nowIndex is visible. A subclass calls addFragment once per step, in order, and then
 * finishAddFragment so the step indicator knows the page count. The right button moves forward and
 * the back button or back key moves backward, both through refreshFragment, after asking the
 * current step's FragmentStepInterface whether it may leave. Moving past the last step calls
 * saveClick, and going back from the first step asks for confirmation before closing the screen.
 */
package com.example.oa.frame.activity.activityfragmentstep;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.jswoa.R;
import com.example.oa.frame.activity.InitViewActivity;
import com.example.oa.statichelper.DialogFactory;
import com.example.oa.view.StepView;

import java.util.ArrayList;
import java.util.List;

public class FragmentStepActivity extends InitViewActivity {
    protected List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the same fragments cast to FragmentStepInterface; navigation reads it at nowIndex
     * alongside fragments.
     */
    protected List<FragmentStepInterface> stepInterfaces = new ArrayList<>();
    protected FragmentManager fragmentManager;
    protected TextView tvLeft;
    protected TextView tvRight;
    protected StepView stepView;
    /**
     * Index of the visible step, starting at 0; goBefor and onRightCLick check the bounds before
     * changing it, which keeps it within 0 to fragments.size() - 1.
     */
    protected int nowIndex;

    @Override
    protected void initParams(ViewParams viewParams) {
        viewParams.contentId = R.layout.fragment_step;
        viewParams.showRight = true;
        viewParams.showBack = true;
        viewParams.showTitle = true;
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        tvLeft = (TextView) findViewById(R.id.ivBack);
        tvRight = (TextView) findViewById(R.id.tvRight);
        stepView = (StepView) findViewById(R.id.stepView);

    }

    protected void getData(Object o) {
        for (FragmentStepInterface stepInterface : stepInterfaces) {
            stepInterface.getData(o);
        }


    }

    protected FragmentStepActivity addFragment(Fragment fragment) {
        fragments.add(fragment);
        if (fragment instanceof FragmentStepInterface) {
            stepInterfaces.add((FragmentStepInterface) fragment);
        } else {
            throw new RuntimeException("fragment必须要继承fragmentinterface");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(R.id.flContent, fragment);
        // Only the first step added starts visible; later steps are added hidden until
        // refreshFragment shows them.
        if (fragments.size() == 1) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        transaction.commit();
        return this;
    }

    protected void finishAddFragment() {
        // Must run after the last addFragment, because it passes the fragment count at that moment
        // to the step view.
        stepView.setMaxPage(fragments.size());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvRight) {
            onRightCLick();
        } else if (id == R.id.ivBack) {
            goBefor(false);
        }
    }

    public void goBefor(boolean isNext) {
        if (nowIndex > 0) {
            // isNext true skips the step's canGoBefor veto; the back button and back key both pass
            // false.
            if (isNext || stepInterfaces.get(nowIndex).canGoBefor()) {
                nowIndex--;
                refreshFragment(false);
            }
        } else {
            cancleClick();
        }
    }

    @Override
    protected void onRightCLick() {
        super.onRightCLick();
        // On the last step a passing canGoNext calls saveClick instead of advancing; with three
        // steps, for example, nowIndex 2 saves.
        if (stepInterfaces.get(nowIndex).canGoNext()) {
            if (nowIndex < fragments.size() - 1) {
                nowIndex++;
                refreshFragment(true);
            } else {
                saveClick();
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBefor(false);
    }

    public void saveClick() {

    }

    private void cancleClick() {
        DialogFactory.getConfirDialog(this, "是否取消创建", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls the superclass onBackPressed directly, because this class's own override
                // would route back into goBefor.
                FragmentStepActivity.super.onBackPressed();
            }
        }).show();
    }

    protected void refreshFragment(boolean isnext) {
        hideSoftKeyBoard();
        stepView.scrollTo(nowIndex);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every step except nowIndex in one transaction and takes the screen title from that
        // step's getTitle.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == nowIndex) {
                transaction.show(fragments.get(i));
                tvTitle.setText(stepInterfaces.get(i).getTitle());
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
        // Button labels follow position: the first step shows a cancel label, the last step a
        // submit label, and the steps between show previous and next.
        if (nowIndex == 0) {
            tvLeft.setText("取消");
        } else {
            tvLeft.setText("上一步");
        }

        if (nowIndex == fragments.size() - 1) {
            tvRight.setText("提交");
        } else {
            tvRight.setText("下一步");
        }

    }

}
