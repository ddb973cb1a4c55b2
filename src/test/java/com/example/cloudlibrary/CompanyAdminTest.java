package com.example.cloudlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company administration (issue 19): a founder maintains departments, posts and employees from FounderActivity. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAdminTest {

    static final String ENGINE = "http://engine-api.example/public/company";
    static final String FOUNDER = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"owner\",\"companyLevels\":[0],"
            + "\"company\":{\"companyUUID\":\"c-1\",\"name\":\"醇香酒业\",\"operName\":\"张三\",\"startDate\":1500000000000},"
            + "\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\"}}}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAsFounder() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"zhang\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", FOUNDER);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** J41: departments are listed; a new one is refused without a name once, then sent with its pickers' choices. */
    @Test
    public void departmentIsAdded() throws Exception {
        backend.answer("GET", ENGINE + "/department?page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":1,\"name\":\"总经办\"},{\"id\":2,\"name\":\"市场部\"}]}}");
        backend.answer("POST", ENGINE + "/department", "{\"errCode\":0,\"msg\":\"添加成功\"}");
        Activity departments = fromMemberManagement(R.id.department_management);
        String texts = shown(departments);
        assertTrue(texts, texts.contains("部门管理") && texts.contains("总经办"));

        departments.findViewById(R.id.right_button).performClick();
        Activity form = open(shadowOf(departments).getNextStartedActivity());
        assertTrue(shown(form), shown(form).contains("添加部门"));
        complete(form.findViewById(R.id.submit_data));
        assertEquals("请填写部门名称.", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.department_name)).setText("品控部");
        ((EditText) form.findViewById(R.id.department_profiles)).setText("管品质");
        pick(form, R.id.rv_division_Director, "staff", staff("王五", "s-5"));
        pick(form, R.id.rv_Observer, "staff", staff("赵六", "s-6"));
        pick(form, R.id.rv_superior_department, "department",
                new Gson().fromJson("{\"id\":1,\"name\":\"总经办\"}", com.example.cloudlibrary.json.department.DepartmentItem.class));
        assertEquals("总经办", ((TextView) form.findViewById(R.id.tv_superior_department)).getText().toString());
        complete(form.findViewById(R.id.submit_data));
        idle();

        String body = backend.request("POST", ENGINE + "/department").bodyText();
        assertTrue(body, body.contains("\"name\":\"品控部\"") && body.contains("\"introduce\":\"管品质\"") && body.contains("\"pid\":1")
                && body.contains("\"charge\":\"s-5\"") && body.contains("\"observer_id\":\"s-6\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** J42: the staff list shows the company's employees and the search box narrows it. */
    @Test
    public void employeesAreListedAndSearched() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"name\":\"王五\",\"staff_uuid\":\"s-5\",\"post_name\":\"销售\"},{\"name\":\"赵六\",\"staff_uuid\":\"s-6\",\"post_name\":\"会计\"}]}}");
        Activity staff = fromMemberManagement(R.id.staff_management);
        String texts = shown(staff);
        assertTrue(texts, texts.contains("王五") && texts.contains("职位：销售"));

        ((EditText) staff.findViewById(R.id.et_content)).setText("赵");
        idle();
        texts = shown(staff);
        assertTrue(texts, texts.contains("赵六") && !texts.contains("王五"));
    }

    /** J41: a headcount row is listed and its delete goes to the headcount (establishment) endpoint, not the titles one. */
    @Test
    public void headcountRowIsDeleted() throws Exception {
        backend.answer("GET", ENGINE + "/establishment", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":9,\"department_name\":\"市场部\",\"post_name\":\"销售\",\"number\":5}]}}");
        backend.answer("DELETE", ENGINE + "/establishment?id=9", "{\"errCode\":0,\"msg\":\"删除成功\"}");
        Activity headcount = fromMemberManagement(R.id.organization_management);
        String texts = shown(headcount);
        assertTrue(texts, texts.contains("编制管理") && texts.contains("市场部-销售") && texts.contains("编制人数：5"));

        complete(headcount.findViewById(R.id.rv_delete));
        idle();
        backend.request("DELETE", ENGINE + "/establishment?id=9");
        for (Backend.Request request : backend.requests()) {
            assertTrue(request.url, !request.url.contains("/position"));
        }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** J40: "公司管理" shows the company's logo and splash and its administrator row opens the administrator picker. */
    @Test
    public void companyBrandingAndAdministrator() throws Exception {
        Activity founder = open(new Intent(RuntimeEnvironment.getApplication(), com.example.lovec.vintners.ui.FounderActivity.class));
        complete(founder.findViewById(R.id.company_management));
        Activity company = open(shadowOf(founder).getNextStartedActivity());
        assertTrue(shown(company), shown(company).contains("公司管理"));
        backend.request("GET", "http://company-files.example/c-1/logo/c-1.png");
        backend.request("GET", "http://company-files.example/c-1/splash/c-1.png");

        complete(company.findViewById(R.id.setting_management));
        Intent picker = shadowOf(company).getNextStartedActivity();
        assertEquals("com.example.cloudlibrary.ui.founder.SelectSettingManagementActivity", picker.getComponent().getClassName());
    }

    private static Serializable staff(String name, String uuid) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"staff_uuid\":\"" + uuid + "\"}",
                com.example.jswcrm.json.staff.StaffListItemContent.class);
    }

    /** Taps a picker row and hands back what PostTypeListActivity returns for the tapped row. */
    private void pick(Activity form, int row, String type, Serializable picked) throws Exception {
        complete(form.findViewById(row));
        Intent toPicker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.example.cloudlibrary.ui.founder.PostTypeListActivity", toPicker.getComponent().getClassName());
        assertEquals(type, toPicker.getStringExtra("type"));
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", picked);
        result.putExtras(bundle);
        shadowOf(form).receiveResult(toPicker, 100, result);
    }

    /** FounderActivity (where ActivityLoding sends a company owner) → "成员管理" → the entry. */
    private Activity fromMemberManagement(int entry) throws Exception {
        Activity founder = open(new Intent(RuntimeEnvironment.getApplication(), com.example.lovec.vintners.ui.FounderActivity.class));
        complete(founder.findViewById(R.id.member_management));
        Activity hub = open(shadowOf(founder).getNextStartedActivity());
        complete(hub.findViewById(entry));
        return open(shadowOf(hub).getNextStartedActivity());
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

    /** Ends a RippleView's ripple, which is when the app's listener runs. */
    private static void complete(View ripple) throws Exception {
        assertNotNull(ripple);
        Field listener = RippleView.class.getDeclaredField("onCompletionListener");
        listener.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) listener.get(ripple)).onComplete((RippleView) ripple);
    }

    private static void idle() {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
