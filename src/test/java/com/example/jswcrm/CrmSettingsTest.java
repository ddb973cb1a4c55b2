package com.example.jswcrm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CRM settings, reached by a company founder from FounderActivity's "CRM管理". */
@RunWith(RobolectricTestRunner.class)
public class CrmSettingsTest {

    static final String H1 = "https://203.0.113.1:37777";
    static final String H10 = "https://203.0.113.10:37777";
    static final String FOUNDER = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"owner\",\"companyLevels\":[0],"
            + "\"company\":{\"companyUUID\":\"c-1\",\"name\":\"醇香酒业\",\"operName\":\"张三\",\"startDate\":1500000000000},"
            + "\"crmConfigs\":{\"businessAdd\":true,\"faceRecognition\":false,\"openMinimumTime\":true,\"miniWhenLong\":30,"
            + "\"minVisitTimes\":2,\"secondCustomer\":true},"
            + "\"levelAlias\":[{\"customerLevel\":1,\"name\":\"经销商\"},{\"customerLevel\":2,\"name\":\"门店\"}],"
            + "\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\"}}}";
    static final String OK = "{\"errCode\":0,\"msg\":\"设置成功\"}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAsFounder() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"zhang\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", FOUNDER);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Modules are listed with their state, one is switched on and all checked ones are sent. */
    @Test
    public void modulesAreEnabled() throws Exception {
        backend.answer("GET", H10 + "/api/modules", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":\"m1\",\"name\":\"客户管理\",\"checked\":true},{\"id\":\"m2\",\"name\":\"合同管理\",\"checked\":false}]}");
        backend.answer("POST", H10 + "/api/modules", OK);
        Activity modules = fromHub(R.id.crm_function_settings);

        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("GET", H10 + "/api/modules").header("Authorization"));
        String texts = shown(modules);
        assertTrue(texts, texts.contains("客户管理") && texts.contains("合同管理"));

        Screens.idle(modules, 50);
        Screens.assertRoom(rowWithText(modules.getWindow().getDecorView(), "合同管理"), Screens.withText(modules.findViewById(R.id.complete), "完成"),
                rowWithText(modules.getWindow().getDecorView(), "客户管理").findViewById(R.id.crm_function_settings_select));
        Screens.ripple((RippleView) rowWithText(modules.getWindow().getDecorView(), "合同管理"));
        Screens.ripple(modules.findViewById(R.id.complete));
        idle();
        assertEquals("{\"ids\":[\"m1\",\"m2\"]}", backend.request("POST", H10 + "/api/modules").bodyText());
        assertEquals("设置成功.", ShadowToast.getTextOfLatestToast());
    }

    /** The company's channels are picked from all channels (one has no name) and saved. */
    @Test
    public void companyChannelsAreSet() throws Exception {
        backend.answer("GET", H1 + "/api/channels?all=true", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"channelEnName\":\"KA\",\"name\":\"商超\"},{\"channelEnName\":\"HORECA\"}]}");
        backend.answer("POST", H1 + "/api/channels", OK);
        Activity channels = fromHub(R.id.crm_product_settings);
        Screens.idle(channels, 50);
        Screens.assertRoom(Screens.withText(channels.findViewById(R.id.channel_add), "添加"), Screens.withText(channels.findViewById(R.id.channel_submit), "提交"));

        Screens.ripple(channels.findViewById(R.id.channel_add));
        Intent toAll = shadowOf(channels).getNextStartedActivityForResult().intent;
        Activity all = open(toAll);
        String texts = shown(all);
        assertTrue(texts, texts.contains("商超") && !texts.contains("null"));
        Screens.ripple((RippleView) rowWithText(all.getWindow().getDecorView(), "商超").findViewById(R.id.select_Department_personnel));
        all.findViewById(R.id.determine).performClick();
        assertEquals(101, shadowOf(all).getResultCode());
        shadowOf(channels).receiveResult(toAll, 101, shadowOf(all).getResultIntent());
        idle();
        texts = shown(channels);
        assertTrue(texts, texts.contains("渠道1") && texts.contains("商超") && !texts.contains("渠道2"));

        Screens.ripple(channels.findViewById(R.id.channel_submit));
        idle();
        assertEquals("{\"ids\":[\"KA\"]}", backend.request("POST", H1 + "/api/channels").bodyText());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(channels.isFinishing());
    }

    /** The visit rules show the company's settings and level names; a changed rule is saved on Back. */
    @Test
    public void visitRulesAreSavedOnBack() throws Exception {
        backend.answer("POST", H10 + "/api/crm-config", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"faceRecognition\":true}}");
        Activity rules = fromHub(R.id.crm_client_function_settings);

        String texts = shown(rules);
        assertTrue(texts, texts.contains("30分钟") && texts.contains("2次") && texts.contains("经销商") && texts.contains("门店"));

        // the switch beside the words 开启人脸识别 is face recognition's
        Screens.idle(rules, 50);
        View label = Screens.withText(rules.getWindow().getDecorView(), "开启人脸识别");
        assertNotNull("no switch is labelled 开启人脸识别", label);
        View face = ((ViewGroup) label.getParent()).getChildAt(1);
        assertEquals(R.id.setting_face_recognition, face.getId());
        Screens.assertRoom(label, face);
        Screens.touch(face);
        Screens.idle(rules, 50);
        Screens.assertRoom(Screens.withText(rules.findViewById(R.id.back), "返回"));
        Screens.ripple(rules.findViewById(R.id.back));
        idle();
        String body = backend.request("POST", H10 + "/api/crm-config").bodyText();
        assertTrue(body, body.contains("\"faceRecognition\":true") && body.contains("\"businessAdd\":true")
                && body.contains("\"openMinimumTime\":true") && body.contains("\"miniWhenLong\":\"30\"") && body.contains("\"minVisitTimes\":\"2\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rules.isFinishing());
    }

    /** The first customer level is renamed from the rules screen; the rules then show the new name. */
    @Test
    public void customerLevelIsRenamed() throws Exception {
        backend.answer("POST", H10 + "/api/customer/level-alias", "{\"errCode\":0,\"msg\":\"设置成功\"}");
        Activity rules = fromHub(R.id.crm_client_function_settings);
        Screens.idle(rules, 50);
        Screens.assertRoom(Screens.withText(rules.findViewById(R.id.setting_yiji), "设置一级客户类型名称"), Screens.withText(rules.findViewById(R.id.setting_yiji), "经销商"));
        Screens.ripple(rules.findViewById(R.id.setting_yiji));
        Activity level = open(shadowOf(rules).getNextStartedActivityForResult().intent);
        assertEquals("设置一级客户类型名称", ((TextView) level.findViewById(R.id.title)).getText().toString());

        ((android.widget.EditText) level.findViewById(R.id.client_name)).setText("批发商");
        level.findViewById(R.id.Determine).performClick();
        idle();
        String body = backend.request("POST", H10 + "/api/customer/level-alias").bodyText();
        assertTrue(body, body.contains("\"level\":\"1\"") && body.contains("\"name\":\"批发商\""));
        assertTrue(level.isFinishing());

        Activity again = fromHub(R.id.crm_client_function_settings);
        String texts = shown(again);
        assertTrue(texts, texts.contains("批发商") && texts.contains("门店") && !texts.contains("经销商"));
    }

    /** Unchanged rules are not sent; Back just closes the screen. */
    @Test
    public void unchangedVisitRulesAreNotSent() throws Exception {
        Activity rules = fromHub(R.id.crm_client_function_settings);
        Screens.ripple(rules.findViewById(R.id.back));
        idle();
        assertTrue(rules.isFinishing());
        for (Backend.Request request : backend.requests()) {
            assertFalse(request.url, request.url.contains("/api/crm-config"));
        }
    }

    /** The contract workflow shows its saved steps; a copy-to is picked and the flow is saved. */
    @Test
    public void contractWorkflowIsSavedWithCopyTo() throws Exception {
        backend.answer("GET", H10 + "/api/oa/flow/config/contract", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"steps\":["
                + "{\"name\":\"主管审批\",\"approvers\":[{\"id\":4,\"type\":\"report\"}]},"
                + "{\"name\":\"财务审批\",\"approvers\":[{\"id\":5,\"type\":\"staff\",\"name\":\"李四\",\"staffUuid\":\"s-4\"}]}]}}");
        backend.answer("POST", H1 + "/api/oa/flow", "{\"errCode\":0,\"msg\":\"流程已保存\"}");
        Activity contract = fromHub(R.id.crm_contract_settings);
        Screens.idle(contract, 50);
        com.example.cloudlibrary.CompanyAdminTest.assertWords(contract, R.id.setting_create_contract);
        Screens.ripple(contract.findViewById(R.id.setting_create_contract));
        Activity steps = open(shadowOf(contract).getNextStartedActivity());

        String texts = shown(steps);
        assertTrue(texts, texts.contains("主管审批") && texts.contains("财务审批") && texts.contains("李四"));

        steps.findViewById(R.id.next_Step).performClick();
        Activity cc = open(shadowOf(steps).getNextStartedActivityForResult().intent);
        Screens.ripple(cc.findViewById(R.id.select_departments));
        Intent toAuditor = shadowOf(cc).getNextStartedActivityForResult().intent;
        Activity auditor = open(toAuditor);
        Screens.ripple(auditor.findViewById(R.id.confirm_the_reporting_department));
        shadowOf(cc).receiveResult(toAuditor, shadowOf(auditor).getResultCode(), shadowOf(auditor).getResultIntent());
        assertEquals("发送到发起人所属的部门经理", ((TextView) cc.findViewById(R.id.caosongren)).getText().toString());

        cc.findViewById(R.id.confirm_selection).performClick();
        idle();
        String body = backend.request("POST", H1 + "/api/oa/flow").bodyText();
        assertTrue(body, body.contains("\"name\":\"合同的审批流程\"") && body.contains("\"type\":\"contract\"")
                && body.contains("\"name\":\"主管审批\"") && body.contains("\"staffUuid\":\"s-4\"")
                && body.contains("\"ccStaffs\":[{") && body.contains("\"type\":\"department_manager\""));
        assertEquals("流程已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(cc.isFinishing());
    }

    /** "CRM visibility" lists the staff who may see the CRM; "add" picks people across departments, and one unticked stays unticked after going back. */
    @Test
    public void crmVisibilityListsAllowedStaff() throws Exception {
        backend.answer("GET", H1 + "/api/modules/crm/employees", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"name\":\"王五\"},{\"name\":\"赵六\"}]}");
        Activity look = fromHub(R.id.crm_contract_department);

        assertEquals("可见人", ((TextView) look.findViewById(R.id.person_title)).getText().toString());
        String texts = shown(look);
        assertTrue(texts, texts.contains("王五") && texts.contains("赵六"));
        Screens.ripple(look.findViewById(R.id.contract_add));
        Intent add = shadowOf(look).getNextStartedActivity();
        assertEquals("com.example.jswcrm.ui.LookOverDepartmentActivity", add.getComponent().getClassName());
        assertEquals("crm", add.getStringExtra("address"));

        String dept = "{\"errCode\":0,\"msg\":\"OK\",\"content\":";
        backend.answer("GET", H1 + "/api/company/department?pid=0&sys=crm", dept + "{\"department\":[{\"id\":2,\"name\":\"销售部\",\"staff_num\":1}],"
                + "\"staff\":[{\"name\":\"王五\",\"staff_uuid\":\"s-5\",\"checked\":true},{\"name\":\"赵六\",\"staff_uuid\":\"s-6\",\"checked\":true}]}}");
        backend.answer("GET", H1 + "/api/company/department?pid=2&sys=crm", dept + "{\"department\":[],"
                + "\"staff\":[{\"name\":\"孙七\",\"staff_uuid\":\"s-7\",\"checked\":false}]}}");
        backend.answer("POST", H1 + "/api/modules/crm/employees", OK);
        Activity picker = open(add);
        TextView chosen = picker.findViewById(R.id.look_over_selected);
        assertEquals("已选(2)：王五、赵六", chosen.getText().toString());
        Screens.ripple(rowWithText(picker.getWindow().getDecorView(), "王五"));
        Screens.ripple(rowWithText(picker.getWindow().getDecorView(), "销售部"));
        idle();
        Screens.ripple(rowWithText(picker.getWindow().getDecorView(), "孙七"));
        picker.onBackPressed();
        idle();
        assertEquals("已选(2)：赵六、孙七", chosen.getText().toString());
        Screens.idle(picker, 100);
        Screens.assertRoom(chosen, rowWithText(picker.getWindow().getDecorView(), "王五"), picker.findViewById(R.id.look_over_determine));
        Screens.ripple(picker.findViewById(R.id.look_over_determine));
        idle();
        String body = backend.request("POST", H1 + "/api/modules/crm/employees").bodyText();
        assertTrue(body, body.contains("s-6") && body.contains("s-7") && !body.contains("s-5"));
    }

    /** FounderActivity (where ActivityLoding sends a company owner) → "CRM管理" → the hub's entry. */
    private Activity fromHub(int entry) throws Exception {
        Activity founder = open(new Intent(RuntimeEnvironment.getApplication(), com.example.lovec.vintners.ui.FounderActivity.class));
        View crm = founder.findViewById(R.id.crm_management);
        assertEquals(View.VISIBLE, crm.getVisibility());
        Screens.ripple(crm);
        Activity hub = open(shadowOf(founder).getNextStartedActivity());
        Screens.idle(hub, 50);
        com.example.cloudlibrary.CompanyAdminTest.assertWords(hub, entry);
        Screens.ripple(hub.findViewById(entry));
        Intent next = shadowOf(hub).getNextStartedActivity();
        return open(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        assertNotNull("nothing was started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String shown(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }


    /** The nearest RippleView (or clickable view) around the TextView showing text. */
    private static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row instanceof RippleView) && !row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
