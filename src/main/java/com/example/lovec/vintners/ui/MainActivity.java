package com.example.lovec.vintners.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base_library.backFragment.BackHandlerHelper;
import com.example.cloudlibrary.fragment.FragmentPersonalCenter;
import com.example.lovec.vintners.R;
import com.example.lovec.vintners.frament.FragmentFind_;
import com.example.lovec.vintners.frament.FragmentForumMain;
import com.example.lovec.vintners.frament.FragmentForumMain_;
import com.example.lovec.vintners.frament.FragmentNewsMain_;
import com.velrivex.activity.CircleFragment_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 首页: the bottom tabs (news, forum, discover, circle, me) over one fragment container. The tab
 * fragments are kept and shown or hidden, so each keeps its state while another tab is on top.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends AppCompatActivity {

    private static final String CURRENT_TAB = "currentTab";

    @ViewById(R.id.main_tabs)
    LinearLayout tabBar;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private int currentTab = -1;
    private int restoredTab = 0;

    /** The section sort screen's "Forum" broadcast: the forum tab rereads its sections in the new order. */
    private final BroadcastReceiver forumSorted = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Fragment forum = fragments.size() > 1 ? fragments.get(1) : null;
            if (forum instanceof FragmentForumMain && forum.isAdded()) {
                ((FragmentForumMain) forum).myOnActivityResult();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoredTab = savedInstanceState.getInt(CURRENT_TAB, 0);
        }
    }

    @AfterViews
    void initTabs() {
        // One line per tab, in the order they appear.
        addTab("资讯", FragmentNewsMain_.builder().build());
        addTab("论坛", FragmentForumMain_.builder().build());
        addTab("发现", FragmentFind_.builder().build());
        addTab("圈子", CircleFragment_.builder().build());
        addTab("我的", new FragmentPersonalCenter("mian"));
        selectTab(Math.min(restoredTab, fragments.size() - 1));
        LocalBroadcastManager.getInstance(this).registerReceiver(forumSorted, new IntentFilter("Forum"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forumSorted);
        super.onDestroy();
    }

    /**
     * Adds a tab with its title; a fragment the FragmentManager restored under the tab's tag is
     * reused instead of the new one.
     */
    private void addTab(String title, Fragment fragment) {
        final int index = fragments.size();
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag(index));
        fragments.add(restored != null ? restored : fragment);

        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.add(tab);
    }

    /**
     * Shows the fragment of the tab at index and hides the others.
     */
    void selectTab(int index) {
        if (index < 0 || index >= fragments.size() || index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.main_content, fragment, tag(i));
                }
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
            tabs.get(i).setSelected(i == index);
        }
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    private static String tag(int index) {
        return "mainTab" + index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TAB, Math.max(currentTab, 0));
    }

    @Override
    public void onBackPressed() {
        // The shown tab's fragment may handle back itself (FragmentBackHandler).
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
