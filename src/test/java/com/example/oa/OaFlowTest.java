package com.example.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.oa.activitymanageflow.FlowManagerActivity;
import com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.ActivityCategories;
import com.example.oa.activityuseflow.ActivitySelectForm;
import com.example.oa.activityuseflow.activityshowflow.ActivityUseFlow;
import com.example.oa.activtiyvips.ActivtiyVipLists;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OA approval jobs, each started with the Intent its caller builds. */
@RunWith(RobolectricTestRunner.class)
public class OaFlowTest {

    static final String H10 = "https://203.0.113.10:37777";
    static final String FLOWS = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
            + "{\"id\":1,\"name\":\"请假申请\",\"type\":\"行政\",\"formId\":\"f-1\"},"
            + "{\"id\":2,\"name\":\"报销申请\",\"type\":\"财务\",\"formId\":\"f-2\"}]}}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAsEmployee() {
        com.baidu.location.LocationClient.setStandInFix(null);
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}",
                "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\",\"company_info\":{\"id\":3}}}}");
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static String shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** The OA tab's "apply" opens the form list (UiHelper.applyFolwLists); a row opens the form to fill in. */
    @Test
    public void selectFormListsFlowsAndOpensOne() {
        backend.answer("GET", H10 + "/api/oa/flow-group", FLOWS);
        Activity list = open(ActivitySelectForm.class, new Intent(RuntimeEnvironment.getApplication(), ActivitySelectForm.class));

        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("GET", H10 + "/api/oa/flow-group").header("Authorization"));
        String texts = shown(list);
        assertTrue(texts, texts.contains("请假申请") && texts.contains("报销申请"));

        findRowWithText(list.getWindow().getDecorView(), "报销申请").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityUseFlow.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("flowId"));
        assertEquals("f-2", next.getStringExtra("formId"));
        assertEquals("报销申请", next.getStringExtra("title"));
    }

    /** "OA管理" (UiHelper.newFlowLists) lists the company's templates under their type headers. */
    @Test
    public void flowManagerListsTemplatesUnderTypes() {
        backend.answer("GET", H10 + "/api/oa/flow-group", FLOWS);
        Activity screen = open(FlowManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlowManagerActivity.class));

        backend.request("GET", H10 + "/api/oa/flow-group");
        String texts = shown(screen);
        assertTrue(texts, texts.contains("行政") && texts.contains("请假申请") && texts.contains("财务") && texts.contains("报销申请"));
    }

    /** The categories row (UiHelper.selectCategories) lists the categories; "edit" adds one and saves them all. */
    @Test
    public void categoriesAreListedAndEdited() {
        backend.answer("GET", H10 + "/api/oa/flow/categories",
                "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":1,\"name\":\"人事\"},{\"id\":2,\"name\":\"财务\"}]}");
        backend.answer("POST", H10 + "/api/oa/flow/categories",
                "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":1,\"name\":\"人事\"},{\"id\":2,\"name\":\"财务\"},{\"id\":3,\"name\":\"行政\"}]}");
        Activity screen = open(ActivityCategories.class, new Intent(RuntimeEnvironment.getApplication(), ActivityCategories.class));

        backend.request("GET", H10 + "/api/oa/flow/categories");
        String texts = shown(screen);
        assertTrue(texts, texts.contains("人事") && texts.contains("财务"));

        screen.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toEdit = shadowOf(screen).getNextStartedActivityForResult();
        Activity edit = open(com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types.itemselect.activitymanageflowcategories.ActivityEditCategories.class, toEdit.intent);
        edit.findViewById(com.example.jswoa.R.id.llNew).performClick();
        android.view.ViewGroup items = edit.findViewById(com.example.jswoa.R.id.llItems);
        ((android.widget.EditText) items.getChildAt(items.getChildCount() - 1).findViewById(com.example.jswoa.R.id.etName)).setText("行政");
        edit.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        String body = backend.request("POST", H10 + "/api/oa/flow/categories").bodyText();
        assertEquals("{\"ids\":[{\"name\":\"人事\"},{\"name\":\"财务\"},{\"name\":\"行政\"}]}", body);
        assertEquals(200, shadowOf(edit).getResultCode());
    }

    /** The OA menu's "vipList" (UiHelper.vipLists) lists the WeChat VIP members, page by page. */
    @Test
    public void vipListShowsMembers() {
        backend.answer("GET", H10 + "/api/weixin/members/vips.json",
                "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"last\":true,\"content\":["
                        + "{\"openid\":\"o-1\",\"nickname\":\"小王\",\"province\":\"浙江\",\"city\":\"杭州\"}]}}");
        Activity screen = open(ActivtiyVipLists.class, fromOaMenu(com.example.jswoa.R.id.vipList));

        Backend.Request sent = backend.request("GET", H10 + "/api/weixin/members/vips.json");
        assertTrue(sent.url, sent.url.contains("page=") && sent.url.contains("companyUuid=c-1"));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("小王") && texts.contains("浙江 杭州"));

        // a member's row opens the member's scan history
        backend.answer("GET", H10 + "/api/weixin/members/history.json", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"productName\":\"干红2015\",\"address\":\"杭州西湖\"}]}");
        findRowWithText(screen.getWindow().getDecorView(), "小王").performClick();
        Intent toOne = shadowOf(screen).getNextStartedActivity();
        Activity one = open(com.example.oa.activtiyvips.ActivityVipOne.class, toOne);
        assertTrue(backend.request("GET", H10 + "/api/weixin/members/history.json").url.contains("openid=o-1"));
        String history = shown(one);
        assertTrue(history, history.contains("小王") && history.contains("干红2015") && history.contains("杭州西湖"));
    }


    /** A form from the list (UiHelper.applyForm) is filled in and sent; a required field left empty stops it once. */
    @Test
    public void formIsFilledInAndSubmitted() {
        backend.answer("GET", H10 + "/api/oa/form/f-1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":5,\"name\":\"请假单\",\"fields\":["
                + "{\"id\":11,\"name\":\"事由\",\"type\":\"Single\",\"supportType\":\"String\",\"validators\":[{\"type\":\"required\"}]},"
                + "{\"id\":12,\"name\":\"外出签到\",\"type\":\"Geography\",\"supportType\":\"Geography\",\"onlyGps\":true}]}}");
        com.baidu.location.BDLocation here = new com.baidu.location.BDLocation();
        here.setLocType(com.baidu.location.BDLocation.TypeGpsLocation);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setProvince("浙江省");
        here.setDistrict("西湖区");
        here.setAddrStr("浙江省杭州市西湖区文三路1号");
        here.setLocationDescribe("在文三路附近");
        com.baidu.location.LocationClient.setStandInFix(here);
        backend.answer("GET", H10 + "/api/oa/flow/1/config", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{"
                + "\"approvers\":[{\"id\":3,\"name\":\"主管审批\",\"type\":\"post\"}],\"ccStaff\":[{\"id\":9,\"name\":\"李四\"}],"
                + "\"staffMap\":{\"3\":[{\"id\":21,\"name\":\"张三\",\"staffUuid\":\"s-2\"}]}}}");
        backend.answer("POST", H10 + "/api/oa/form-value", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":77}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityUseFlow.class);
        intent.putExtra("flowId", "1");
        intent.putExtra("formId", "f-1");
        intent.putExtra("title", "请假申请");
        Activity form = open(ActivityUseFlow.class, intent);

        assertTrue(backend.request("GET", H10 + "/api/oa/flow/1/config").url.contains("withStaff=true"));
        String texts = shown(form);
        assertTrue(texts, texts.contains("请假单") && texts.contains("事由") && texts.contains("张三") && texts.contains("李四"));
        Screens.idle(form, 50);
        View submit = form.findViewById(com.example.jswoa.R.id.tvSubmit);
        Screens.assertRoom(Screens.withText(form.getWindow().getDecorView(), "浙江省杭州市西湖区文三路1号"), submit);

        Screens.touch(submit);
        idle();
        assertTrue(toast(), toast().contains("请填写事由"));
        assertEquals(0, count("POST", H10 + "/api/oa/form-value"));

        ((android.widget.EditText) form.findViewById(com.example.jswoa.R.id.etContent)).setText("病假");
        Screens.touch(submit);
        idle();
        String body = backend.request("POST", H10 + "/api/oa/form-value").bodyText();
        assertTrue(body, body.contains("\"formId\":\"f-1\"") && body.contains("\"fieldId\":11") && body.contains("\"value\":\"病假\"")
                && body.contains("\"approverAudits\":[{") && body.contains("\"staffUuid\":\"s-2\"")
                && body.contains("\"fieldId\":12") && body.contains("\"address\":\"浙江省杭州市西湖区文三路1号\"") && body.contains("\"longitude\":\"120.15\""));
        assertTrue(toast(), toast().contains("提交成功"));
        assertTrue(form.isFinishing());
    }


    /** The OA menu's client analysis asks for the picked year and month and shows the figures. */
    @Test
    public void clientAnalysisShowsFigures() {
        backend.answer("GET", "https://api.orders.example/public/app/next_staff", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");
        backend.answer("GET", H10 + "/api/customer/search/analyze", "{\"errCode\":0,\"msg\":\"OK\",\"content\":"
                + "{\"total\":42,\"new\":7,\"star5\":3,\"star4\":4,\"star3\":5,\"star2\":6,\"star1\":8,\"unAuth\":9,"
                + "\"address\":30,\"noAddress\":12,\"constant\":25,\"noConstant\":17}}");
        Activity screen = open(com.example.oa.activityanalyze.activityanalyzeclient.ActivityAnalyzeClient.class,
                fromOaMenu(com.example.jswoa.R.id.tvClientAnalyzy));

        String url = backend.request("GET", H10 + "/api/customer/search/analyze").url;
        assertTrue(url, url.contains("year=" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)) && url.contains("month="));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("客户分析") && texts.contains("42") && texts.contains("17"));
    }


    /** The OA menu's visit analysis asks for the picked month and the picked staff's post, and shows the visits. */
    @Test
    public void visitAnalysisShowsFigures() {
        backend.answer("GET", "https://api.orders.example/public/app/next_staff", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"name\":\"李雷\",\"staff_uuid\":\"s-9\",\"post_code\":\"P-9\"}]}");
        backend.answer("GET", H10 + "/api/customer-visit/search/analyze", "{\"errCode\":0,\"msg\":\"OK\",\"content\":"
                + "{\"minVisitCount\":20,\"totalVisitCount\":7,\"upToStandardVisitCount\":2,\"belowStandardVisitCount\":5,\"star5\":1,\"star0\":6}}");
        Activity screen = open(com.example.oa.activityanalyze.activityanalyzesee.ActivityAnalysesee.class,
                fromOaMenu(com.example.jswoa.R.id.tvVisiteAnalyzy));

        String url = backend.request("GET", H10 + "/api/customer-visit/search/analyze").url;
        assertTrue(url, url.contains("year=" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)) && url.contains("postCode=P-9"));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("拜访分析") && texts.contains("李雷") && texts.contains("35%") && texts.contains("13"));
    }

    /** The OA menu's order analysis asks for this month's orders and shows the count and the top customers. */
    @Test
    public void orderAnalysisShowsFigures() {
        backend.answer("GET", H10 + "/api/products", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[{\"productName\":\"干红2015\",\"productCode\":\"P-1\"}]}}");
        backend.answer("GET", "https://api.orders.example/public/app/next_staff", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");
        backend.answer("GET", "https://api.orders.example/public/order/order_analyse", "{\"errCode\":0,\"msg\":\"OK\",\"content\":"
                + "{\"base\":{\"count\":12,\"total_amount\":3400},\"customer_order\":[{\"buyer_name\":\"杭州酒行\",\"order_count\":5,\"total_amount\":1200}]}}");
        Activity screen = open(com.example.oa.activityanalyze.activityanalyzeorder.ActivityAnalyzeOrder.class,
                fromOaMenu(com.example.jswoa.R.id.tvOrderAnalyzy));

        String url = backend.request("GET", "https://api.orders.example/public/order/order_analyse").url;
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertTrue(url, url.contains("date=" + String.format("%d-%02d", now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1)));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("12") && texts.contains("杭州酒行"));

        // the month picker names this month, and December of an earlier year, as people do
        android.widget.TextView month = screen.findViewById(com.example.jswoa.R.id.tvMouse);
        assertEquals(String.format("%02d月", now.get(java.util.Calendar.MONTH) + 1), month.getText().toString());
        pick(screen, com.example.jswoa.R.id.rlYearContent, 0);
        pick(screen, com.example.jswoa.R.id.rlMouseContent, 11);
        assertEquals("12月", month.getText().toString());
    }

    /** Opens the picker behind the view and picks the entry at position. */
    private static void pick(Activity screen, int picker, int position) {
        Screens.idle(screen, 100);
        Screens.assertRoom(screen.findViewById(picker));
        screen.findViewById(picker).performClick();
        android.widget.ListView list = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
        idle();
    }

    /** The OA menu's product analysis asks for the picked year and month and shows the sales spread. */
    @Test
    public void productAnalysisShowsFigures() {
        backend.answer("GET", H10 + "/api/products", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[{\"productName\":\"干红2015\",\"productCode\":\"P-1\"}]}}");
        backend.answer("GET", "https://api.orders.example/public/app/next_staff", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");
        backend.answer("GET", H10 + "/api/products/search/analyze", "{\"errCode\":0,\"msg\":\"OK\",\"content\":"
                + "{\"totalInfo\":{\"salesVolume\":88,\"totalAmount\":9900},\"customerGroup\":[{\"buyerName\":\"宁波酒库\",\"percent\":60}],"
                + "\"productGroup\":[{\"productName\":\"干红2015\",\"percent\":40}]}}");
        Activity screen = open(com.example.oa.activityanalyze.activityanalyzeproduct.ActivityAnalyzeProduct.class,
                fromOaMenu(com.example.jswoa.R.id.tvProductAnalyzy));

        String url = backend.request("GET", H10 + "/api/products/search/analyze").url;
        assertTrue(url, url.contains("year=" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)) && url.contains("month="));
        String texts = shown(screen);
        assertTrue(texts, texts.contains("宁波酒库") && texts.contains("60%") && texts.contains("干红2015"));
    }


    /** The VIP list's "map" button opens the product map: a product code is required, then the places are listed. */
    @Test
    public void vipMapListsWhereAProductWasScanned() {
        backend.answer("GET", H10 + "/api/weixin/members/vips.json", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"last\":true,\"content\":[]}}");
        backend.answer("GET", H10 + "/api/weixin/members/products.json", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"address\":\"杭州西湖\",\"count\":3},{\"city\":\"宁波\",\"count\":1}]}");
        Activity list = open(ActivtiyVipLists.class, fromOaMenu(com.example.jswoa.R.id.vipList));
        list.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        Activity map = open(com.example.oa.activtiyvips.ActivityVipMap.class, shadowOf(list).getNextStartedActivity());

        map.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        assertTrue(toast(), toast().contains("请输入产品编码"));
        assertEquals(0, count("GET", H10 + "/api/weixin/members/products.json"));

        ((android.widget.EditText) map.findViewById(com.example.jswoa.R.id.etProductCode)).setText("P-2015");
        map.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        String url = backend.request("GET", H10 + "/api/weixin/members/products.json").url;
        assertTrue(url, url.contains("productCode=P-2015"));
        String texts = shown(map);
        assertTrue(texts, texts.contains("杭州西湖  3") && texts.contains("宁波  1"));
    }


    static final String SUBMITTED = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":88,\"formId\":5,\"values\":["
            + "{\"fieldId\":11,\"type\":\"Single\",\"field\":{\"id\":11,\"name\":\"事由\",\"type\":\"Single\"},"
            + "\"value\":[{\"fieldId\":11,\"field\":{\"id\":11,\"name\":\"事由\",\"type\":\"Single\"},\"value\":\"病假\"}]}]}}";

    /** A work awaiting approval, opened from the OA tab's works list, shows the filled form; approving opens the reason screen. */
    @Test
    public void submittedFormIsReviewedAndApproved() throws Exception {
        backend.answer("GET", H10 + "/api/oa/flow-instance/fi-1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"sourceId\":88,"
                + "\"flowId\":\"1\",\"formId\":5,\"title\":\"请假单\",\"name\":\"王五\",\"staff\":\"s-3\",\"type\":\"customer\","
                + "\"auditStatus\":\"InAudit\",\"createTime\":1700000000000,\"steps\":[]}}");
        backend.answer("GET", H10 + "/api/oa/form-value/88", SUBMITTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.jswcrm.ui.ContractAuditActivity.class);
        intent.putExtra("fiuuid", "fi-1");
        intent.putExtra("type", "check");
        intent.putExtra("style", "customer");
        Activity screen = open(com.example.jswcrm.ui.ContractAuditActivity.class, intent);

        backend.request("GET", H10 + "/api/oa/form-value/88");
        assertEquals("请假单", ((android.widget.TextView) screen.findViewById(com.example.jswcrm.R.id.approval_information_title)).getText().toString());
        assertEquals("王五", ((android.widget.TextView) screen.findViewById(com.example.jswcrm.R.id.contract_name)).getText().toString());
        String form = Screens.texts(screen.findViewById(com.example.jswcrm.R.id.approval_information));
        assertTrue(form, form.contains("请假单")); // the embedded FragmentFinishedForm
        Screens.idle(screen, 50);
        Screens.assertRoom(Screens.withText(screen.findViewById(com.example.jswcrm.R.id.approval_information), "病假"),
                screen.findViewById(com.example.jswcrm.R.id.audit_ok), screen.findViewById(com.example.jswcrm.R.id.audit_no));
        assertTrue(!screen.findViewById(com.example.jswcrm.R.id.audit_Resubmit).isShown()); // resubmitting is the submitter's

        com.andexert.library.RippleView ok = screen.findViewById(com.example.jswcrm.R.id.audit_ok);
        Screens.ripple(ok);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.example.jswcrm.ui.AuditReasonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fi-1", next.getStringExtra("fiuuid"));
    }

    /** A rejected form, reopened for resubmitting, comes back filled with its old values and is sent again. */
    @Test
    public void rejectedFormIsRefilledAndResubmitted() {
        backend.answer("GET", H10 + "/api/oa/form/5", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":5,\"name\":\"请假单\",\"fields\":["
                + "{\"id\":11,\"name\":\"事由\",\"type\":\"Single\",\"supportType\":\"String\",\"validators\":[{\"type\":\"required\"}]}]}}");
        backend.answer("GET", H10 + "/api/oa/flow/1/config", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{"
                + "\"approvers\":[{\"id\":3,\"name\":\"主管审批\"}],\"staffMap\":{\"3\":[{\"id\":21,\"name\":\"张三\",\"staffUuid\":\"s-2\"}]}}}");
        backend.answer("GET", H10 + "/api/oa/form-value/88", SUBMITTED);
        backend.answer("POST", H10 + "/api/oa/form-value", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":89}}");
        // ContractAuditActivity's "audit_Resubmit" for a customer source builds this Intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.oa.activityuseflow.activityshowflow.ActivityReCompileFlow.class);
        intent.putExtra("data", "88");
        intent.putExtra("flowId", "1");
        intent.putExtra("formId", "5");
        Activity form = open(com.example.oa.activityuseflow.activityshowflow.ActivityReCompileFlow.class, intent);

        assertEquals("病假", ((android.widget.EditText) form.findViewById(com.example.jswoa.R.id.etContent)).getText().toString());
        form.findViewById(com.example.jswoa.R.id.tvSubmit).performClick();
        idle();
        String body = backend.request("POST", H10 + "/api/oa/form-value").bodyText();
        assertTrue(body, body.contains("\"formId\":\"5\"") && body.contains("\"value\":\"病假\""));
    }


    /** The "new form" button of the select-model step (UiHelper.newForm) designs a form: a field picked in FieldTypeActivity, then saved. */
    @Test
    public void formIsDesignedAndSaved() {
        backend.answer("POST", H10 + "/api/oa/form/", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":12,\"name\":\"报销单\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.ActivityNewForm.class);
        intent.putExtra("formId", "");
        intent.putExtra("name", "");
        Activity designer = open(com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.ActivityNewForm.class, intent);

        designer.findViewById(com.example.jswoa.R.id.tvAddField).performClick();
        Intent toType = shadowOf(designer).getNextStartedActivityForResult().intent;
        Activity fieldType = open(com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_b_selectmodel.activitycreateform.activitycreateformitem.activityselectitemfield.FieldTypeActivity.class, toType);
        ((android.widget.EditText) fieldType.findViewById(com.example.jswoa.R.id.etName)).setText("金额");
        // a radio field without options only says so
        View radio = findRowWithText(fieldType.getWindow().getDecorView(), "单选框");
        radio.requestRectangleOnScreen(new android.graphics.Rect(0, 0, radio.getWidth(), radio.getHeight()), true); // scrolled to
        Screens.idle(fieldType, 100);
        Screens.assertRoom(radio, fieldType.findViewById(com.example.jswoa.R.id.tvRight));
        radio.performClick();
        fieldType.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        assertTrue(toast(), toast().contains("没有选项"));
        assertFalse(fieldType.isFinishing());
        findRowWithText(fieldType.getWindow().getDecorView(), "数字").performClick();
        fieldType.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        assertEquals(200, shadowOf(fieldType).getResultCode());
        shadowOf(designer).receiveResult(toType, 200, shadowOf(fieldType).getResultIntent());
        idle();
        String texts = shown(designer);
        assertTrue(texts, texts.contains("金额") && texts.contains("Number"));

        ((android.widget.EditText) designer.findViewById(com.example.jswoa.R.id.etName)).setText("报销单");
        designer.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        String body = backend.request("POST", H10 + "/api/oa/form/").bodyText();
        assertTrue(body, body.contains("\"name\":\"报销单\"") && body.contains("\"name\":\"金额\"") && body.contains("\"type\":\"Number\""));
        assertEquals(200, shadowOf(designer).getResultCode());
        assertEquals("12", shadowOf(designer).getResultIntent().getStringExtra("formId"));
    }


    /** The flow list's "new flow" row (UiHelper.newFlow) starts the wizard: a form template is picked and designed, then the approval steps come next. */
    @Test
    public void newFlowWizardPicksFormThenGoesToSteps() {
        backend.answer("GET", H10 + "/api/oa/form/templates", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":5,\"name\":\"请假单\"},{\"id\":6,\"name\":\"报销单\"}]}");
        Activity wizard = open(com.example.oa.activitymanageflow.activitycreateflow.NewFlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.example.oa.activitymanageflow.activitycreateflow.NewFlowActivity.class));
        backend.request("GET", H10 + "/api/oa/form/templates");
        String texts = shown(wizard);
        assertTrue(texts, texts.contains("选择表单模板") && texts.contains("请假单") && texts.contains("报销单"));
        Screens.idle(wizard, 50);
        View page = wizard.getWindow().getDecorView();
        Screens.assertRoom(Screens.withText(page, "请假单"), Screens.withText(page, "报销单"), wizard.findViewById(com.example.jswoa.R.id.tvRight));

        wizard.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        assertTrue(toast(), toast().contains("请先创建表单"));

        findRowWithText(wizard.getWindow().getDecorView(), "报销单").performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toForm = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals("6", toForm.intent.getStringExtra("formId"));
        assertEquals("报销单", toForm.intent.getStringExtra("name"));
        Intent saved = new Intent();
        saved.putExtra("formId", "12");
        saved.putExtra("name", "报销单");
        shadowOf(wizard).receiveResult(toForm.intent, 200, saved);
        idle();

        wizard.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        assertEquals("下一步", ((android.widget.TextView) wizard.findViewById(com.example.jswoa.R.id.tvRight)).getText().toString());
        assertEquals("上一步", ((android.widget.TextView) wizard.findViewById(com.example.jswoa.R.id.ivBack)).getText().toString());
        Screens.idle(wizard, 50);
        Screens.assertRoom(wizard.findViewById(com.example.jswoa.R.id.tvAdd));
    }


    /** The wizard's approval-step page needs a step (added through AddAuditStepsActivity), then the introduction page saves the flow. */
    @Test
    public void newFlowIsSavedWithStepsAndIntroduction() {
        backend.answer("GET", H10 + "/api/oa/form/templates", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":6,\"name\":\"报销单\"}]}");
        backend.answer("POST", H10 + "/api/oa/flow-group", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":30}}");
        Activity wizard = open(com.example.oa.activitymanageflow.activitycreateflow.NewFlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.example.oa.activitymanageflow.activitycreateflow.NewFlowActivity.class));
        findRowWithText(wizard.getWindow().getDecorView(), "报销单").performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toForm = shadowOf(wizard).getNextStartedActivityForResult();
        Intent saved = new Intent().putExtra("formId", "12").putExtra("name", "报销单");
        shadowOf(wizard).receiveResult(toForm.intent, 200, saved);
        wizard.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();

        wizard.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        assertTrue(toast(), toast().contains("请添加步骤"));
        wizard.findViewById(com.example.jswoa.R.id.tvAdd).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toStep = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals("com.example.jswcrm.ui.AddAuditStepsActivity", toStep.intent.getComponent().getClassName());
        assertEquals("customer", toStep.intent.getStringExtra("audit"));
        Activity stepScreen = open(com.example.jswcrm.ui.AddAuditStepsActivity.class, toStep.intent);
        Screens.idle(stepScreen, 50);
        Screens.assertRoom(stepScreen.findViewById(com.example.jswcrm.R.id.inputStep),
                Screens.withText(stepScreen.findViewById(com.example.jswcrm.R.id.add_superior), "添加审批人"),
                Screens.withText(stepScreen.getWindow().getDecorView(), "确定"));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.util.ArrayList<com.example.data_library.contractSteps.step.Approvers> approvers = new java.util.ArrayList<>();
        approvers.add(gson.fromJson("{\"type\":\"staff\",\"name\":\"张三\",\"staffUuid\":\"s-2\"}", com.example.data_library.contractSteps.step.Approvers.class));
        java.util.ArrayList<com.example.data_library.contractSteps.staff.StaffSubmit> people = new java.util.ArrayList<>();
        people.add(gson.fromJson("{\"name\":\"张三\",\"staff_uuid\":\"s-2\"}", com.example.data_library.contractSteps.staff.StaffSubmit.class));
        Intent step = new Intent().putExtra("list", approvers).putExtra("title", "主管审批").putExtra("arrayList", people);
        shadowOf(wizard).receiveResult(toStep.intent, 101, step);
        idle();
        Screens.idle(wizard, 50);
        Screens.assertRoom(Screens.withText(wizard.getWindow().getDecorView(), "主管审批"));
        wizard.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        assertEquals("提交", ((android.widget.TextView) wizard.findViewById(com.example.jswoa.R.id.tvRight)).getText().toString());
        Screens.idle(wizard, 50);
        Screens.assertRoom(wizard.findViewById(com.example.jswoa.R.id.etIntroduction), Screens.withText(wizard.getWindow().getDecorView(), "抄送人"),
                Screens.withText(wizard.getWindow().getDecorView(), "分类标签"));
        ((android.widget.EditText) wizard.findViewById(com.example.jswoa.R.id.etIntroduction)).setText("报销走这里");
        wizard.findViewById(com.example.jswoa.R.id.tvRight).performClick();
        idle();
        String body = backend.request("POST", H10 + "/api/oa/flow-group").bodyText();
        assertTrue(body, body.contains("\"formId\":\"12\"") && body.contains("\"introduce\":\"报销走这里\"")
                && body.contains("\"name\":\"主管审批\"") && body.contains("\"staffUuid\":\"s-2\""));
        assertTrue(wizard.isFinishing());
    }


    /** The Intent the OA menu (com.example.oa.ActivityMain) builds when its entry is tapped. */
    private Intent fromOaMenu(int entry) {
        Activity menu = open(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class));
        menu.findViewById(entry).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private int count(String method, String url) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.method.equals(method) && request.url.startsWith(url)) {
                n++;
            }
        }
        return n;
    }

    private static String toast() {
        android.widget.Toast latest = org.robolectric.shadows.ShadowToast.getLatestToast();
        return latest == null ? "" : latest.getView() != null ? Screens.texts(latest.getView())
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static void idle() {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static View findRowWithText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findRowWithText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
