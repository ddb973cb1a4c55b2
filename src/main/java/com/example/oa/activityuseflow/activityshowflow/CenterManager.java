/*
 * Builds a form on screen from a list of field descriptions. Each field's type string picks a
 * CommenType widget, and that widget's view is appended to the shared LinearLayout. Approver
 * widgets are kept in a separate list from ordinary fields. After the form is built, the same
 * manager sends activity results to the widget that started them, collects the widgets' answers
 * into JSON, fills the widgets with saved values and tells them when the activity ends. The
 * expected order is: construct, then addAll or addWhoCanUse, then the result, submit and fill
 * calls, and onDestroy last.
 */
package com.example.oa.activityuseflow.activityshowflow;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.example.base_library.authority.authent.authority.AwaitingAuditContentApperovers;
import com.example.oa.activityscanfinishedform.ContentBean;
import com.example.oa.activityuseflow.FlowBean;
import com.example.oa.activityuseflow.activityshowflow.types.CommenType;
import com.example.oa.activityuseflow.activityshowflow.types.TypeAprover;
import com.example.oa.activityuseflow.activityshowflow.types.TypeArea;
import com.example.oa.activityuseflow.activityshowflow.types.TypeChoose;
import com.example.oa.activityuseflow.activityshowflow.types.TypeDate;
import com.example.oa.activityuseflow.activityshowflow.types.TypeDateRange;
import com.example.oa.activityuseflow.activityshowflow.types.TypeDivider;
import com.example.oa.activityuseflow.activityshowflow.types.TypeGeography;
import com.example.oa.activityuseflow.activityshowflow.types.TypeGroup;
import com.example.oa.activityuseflow.activityshowflow.types.TypeImage;
import com.example.oa.activityuseflow.activityshowflow.types.TypeMulti;
import com.example.oa.activityuseflow.activityshowflow.types.TypeNumber;
import com.example.oa.activityuseflow.activityshowflow.types.TypeSingle;
import com.example.oa.activityuseflow.activityshowflow.types.TypeSingleChoose;
import com.example.oa.activityuseflow.activityshowflow.types.TypeSpace;
import com.example.oa.activityuseflow.activityshowflow.types.TypeToWho;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CenterManager {
    /**
     * Assigned by addAll; inside addAll the parameter of the same name is the one actually read.
     */
    private FlowBean flowBean;
    //不包含审核人
    private List<CommenType> types = new ArrayList<>();
    /**
     * Approver and recipient widgets, kept apart so that getJson skips them and getJsonApprover
     * handles them alone.
     */
    private List<CommenType> typesApprover = new ArrayList<>();
    private LinearLayout linearLayout;
    private Activity activity;

    public CenterManager(LinearLayout linearLayout, Activity activity) {
        this.linearLayout = linearLayout;
        this.activity = activity;
    }

    /**
     * Counts only ordinary form fields, not the widgets added through addWhoCanUse.
     */
    public int getCount() {
        return types.size();
    }

    //解一层包
    private FlowBean.FieldsInnerBean innerBean(FlowBean.FieldsInnerBean fieldsBean) {
        // Returns the first child when the bean is a FieldsBean whose fields list is non-empty; in
        // every other case it returns the bean unchanged.
        FlowBean.FieldsInnerBean fieldsInnerBean = fieldsBean;
        if (fieldsBean instanceof FlowBean.FieldsBean) {
            if (((FlowBean.FieldsBean) fieldsBean).getFields() != null && ((FlowBean.FieldsBean) fieldsBean).getFields().size() != 0)
                fieldsInnerBean = ((FlowBean.FieldsBean) fieldsBean).getFields().get(0);
        }
        return fieldsInnerBean;
    }

    /**
     * The widget class is chosen from the outer bean's type, but most widgets receive the
     * unwrapped bean. View order in the layout follows list order. upLoadImg reaches only Image
     * and Group.
     */
    public void addAll(List<? extends FlowBean.FieldsInnerBean> fieldsBeens, FlowBean flowBean, boolean upLoadImg) {
        this.flowBean = flowBean;
        for (FlowBean.FieldsInnerBean fieldsBean : fieldsBeens) {
            CommenType type = null;
            FlowBean.FieldsInnerBean realBean = innerBean(fieldsBean);
            switch (fieldsBean.getType()) {
                case "space":
                    type = new TypeSpace(activity, realBean, linearLayout);
                    break;
                case "divider":
                    type = new TypeDivider(activity, realBean, linearLayout);
                    break;
                case "Single":
                    type = new TypeSingle(activity, realBean, linearLayout);
                    break;
                case "Date":
                    type = new TypeDate(activity, realBean, linearLayout);
                    break;
                case "DateRange":
                    type = new TypeDateRange(activity, realBean, linearLayout);
                    break;

                // Rich and Multi fields share one widget class.
                case "Rich":
                case "Multi":
                    type = new TypeMulti(activity, realBean, linearLayout);
                    break;
                case "Number":
                    type = new TypeNumber(activity, realBean, linearLayout);
                    break;
                case "SingleChoose":
                    type = new TypeSingleChoose(activity, realBean, linearLayout);
                    break;
                case "Choose":
                    type = new TypeChoose(activity, realBean, linearLayout);
                    break;
                case "Area":
                    type = new TypeArea(activity, realBean, linearLayout);
                    break;
                case "Image":
                    // formId stays empty when no FlowBean is given; otherwise it is the flow id as
                    // text.
                    String formId = "";
                    if (flowBean != null)
                        formId = flowBean.getId() + "";
                    type = new TypeImage(activity, realBean, linearLayout, upLoadImg, formId);
                    break;
                case "Group":
                    // Group gets the outer bean rather than realBean, so it keeps the whole child
                    // list.
                    type = new TypeGroup(activity, fieldsBean, linearLayout, upLoadImg);
                    break;
                case "Geography":
                    type = new TypeGeography(activity, realBean, linearLayout);
                    break;
            }
            // Type strings that match no case leave type null, and that field adds no view.
            if (type != null) {
                addType(type);
            }
        }
    }


    /**
     * Both widgets get a null bean and go into typesApprover, after any fields already added to
     * the layout.
     */
    public void addWhoCanUse(AwaitingAuditContentApperovers configBean, String trueConfig) {
        addTypeAppRo(new TypeAprover(activity, null, linearLayout, configBean, trueConfig));
        addTypeAppRo(new TypeToWho(activity, null, linearLayout, configBean, trueConfig));
    }

    /**
     * Keeps the types list and the layout children in the same order.
     */
    public void addType(CommenType type) {
        types.add(type);
        linearLayout.addView(type.getView());
    }

    public void addTypeAppRo(CommenType type) {
        typesApprover.add(type);
        linearLayout.addView(type.getView());
    }

    /**
     * Detaches only ordinary field views; the types list itself is left as it is.
     */
    public void removeView() {
        for (CommenType type : types) {
            linearLayout.removeView(type.getView());
        }
    }

    /**
     * Each Group widget met before a match gets every result passed to it. The first widget whose
     * own request code matches gets the result and ends the search, so the approver list is
     * scanned only when no ordinary field matched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (CommenType type : types) {
            if (type.getBean() != null && "Group".equals(type.getBean().getType())) {
                type.onActivityResult(requestCode, resultCode, data);
            }
            if (type.getRequestCode() == requestCode) {
                type.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        // Widgets added through addWhoCanUse have a null bean, so for them only the request-code
        // test applies.
        for (CommenType type : typesApprover) {
            if (type.getBean() != null && "Group".equals(type.getBean().getType())) {
                type.onActivityResult(requestCode, resultCode, data);
            }
            if (type.getRequestCode() == requestCode) {
                type.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }

    /**
     * Fields submit in order into the same array. The first widget that returns false (it usually
     * shows a toast) makes the whole call false, and any entries already written stay in the
     * array. An exception also yields false.
     */
    public boolean getJson(JSONArray jsonArray) {
        try {
            for (CommenType type : types) {
                if (!type.submit(jsonArray))
                    return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Same rule as getJson, except each approver widget writes its own keys into one shared
     * object.
     */
    public boolean getJsonApprover(JSONObject jsonObject) {
        try {
            for (CommenType type : typesApprover) {
                if (!type.submitToWho(jsonObject))
                    return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Releases ordinary and approver widgets alike; call it when the host activity is destroyed.
     */
    public void onDestroy() {
        for (CommenType type : types) {
            type.onDestroy();
        }
        for (CommenType type : typesApprover) {
            type.onDestroy();
        }
    }

    //在里面分割
    public static List<FlowBean.FieldsInnerBean> trans(List<? extends FlowBean.FieldsInnerBean> o, boolean easy) {
        // Copies the first item, then inserts a divider bean before every later item that is not a
        // Group. For example, [A, B, Group G, C] becomes [A, Divider, B, G, Divider, C]. A null or
        // empty input gives an empty list.
        List<FlowBean.FieldsInnerBean> saves = new ArrayList<>();
        if (o != null && o.size() != 0) {
            saves.add(o.get(0));
            for (int i = 1; i < o.size(); i++) {
                FlowBean.FieldsInnerBean nowBean = o.get(i);
                boolean needDivider = true;

                if ("Group".equals(nowBean.getType()))
                    needDivider = false;

                if (needDivider) {
                    saves.add(new FlowBean.FieldsBean(FlowBean.FieldsBean.Divider));
                }
                saves.add(nowBean);
            }
        }
        return saves;
    }

    private static boolean isSingle(FlowBean.FieldsInnerBean data) {
        // True only for Single and Number type strings.
        return "Single".equals(data.getType()) || "Number".equals(data.getType());
    }


    /**
     * Each ordinary widget picks its own values out of these lists by field id; approver widgets
     * are not filled.
     */
    public void innterData(List<ContentBean.ValuesBean> groupData, List<ContentBean.ValuesBean.ValueBean> data) {
        for (CommenType type : types) {
            type.findData(groupData, data);
        }
    }

}
