/*
 * Main screen that builds a bottom tab bar from the UserInfoRoles passed in the launching intent,
 * showing one fragment for the selected tab, and loads the employee's authority data at start.
 * initAfter registers a TabBean per recognised nav id through addFragment, then selects the first
 * button by calling onComplete, which creates fragments lazily and shows or hides them in one
 * transaction. The authority reply comes back through onHandleMessage, is stored in AuthorityBean
 * and decides which company name is cached in the local CompanyNameDB table. The back key goes
 * through exitBy2Click, which asks for confirmation only on a second press within two seconds.
 */
package com.example.cloudlibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.andexert.library.RippleView;
import com.example.base_library.BaseAppCompatActivity;
import com.example.base_library.UpdateApp;
import com.example.base_library.authority.authent.AuthorityBean;
import com.example.base_library.authority.authent.authority.Authority;
import com.example.base_library.sql.BaseDao;
import com.example.base_library.sql.BaseDaoImpl;
import com.example.base_library.sql.CompanyNameDB;
import com.example.base_library.token.MyToken;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.base_library.userInfo.user.UserInfoRolesNavs;
import com.example.cloudlibrary.fragment.CRMFrgament;
import com.example.cloudlibrary.fragment.FragmentPersonalCenter;
import com.example.cloudlibrary.fragment.MessageFragment;
import com.example.cloudlibrary.fragment.OAFrgament;
import com.example.cloudlibrary.fragment.SalesReportFrgament;
import com.example.cloudlibrary.fragment.WarehouseFragment;
import com.example.control_library.MyTabButton;
import com.example.jswcrm.ui.MyCompanySupplierActivity;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CloudMainTab extends BaseAppCompatActivity implements RippleView.OnRippleCompleteListener {
    private BaseAnimatorSet bas_in;
    private BaseAnimatorSet bas_out;
    private FragmentManager fragmentManager;
    UserInfoRoles userInfoRoles;
    ArrayList<UserInfoRolesNavs> navses = new ArrayList<>();
    /**
     * One TabBean per button bound in initAfter, in nav-list order; onComplete walks all of them
     * on every selection, so each bean needs its tabButton set by addFragment first.
     */
    private List<TabBean> fragmens = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.cloud_main_tab;
    }

    @Override
    public void initAfter(Bundle bundle) {
        // The bundle argument is replaced by the launching intent's extras, which have to carry a
        // UserInfoRoles under the key userInfoRoles.
        bundle = getIntent().getExtras();
        fragmentManager = getSupportFragmentManager();
        //获取传递过来的userInfo对象
        userInfoRoles = (UserInfoRoles) bundle.getSerializable("userInfoRoles");

        navses = userInfoRoles.getNavs();
        // These five buttons stay hidden unless addFragment binds them; rv1 and rv5 keep whatever
        // visibility the layout gives them.
        findViewById(R.id.bottom_menu_rv2).setVisibility(View.GONE);
        findViewById(R.id.bottom_menu_rv3).setVisibility(View.GONE);
        findViewById(R.id.bottom_menu_rv4).setVisibility(View.GONE);
        findViewById(R.id.bottom_menu_rv6).setVisibility(View.GONE);
        findViewById(R.id.bottom_menu_rv7).setVisibility(View.GONE);

        // Each nav id picks a fixed button: 10→rv1, 5→rv2, 6→rv3, 8→rv4, 4→rv5, 7→rv6, 9→rv7; any
        // other id is skipped. A repeated id adds a second TabBean for the same button, and
        // onComplete then treats both as selected.
        if (navses != null && navses.size() > 0) {
            for (int i = 0; i < navses.size(); i++) {
                if (navses.get(i).getId() == 10) {//10消息
                    addFragment(new TabBean(R.drawable.xx_blue, R.drawable.xx_gray, R.id.bottom_menu_rv1, MessageFragment.class), navses.get(i).getTitle());
                } else if (navses.get(i).getId() == 4) {//4我的

                    addFragment(new TabBean(R.drawable.my_blue, R.drawable.my_gray, R.id.bottom_menu_rv5, FragmentPersonalCenter.class), navses.get(i).getTitle());

                } else if (navses.get(i).getId() == 7) {//7仓库
                    addFragment(new TabBean(R.drawable.ck_blue, R.drawable.ck_gray, R.id.bottom_menu_rv6, WarehouseFragment.class), navses.get(i).getTitle());
                } else if (navses.get(i).getId() == 5) {//5OA
                    addFragment(new TabBean(R.drawable.oa_blue, R.drawable.oa_gray, R.id.bottom_menu_rv2, OAFrgament.class), navses.get(i).getTitle());
                } else if (navses.get(i).getId() == 6) {//6CRM
                    addFragment(new TabBean(R.drawable.crm_blue, R.drawable.crm_gray, R.id.bottom_menu_rv3, CRMFrgament.class), navses.get(i).getTitle());
                } else if (navses.get(i).getId() == 8) {//8报表
                    addFragment(new TabBean(R.drawable.bb_blue, R.drawable.bb_gray, R.id.bottom_menu_rv4, SalesReportFrgament.class), navses.get(i).getTitle());
                } else if (navses.get(i).getId() == 9) {//9商家
                    addFragment(new TabBean(R.drawable.gys_blue, R.drawable.gys_gray, R.id.bottom_menu_rv7, MyCompanySupplierActivity.class), navses.get(i).getTitle());
                }
            }
        }

        // Called directly to select rv1. If no nav had id 10, no bean matches rv1, so every added
        // tab is drawn unselected and no fragment is shown.
        onComplete((RippleView) findViewById(R.id.bottom_menu_rv1));//默认是第一个被选中的
        getEmployee();
        UpdateApp.getInstance().update(this, false);
        com.example.cloudlibrary.bean.CompanyInvite.getInstance().getCompanyInvite(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Closes the soft keyboard each time the screen resumes, but only when some view still
        // holds focus.
        final View view = getCurrentFocus();
        if (view != null) {
            final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void addFragment(TabBean tabBean, String title) {
        fragmens.add(tabBean);
        // clickView must name a RippleView whose first child is a MyTabButton, or the casts fail;
        // the tab icon is left for onComplete to set.
        RippleView rippleView = (RippleView) findViewById(tabBean.clickView);
        rippleView.setVisibility(View.VISIBLE);
        rippleView.setOnRippleCompleteListener(this);
        MyTabButton tabButton = (MyTabButton) rippleView.getChildAt(0);
        tabBean.tabButton = tabButton;
        tabButton.setTextView(title);
        tabButton.setViewColor(Color.parseColor(normalColor));


    }

    /**
     * 获取权限数据
     */
    void getEmployee() {
        // The 103 is the msg.what value onHandleMessage checks for this reply; the token comes
        // from the MyToken singleton.
        myStringRequest("https://203.0.113.10:37777/api/employee", MyToken.getInstance().getToken(), 103);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        if (msg.what == 103) {
            Gson gson = new Gson();

            // msg.obj is read through toString and parsed as JSON; the authority is stored before
            // any database work, so a later SQLException does not undo it.
            Authority authority = gson.fromJson(msg.obj.toString(), Authority.class);
            employeeUiThread(authority);

            try {
                BaseDao<CompanyNameDB, String> cDao = new BaseDaoImpl<>(this, CompanyNameDB.class);
                List<CompanyNameDB> content = cDao.getDao().queryForAll();
                CompanyNameDB companyNameDB = new CompanyNameDB();
                // Company source, in order: the company object; else the employee's company_info
                // with the employee's company_uuid; else none. E.g. a reply with only an employee
                // carrying company info still yields a row.
                boolean hasName = true;
                if (authority.getContent().getCompany() != null) {
                    companyNameDB.setUid(authority.getContent().getCompany().getCompanyUUID());
                    companyNameDB.setcName(authority.getContent().getCompany().getName());
                } else if (authority.getContent().getEmployee() != null && authority.getContent().getEmployee().getCompany_info() != null) {
                    companyNameDB.setUid(authority.getContent().getEmployee().getCompany_uuid());
                    companyNameDB.setcName(authority.getContent().getEmployee().getCompany_info().getCompany_name());
                } else {
                    hasName = false;
                }
                // Existing rows are cleared even when hasName is false, so after this block the
                // table holds this reply's row or nothing.
                if (content != null && content.size() > 0) {
                    cDao.getDao().deleteBuilder().delete();
                }
                if (hasName) {
                    cDao.getDao().create(companyNameDB);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    void employeeUiThread(Authority eif) {
        AuthorityBean.getInstance().setAuthority(eif);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so it cannot close the screen directly; the exit happens only
        // through the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Static, so the armed state is shared by every instance of this screen; a Timer thread sets
     * it back to false.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        // The first press arms the flag for 2000 ms; a second press inside that window opens the
        // confirm dialog, and later presses keep opening it until the timer clears the flag.
        if (!isExit) {
            isExit = true;
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后恢复状态
        } else {
            NormalDialogStyleOne();
        }
    }

    /**
     * 弹窗是否退出
     */
    private void NormalDialogStyleOne() {
        bas_in = new BounceTopEnter();
        bas_out = new SlideBottomExit();

        final MaterialDialog dialog = new MaterialDialog(this);
        // Buttons match the listeners below in order: 取消 only dismisses, 确定 dismisses and finishes
        // the activity.
        dialog.content("你确定退出吗？").btnText("取消", "确定").showAnim(bas_in).dismissAnim(bas_out).show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        finish();
                    }
                }
        );
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Matches the clicked view id against each bean's clickView. The match gets its selected
        // icon and color, has its fragment created on first use and added to
        // bottom_menuFrameLayout, then shown; every other bean gets its normal icon and color and
        // is hidden if already created. One commit applies all of it together.
        int i = rippleView.getId();


        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (TabBean fragmen : fragmens) {
            if (fragmen.clickView == i) {
                // Selecting the rv11 button also sends a LocalBroadcastManager broadcast with
                // action backStack, delivered only within this app.
                if (fragmen.clickView == R.id.bottom_menu_rv11) {//创建本地广播管理器
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
                    localBroadcastManager.sendBroadcast(new Intent("backStack"));
                }
                fragmen.tabButton.setImgeView(fragmen.selectSrc);
                fragmen.tabButton.setViewColor(Color.parseColor(selectColor));
                if (fragmen.fragment == null) {
                    try {
                        // Built by reflection, so the class needs an accessible no-argument
                        // constructor; any failure is only printed and leaves fragment null.
                        fragmen.fragment = (Fragment) fragmen.fragmentClass.newInstance();
                        transaction.add(R.id.bottom_menuFrameLayout, fragmen.fragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                transaction.show(fragmen.fragment);
            } else {
                fragmen.tabButton.setImgeView(fragmen.notSelectSrc);
                fragmen.tabButton.setViewColor(Color.parseColor(normalColor));
                if (fragmen.fragment != null) {
                    transaction.hide(fragmen.fragment);
                }
            }
        }
        transaction.commit();
    }

    /**
     * Per-tab record: the two drawable ids, the RippleView id used as its lookup key, the button
     * set by addFragment, and the class whose instance onComplete creates on first selection and
     * then reuses.
     */
    private class TabBean {
        int selectSrc, notSelectSrc, clickView;
        MyTabButton tabButton;
        Class fragmentClass;
        Fragment fragment;

        public TabBean(int selectSrc, int notSelectSrc, int clickView, Class fragmentClass) {
            this.selectSrc = selectSrc;
            this.notSelectSrc = notSelectSrc;
            this.clickView = clickView;
            this.fragmentClass = fragmentClass;
        }
    }

    /**
     * Parsed with Color.parseColor on each use, so both must stay valid #RRGGBB strings.
     */
    private String normalColor = "#B0ADC4";
    private String selectColor = "#3291FC";
}
