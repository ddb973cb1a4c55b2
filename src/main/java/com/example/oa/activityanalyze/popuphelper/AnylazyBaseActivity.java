/*
 * Base screen for analysis pages where the user picks a year and a month, and optionally a staff
 * member and a product, from anchored popups; the subclass's request() then runs with those
 * choices. initView builds the year and month popups and preselects the latest entries, then
 * initData calls the abstract requestOption. requestStaff and requestProduct each fetch a list
 * asynchronously, build its popup and pass control to selectRequestOver, which runs request() only
 * once every list marked as needed has arrived. Later popup picks, other than a year change, also
 * go through selectRequestOver, and the getters read the current selections.
 */
package com.example.oa.activityanalyze.popuphelper;

import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bridetia.singlehelper.LoginInitHelper;
import com.bridetia.singlehelper.httphelper.HResponse;
import com.example.control_library.loadingView.LoadingPage;
import com.example.jswoa.R;
import com.example.oa.statichelper.Requests;
import com.example.oa.statichelper.StringUtils;
import com.frame.activity.InitViewActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AnylazyBaseActivity extends InitViewActivity
        implements PopupSelectCallBack, LoadingPage.OnLoadReapplication {

    /**
     * Codes handed to each PopupHelper and passed back in onSelect, so one callback can tell which
     * popup fired.
     */
    private final int CODE_YEAR = 1;
    private final int CODE_MOUSE = 2;
    private final int CODE_STAFF = 3;
    private final int CODE_PRODUCT = 4;
    protected PopupHelper yearPopupHelper;
    protected PopupHelper mousePopupHelper;
    protected PopupHelper staffHelper;
    protected PopupHelper productHelper;
    protected LoadingPage loading;
    /**
     * Zero-based month index from Calendar, used to cap the month list while the current year is
     * selected.
     */
    private int nowMouse;
    private int nowYear;
    /**
     * staffGets records that the staff list has loaded; needStaffGets records that this screen
     * asked for it, which makes selectRequestOver wait for it and loadReapplication retry it.
     */
    protected boolean staffGets;
    protected boolean needStaffGets;
    private List<StaffBean> staffBeens = new ArrayList<>();

    private List<ProductBean.ContentBean> productBeens = new ArrayList<>();
    /**
     * Same pair of flags as staffGets and needStaffGets, for the product list.
     */
    protected boolean productGets;
    protected boolean needProductGets;

    abstract protected void request();

    @Override

    protected void initView() {
        super.initView();
        loading = (LoadingPage) findViewById(R.id.loading);
        loading.setOnLoadReapplication(this);


        nowMouse = Calendar.getInstance().get(Calendar.MONTH);//0到11
        nowYear = Calendar.getInstance().get(Calendar.YEAR);

        yearPopupHelper = new PopupHelper(this, this, findViewById(R.id.rlYearContent), ((TextView) findViewById(R.id.tvYear)), CODE_YEAR);
        mousePopupHelper = new PopupHelper(this, this, findViewById(R.id.rlMouseContent), ((TextView) findViewById(R.id.tvMouse)), CODE_MOUSE);

        List<String> yearDatas = new ArrayList<>();
        // Years run from 2016 up to and including the current year, and the last entry is
        // preselected; a current year three past the first gives four entries with index 3
        // selected.
        for (int i = 2016; i < nowYear + 1; i++) {
            yearDatas.add(i + "年");
        }
        yearPopupHelper.setDatas(yearDatas);
        yearPopupHelper.selectPosition(yearDatas.size() - 1);

        List<String> mouseDatas = new ArrayList<>();
        // At start only the months up to the current one are offered, because the preselected year
        // is the current year; with nowMouse 4 this gives five entries and selects index 4.
        for (int i = 0; i <= nowMouse; i++) {
            mouseDatas.add(StringUtils.mouse2String(i) + "月");
        }
        mousePopupHelper.setDatas(mouseDatas);
        mousePopupHelper.selectPosition(mouseDatas.size() - 1);


    }

    abstract protected void requestOption();

    @Override
    protected void initData() {
        super.initData();
        requestOption();
    }

    @Override
    public void onSelect(int position, int code) {
        if (code == CODE_YEAR) {
            // The last year entry is the current year, so its months stop at nowMouse; earlier
            // years get all twelve.
            if (position == yearPopupHelper.datas.size() - 1) {
                List<String> mouseDatas = new ArrayList<>();
                for (int i = 0; i <= nowMouse; i++) {
                    mouseDatas.add(StringUtils.mouse2String(i) + "月");
                }
                mousePopupHelper.setDatas(mouseDatas);
            } else {
                List<String> mouseDatas = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    mouseDatas.add(StringUtils.mouse2String(i) + "月");
                }
                mousePopupHelper.setDatas(mouseDatas);
            }
            mousePopupHelper.selectPosition(0);
        } else {
            selectRequestOver();
        }
    }


    /**
     * Marks staff as needed before the loaded check, so even an already loaded list is still
     * counted by selectRequestOver and by a retry. The list is fetched only if it has not loaded
     * yet.
     */
    protected void requestStaff() {
        needStaffGets = true;
        if (!staffGets) {
            showDialog(getString(R.string.oaLoading));
            Requests.getStaffs(new HResponse() {
                @Override
                public void onResponse(String response) {
                    // checkData gives null when the response can't be used; that case goes through
                    // onErrorResponse so failures are handled in one place.
                    String s = Requests.checkData(response);
                    if (s != null) {
                        Type type = new TypeToken<List<StaffBean>>() {
                        }.getType();
                        List<StaffBean> beanList = Requests.g.fromJson(s, type);
                        setStaffBeans(beanList);
                        staffGets = true;
                        selectRequestOver();
                    } else {
                        onErrorResponse(new RuntimeException("解析错误"));
                    }
                }

                @Override
                public void onErrorResponse(Throwable error) {
                    super.onErrorResponse(error);
                    // Puts the loading page into its failure state and closes the dialog, then
                    // lets the login helper check the session.
                    requestFail();
                    LoginInitHelper.getInstance().checkLogin(AnylazyBaseActivity.this);
                }
            });
        }
    }

    /**
     * Stores the list and builds a fresh staff popup over it with the first name preselected;
     * getStaff indexes staffBeens with this popup's position, so the names must stay in the list's
     * order.
     */
    private void setStaffBeans(List<StaffBean> staffBeans) {
        staffBeens = staffBeans;
        staffHelper = new PopupHelper(this, this, findViewById(R.id.rlStaffContent), ((TextView) findViewById(R.id.tvStaff)), CODE_STAFF);
        List<String> staffDtas = new ArrayList<>();
        for (StaffBean staffBeen : staffBeens) {
            staffDtas.add(staffBeen.getName());
        }
        staffHelper.setDatas(staffDtas);
        staffHelper.selectPosition(0);
    }

    /**
     * Works like requestStaff for products, but opens no loading dialog itself.
     */
    protected void requestProduct() {
        needProductGets = true;
        if (!productGets) {
            Requests.getProducts(new HResponse() {
                @Override
                public void onResponse(String response) {
                    String s = Requests.checkData(response);
                    if (s != null) {
                        // Products arrive wrapped in a ProductBean, and its content list feeds the
                        // popup.
                        ProductBean productBeann = Requests.g.fromJson(s, ProductBean.class);
                        setProductBeans(productBeann.getContent());
                        productGets = true;
                        selectRequestOver();
                    } else {
                        onErrorResponse(new RuntimeException("解析错误"));
                    }
                }

                @Override
                public void onErrorResponse(Throwable error) {
                    super.onErrorResponse(error);
                    requestFail();
                    LoginInitHelper.getInstance().checkLogin(AnylazyBaseActivity.this);
                }
            });
        }
    }

    private void setProductBeans(List<ProductBean.ContentBean> productBeens) {
        this.productBeens = productBeens;
        productHelper = new PopupHelper(this, this, findViewById(R.id.rlProductContent), ((TextView) findViewById(R.id.tvProductType)), CODE_PRODUCT);
        List<String> productDats = new ArrayList<>();
        for (ProductBean.ContentBean productBeen : productBeens) {
            productDats.add(productBeen.getProductName());
        }
        productHelper.setDatas(productDats);
        productHelper.selectPosition(0);
    }

    protected void requestFail() {
        loading.setLodingImg(2);
        loading.setVisibility(View.VISIBLE);
        dismissDialog();
    }

    @Override
    public void loadReapplication(RippleView rippleView) {
        showDialog(getString(R.string.oaLoading));
        if (needStaffGets) {
            requestStaff();
        }
        if (needProductGets) {
            requestProduct();
        }
    }

    /**
     * Gate for request(): returns early while any list that was asked for is still missing. With
     * both requested, staff arriving first does nothing because products are missing; when
     * products arrive, request() runs.
     */
    protected void selectRequestOver() {
        if (needProductGets) {
            if (!productGets)
                return;
        }
        if (needStaffGets) {
            if (!staffGets)
                return;
        }

        request();
    }

    protected String getYear() {
        // Drops the one-character suffix added when the list was built and keeps the digits, so
        // the first entry gives "2016".
        String year = yearPopupHelper.datas.get(yearPopupHelper.getSelectPosition());
        return year.substring(0, year.length() - 1);
    }

    protected String getMouse() {
        // Positions map to months because every month list starts at index 0: position 0 gives
        // "1", position 11 gives "12".
        return (mousePopupHelper.getSelectPosition() + 1) + "";
    }

    protected StaffBean getStaff() {
        // Returns null when no staff list is loaded or it is empty; otherwise returns the entry at
        // the staff popup's selected position.
        if (staffBeens == null || staffBeens.isEmpty())
            return null;
        int selectPosition = staffHelper.getSelectPosition();
        return staffBeens.get(selectPosition);
    }

    protected ProductBean.ContentBean getProduct() {
        if (productBeens == null || productBeens.isEmpty())
            return null;
        int selectPosition = productHelper.getSelectPosition();
        return productBeens.get(selectPosition);
    }
}
