package com.example.cloudlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.userInfo.user.UserInfoRoles;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.example.stubserver.ProgramStart.open;
import static com.example.stubserver.ProgramStart.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company workspace a signed-in employee reaches from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {

    static final String API = "https://203.0.113.10:37777/api/";
    static final String API23 = "https://203.0.113.23:37777/api/";
    static final String OK = "{\"errCode\":0,\"msg\":\"OK\",\"content\":";
    static final String EMPLOYEE = OK + "{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\","
            + "\"company_info\":{\"id\":3,\"company_name\":\"酒庄一号\"}}}}";
    static final String WORKS = OK + "{\"works\":["
            + "{\"uuid\":\"fi-1\",\"title\":\"请假单\",\"name\":\"王五\",\"auditStatus\":\"InAudit\",\"createTime\":1700000000000},"
            + "{\"uuid\":\"fi-2\",\"title\":\"报销单\",\"name\":\"赵六\",\"auditStatus\":\"InAudit\",\"createTime\":1700000000000}],"
            + "\"quickNavs\":[{\"flowId\":1,\"formId\":\"f-1\",\"name\":\"请假申请\"}]}}";

    @Rule
    public final Backend backend = new Backend();

    /** The launcher opens the workspace; the message centre shows the latest notice; unprocessed work lists the works. */
    @Test
    public void launcherOpensWorkspaceWithMessageCentreAndUnprocessedWork() {
        backend.answer("GET", API + "reminds/count", OK + "{\"count\":2}}");
        backend.answer("GET", API + "event-activity", OK + "[{\"title\":\"年终盘点通知\",\"url\":\"app://visit?type=1&uuid=cu-1\"}]}");
        backend.answer("GET", API + "my-works/count", OK + "{\"count\":1}}");
        Activity tab = workspace("{\"id\":10,\"title\":\"消息\"},{\"id\":5,\"title\":\"审批\"},{\"id\":4,\"title\":\"我的\"}", R.id.bottom_menu_rv1);

        assertEquals("年终盘点通知", ((TextView) tab.findViewById(R.id.message_visit)).getText().toString());
        backend.request("GET", API + "my-works/count");
        String texts = Screens.texts(tab.findViewById(R.id.bottom_menu_rv1).getRootView());
        assertTrue(texts, texts.contains("消息") && texts.contains("审批") && texts.contains("我的"));

        // row 1 of the menu ("未处理工作") opens the work list with the Intent MessageFragment builds
        backend.answer("GET", API + "my-works", OK + "{\"content\":["
                + "{\"title\":\"合同审批：酒庄一号\",\"type\":\"PROCESS_AUDIT\",\"targetId\":\"fi-1\",\"done\":false,\"createdTime\":1700000000000}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.cloudlibrary.ui.UntreatedWorkActivity.class);
        intent.putExtra("number", 1);
        intent.putExtra("type", 0);
        Activity works = open(intent);
        idle(500);
        String list = Screens.texts(works.getWindow().getDecorView());
        assertTrue(list, list.contains("未处理工作") && list.contains("合同审批：酒庄一号"));

        Screens.ripple(rowWithText(works.getWindow().getDecorView(), "合同审批：酒庄一号"));
        Intent next = shadowOf(works).getNextStartedActivity();
        assertEquals(com.example.jswcrm.ui.ContractAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fi-1", next.getStringExtra("fiuuid"));
        assertEquals("check", next.getStringExtra("type"));
    }

    /** The OA tab shows the pending approvals; "待审批" opens the to-do list of OA forms. */
    @Test
    public void oaTabShowsPendingApprovalsAndOpensTheToDoList() {
        backend.answer("GET", API + "oa/dashboard", WORKS);
        CloudMainTab tab = (CloudMainTab) workspace("{\"id\":5,\"title\":\"审批\"},{\"id\":4,\"title\":\"我的\"}", R.id.bottom_menu_rv2);

        backend.request("GET", API + "oa/dashboard");
        String texts = Screens.texts(tab.findViewById(R.id.bottom_menuFrameLayout));
        assertTrue(texts, texts.contains("请假单") && texts.contains("王五") && texts.contains("报销单") && texts.contains("2条"));
        Screens.idle(tab, 50);
        View works = tab.findViewById(R.id.oa_examine_list);
        Screens.assertRoom(Screens.withText(works, "请假单"), Screens.withText(works, "报销单"), tab.findViewById(R.id.oa_waiting_approval),
                tab.findViewById(R.id.create_operation));

        tab.findViewById(R.id.create_operation).performClick(); // start an approval: the list of forms
        assertEquals(com.example.oa.activityuseflow.ActivitySelectForm.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        Screens.ripple(tab.findViewById(R.id.oa_waiting_approval));
        Intent toList = shadowOf(tab).getNextStartedActivity();
        assertEquals("com.example.jswcrm.ui.WaitingApprovalContractActivity", toList.getComponent().getClassName());
        assertEquals("check", toList.getStringExtra("type"));

        backend.answer("GET", API23 + "oa/flow-instance", OK + "["
                + "{\"uuid\":\"fi-1\",\"title\":\"请假单\",\"name\":\"王五\",\"type\":\"customer\",\"auditStatus\":\"InAudit\",\"createTime\":1700000000000},"
                + "{\"uuid\":\"fi-9\",\"title\":\"合同一\",\"name\":\"孙七\",\"type\":\"contract\",\"auditStatus\":\"InAudit\",\"createTime\":1700000000000}]}");
        Activity list = open(toList);
        idle(500);
        assertTrue(backend.request("GET", API23 + "oa/flow-instance").url.endsWith("type=check"));
        String rows = Screens.texts(list.getWindow().getDecorView());
        assertTrue(rows, rows.contains("请假单") && rows.contains("王五") && !rows.contains("合同一"));

        backend.answer("GET", API + "oa/flow-instance", OK + "[]}");
        Screens.assertRoom(tab.findViewById(R.id.oa_submit));
        Screens.ripple(tab.findViewById(R.id.oa_submit)); // 我提交的
        Activity mine = open(shadowOf(tab).getNextStartedActivity());
        assertEquals("com.example.jswcrm.ui.MySubmittedActivity", mine.getClass().getName());
        idle(500);
        assertTrue(backend.request("GET", API + "oa/flow-instance").url.endsWith("type=mine"));
    }

    /** A dashboard without works shows "0条" and the no-approval note; the quick approval list opens empty. */
    @Test
    public void oaTabWithoutWorksShowsNone() {
        backend.answer("GET", API + "oa/dashboard", OK + "{\"quickNavs\":[]}}");
        CloudMainTab tab = (CloudMainTab) workspace("{\"id\":5,\"title\":\"审批\"},{\"id\":4,\"title\":\"我的\"}", R.id.bottom_menu_rv2);

        backend.request("GET", API + "oa/dashboard");
        assertEquals("0条", ((TextView) tab.findViewById(R.id.oa_number)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvNoMessage).getVisibility());
        Screens.idle(tab, 50);
        View quick = tab.findViewById(R.id.quickapproval_list);
        Screens.assertRoom(quick);
        Screens.touch(quick);
        Intent list = shadowOf(tab).getNextStartedActivity();
        assertTrue(((java.util.List<?>) list.getExtras().getSerializable("workses")).isEmpty());
        open(list);
    }

    static final String FORM = OK + "{\"id\":88,\"formId\":5,\"values\":[{\"fieldId\":11,\"type\":\"Single\","
            + "\"field\":{\"id\":11,\"name\":\"事由\",\"type\":\"Single\"},\"value\":[{\"fieldId\":11,"
            + "\"field\":{\"id\":11,\"name\":\"事由\",\"type\":\"Single\"},\"value\":\"病假\"}]}]}}";
    static final String INSTANCE = OK + "{\"sourceId\":88,\"flowId\":\"1\",\"formId\":5,\"title\":\"请假单\",\"name\":\"王五\","
            + "\"staff\":\"s-3\",\"type\":\"customer\",\"auditStatus\":\"InAudit\",\"createTime\":1700000000000,\"steps\":[]}}";

    /** An item to approve is rejected; the server refuses an empty reason once, then takes the reason. */
    @Test
    public void approvalIsRejectedWithAReasonAfterAnEmptyOne() {
        signIn();
        backend.answer("GET", API + "oa/flow-instance/fi-1", INSTANCE);
        backend.answer("POST", API + "oa/flow-instance/fi-1/check", "{\"errCode\":1,\"msg\":\"请填写驳回原因\"}");
        Activity audit = open(auditIntent("fi-1", "check"));
        idle(300);

        rejectWith(audit, "");
        assertTrue(backend.request("POST", API + "oa/flow-instance/fi-1/check").bodyText().contains("\"auditStatus\":\"Reject\""));
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        assertFalse(audit.isFinishing());

        backend.answer("POST", API + "oa/flow-instance/fi-1/check", OK + "null}");
        rejectWith(audit, "金额不对");
        String body = backend.request("POST", API + "oa/flow-instance/fi-1/check").bodyText();
        assertTrue(body, body.contains("\"remarkes\":\"金额不对\"") && body.contains("\"auditStatus\":\"Reject\""));
        assertEquals(101, shadowOf(audit).getResultCode());
        assertTrue(audit.isFinishing());
    }

    /** Approving with a remark sends "Audited" for the item. */
    @Test
    public void approvalIsApprovedWithARemark() {
        signIn();
        backend.answer("GET", API + "oa/flow-instance/fi-1", INSTANCE);
        Activity audit = open(auditIntent("fi-1", "check"));
        idle(300);
        Screens.ripple(audit.findViewById(com.example.jswcrm.R.id.audit_ok));
        Intent toReason = shadowOf(audit).getNextStartedActivity();

        backend.answer("POST", API + "oa/flow-instance/fi-1/check", OK + "null}");
        Activity reason = open(toReason);
        Screens.idle(reason, 50);
        Screens.assertRoom(reason.findViewById(com.example.jswcrm.R.id.et_content), reason.findViewById(com.example.jswcrm.R.id.audit_ok));
        ((EditText) reason.findViewById(com.example.jswcrm.R.id.et_content)).setText("同意");
        Screens.ripple(reason.findViewById(com.example.jswcrm.R.id.audit_ok));
        idle(500);
        String body = backend.request("POST", API + "oa/flow-instance/fi-1/check").bodyText();
        assertTrue(body, body.contains("\"auditStatus\":\"Audited\"") && body.contains("\"remarkes\":\"同意\""));
        assertTrue(reason.isFinishing());
    }

    /** My own rejected OA form offers "resubmit", which reopens the form for editing. */
    @Test
    public void myRejectedFormIsOfferedForResubmitting() {
        signIn();
        backend.answer("GET", API + "oa/flow-instance/fi-2", OK + "{\"sourceId\":88,\"flowId\":\"1\",\"formId\":5,\"title\":\"请假单\","
                + "\"name\":\"王五\",\"staff\":\"s-1\",\"type\":\"customer\",\"auditStatus\":\"Reject\",\"createTime\":1700000000000,"
                + "\"steps\":[{\"approverAuditValues\":[{\"auditStatus\":\"Reject\",\"name\":\"张三\"}]}]}}");
        Activity audit = open(auditIntent("fi-2", "mine"));
        idle(300);

        assertEquals(View.VISIBLE, audit.findViewById(com.example.jswcrm.R.id.bottom_resubmit_ll).getVisibility());
        Screens.idle(audit, 50);
        Screens.assertRoom(audit.findViewById(com.example.jswcrm.R.id.audit_Resubmit));
        assertFalse(audit.findViewById(com.example.jswcrm.R.id.audit_ok).isShown()); // approving is the approver's
        Screens.ripple(audit.findViewById(com.example.jswcrm.R.id.audit_Resubmit));
        Intent next = shadowOf(audit).getNextStartedActivity();
        assertEquals("com.example.oa.activityuseflow.activityshowflow.ActivityReCompileFlow", next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("data"));
        assertEquals("1", next.getStringExtra("flowId"));
        assertEquals("5", next.getStringExtra("formId"));
    }

    /** The OA tab's "add" picks the shortcut flows and saves them; the dashboard reloads. */
    @Test
    public void oaShortcutsArePickedAndSaved() {
        backend.answer("GET", API + "oa/dashboard", WORKS);
        CloudMainTab tab = (CloudMainTab) workspace("{\"id\":5,\"title\":\"审批\"}", R.id.bottom_menu_rv2);
        tab.findViewById(R.id.add_operation).performClick();
        Intent toMenu = shadowOf(tab).getNextStartedActivity();
        assertEquals(com.example.cloudlibrary.ui.AddOAQuickMenuActivity.class.getName(), toMenu.getComponent().getClassName());

        backend.answer("GET", API23 + "oa/flow-group", OK + "{\"content\":[{\"id\":1,\"name\":\"请假申请\"},{\"id\":2,\"name\":\"报销申请\"}]}}");
        backend.answer("POST", API23 + "oa/dashboard/navs", "{\"errCode\":0,\"msg\":\"保存成功\"}");
        Activity menu = open(toMenu);
        idle(300);
        String rows = Screens.texts(menu.getWindow().getDecorView());
        assertTrue(rows, rows.contains("请假申请") && rows.contains("报销申请"));

        int before = count("GET", API + "oa/dashboard");
        Screens.ripple(rowWithText(menu.getWindow().getDecorView(), "报销申请"));
        Screens.ripple(menu.findViewById(R.id.determine));
        idle(500);
        assertEquals("{\"ids\":[1,2]}", backend.request("POST", API23 + "oa/dashboard/navs").bodyText());
        assertTrue(menu.isFinishing());
        assertTrue(count("GET", API + "oa/dashboard") > before);
    }

    /** A company owner goes from the launcher to the founder dashboard, whose target tile opens the company targets. */
    @Test
    public void founderReachesTheDashboard() {
        RuntimeEnvironment.getApplication().getSharedPreferences("conf", 0).edit().putBoolean("first", false).commit();
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}",
                OK + "{\"crmRole\":\"boss\",\"company\":{\"companyUUID\":\"c-1\",\"name\":\"酒庄一号\",\"operName\":\"李老板\","
                        + "\"startDate\":1500000000000}}}");
        Intent routed = route(backend);
        assertEquals("com.example.lovec.vintners.ui.FounderActivity", routed.getComponent().getClassName());
        Activity founder = open(routed);
        String texts = Screens.texts(founder.getWindow().getDecorView());
        assertTrue(texts, texts.contains("李老板") && texts.contains("酒庄一号") && texts.contains("创建时间："));

        Screens.ripple(founder.findViewById(com.example.lovec.vintners.R.id.target_management));
        Intent next = shadowOf(founder).getNextStartedActivity();
        assertEquals(com.example.cloudlibrary.ui.SalesTargetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("company", next.getStringExtra("level"));
    }

    // ---- helpers ----

    private void signIn() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", EMPLOYEE);
    }

    /** Signs in an employee with the given navs, follows the launcher into the workspace and taps the tab. */
    private Activity workspace(String navs, int tab) {
        RuntimeEnvironment.getApplication().getSharedPreferences("conf", 0).edit().putBoolean("first", false).commit();
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"navs\":[" + navs + "]}]}", EMPLOYEE);
        backend.answer("GET", API + "employee", EMPLOYEE);
        Intent routed = route(backend);
        assertEquals(CloudMainTab.class.getName(), routed.getComponent().getClassName());
        assertEquals(3, ((UserInfoRoles) routed.getSerializableExtra("userInfoRoles")).getId());
        Activity workspace = open(routed);
        idle(500);
        Screens.ripple(workspace.findViewById(tab));
        idle(500);
        return workspace;
    }

    private Intent auditIntent(String fiuuid, String type) {
        backend.answer("GET", API + "oa/form-value/88", FORM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.jswcrm.ui.ContractAuditActivity.class);
        intent.putExtra("fiuuid", fiuuid);
        intent.putExtra("type", type);
        intent.putExtra("style", "customer");
        return intent;
    }

    /** Taps "驳回", types the reason in the reject screen and hands its result back. */
    private void rejectWith(Activity audit, String reason) {
        Screens.idle(audit, 50);
        Screens.assertRoom(audit.findViewById(com.example.jswcrm.R.id.audit_no));
        Screens.ripple(audit.findViewById(com.example.jswcrm.R.id.audit_no));
        org.robolectric.shadows.ShadowActivity.IntentForResult toReject = shadowOf(audit).getNextStartedActivityForResult();
        Activity reject = open(toReject.intent);
        ((EditText) reject.findViewById(com.example.jswcrm.R.id.reject_content)).setText(reason);
        Screens.idle(reject, 50);
        View send = Screens.withText(reject.getWindow().getDecorView(), "提交");
        Screens.assertRoom(reject.findViewById(com.example.jswcrm.R.id.reject_content), send);
        send.performClick();
        shadowOf(audit).receiveResult(toReject.intent, shadowOf(reject).getResultCode(), shadowOf(reject).getResultIntent());
        idle(500);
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

    /** Runs the main looper, its clock included (layout passes, animations), for about the given real milliseconds. */
    static void idle(int millis) {
        for (int i = 0; i < Math.max(1, millis / 10); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }


    /** The RippleView row holding a TextView with the text. */
    static View rowWithText(View root, String text) {
        View row = shownText(root, text);
        while (row != null && !(row instanceof RippleView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row;
    }

    /** The view with the id in the row of the TextView with the text (its nearest ancestor holding such a view). */
    static View inRow(View root, String text, int id) {
        View row = shownText(root, text);
        while (row != null && row.findViewById(id) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row == null ? null : row.findViewById(id);
    }

    private static View shownText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
