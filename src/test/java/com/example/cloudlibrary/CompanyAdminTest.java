package com.example.cloudlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Company administration: a founder maintains departments, posts and employees from FounderActivity. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAdminTest {

    static final String ENGINE = "https://engine-api.example/public/company";
    static final String H10 = "https://203.0.113.10:37777";
    static final String FOUNDER = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"owner\",\"companyLevels\":[0],"
            + "\"company\":{\"companyUUID\":\"c-1\",\"name\":\"醇香酒业\",\"operName\":\"张三\",\"startDate\":1500000000000},"
            + "\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\"}}}";
    /** A staff page holding 王五 alone, and one holding 孙七 alone (the page after a first page). */
    static final String STAFF_WANG_WU = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
            + "{\"name\":\"王五\",\"staff_uuid\":\"s-5\",\"post_name\":\"销售\"}]}}";
    static final String STAFF_SUN_QI = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
            + "{\"name\":\"孙七\",\"staff_uuid\":\"s-7\",\"post_name\":\"司机\"}]}}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAsFounder() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"zhang\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", FOUNDER);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Departments are listed; a new one is refused without a name once, then sent with its pickers' choices. */
    @Test
    public void departmentIsAdded() throws Exception {
        backend.answer("GET", ENGINE + "/department?page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":1,\"name\":\"总经办\"},{\"id\":2,\"name\":\"市场部\"}]}}");
        backend.answer("POST", ENGINE + "/department", "{\"errCode\":0,\"msg\":\"添加成功\"}");
        Activity departments = fromMemberManagement(R.id.department_management);
        String texts = shown(departments);
        assertTrue(texts, texts.contains("部门管理") && texts.contains("总经办"));
        Screens.idle(departments, 50);
        View rows = departments.findViewById(R.id.mXRecyclerView);
        Screens.assertRoom(Screens.withText(rows, "总经办"), Screens.withText(rows, "市场部"), departments.findViewById(R.id.right_button));

        departments.findViewById(R.id.right_button).performClick();
        Activity form = open(shadowOf(departments).getNextStartedActivity());
        assertTrue(shown(form), shown(form).contains("添加部门"));
        Screens.idle(form, 10); // the department form alone, with room for its fields, pickers and 提交
        Screens.assertRoom(form.findViewById(R.id.department_name), form.findViewById(R.id.department_profiles), form.findViewById(R.id.rv_division_Director),
                form.findViewById(R.id.rv_Observer), form.findViewById(R.id.rv_superior_department), form.findViewById(R.id.submit_data));
        assertTrue(!form.findViewById(R.id.gw_name).isShown() && !form.findViewById(R.id.zw_name).isShown() && !form.findViewById(R.id.organization_num).isShown());
        Screens.ripple(form.findViewById(R.id.submit_data));
        assertEquals("请填写部门名称.", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.department_name)).setText("品控部");
        ((EditText) form.findViewById(R.id.department_profiles)).setText("管品质");
        pick(form, R.id.rv_division_Director, "staff", staff("王五", "s-5"));
        pick(form, R.id.rv_Observer, "staff", staff("赵六", "s-6"));
        pick(form, R.id.rv_superior_department, "department",
                new Gson().fromJson("{\"id\":1,\"name\":\"总经办\"}", com.example.cloudlibrary.json.department.DepartmentItem.class));
        assertEquals("总经办", ((TextView) form.findViewById(R.id.tv_superior_department)).getText().toString());
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();

        String body = backend.request("POST", ENGINE + "/department").bodyText();
        assertTrue(body, body.contains("\"name\":\"品控部\"") && body.contains("\"introduce\":\"管品质\"") && body.contains("\"pid\":1")
                && body.contains("\"charge\":\"s-5\"") && body.contains("\"observer_id\":\"s-6\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** A department edited without new picks keeps its superior (the details' pid) and its stored observer. */
    @Test
    public void departmentIsEditedKeepingItsParentAndObserver() throws Exception {
        backend.answer("GET", ENGINE + "/department?page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":22,\"name\":\"物流部\",\"introduce\":\"管发货\",\"charge\":\"s-5\",\"sort\":1,\"status\":1}]}}");
        backend.answer("GET", ENGINE + "/department", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"id\":22,\"pid\":21,\"name\":\"物流部\","
                + "\"charge\":\"s-5\",\"charge_name\":\"王五\",\"observer_id\":\"s-6\",\"observer_name\":\"赵六\"}}");
        backend.answer("POST", ENGINE + "/department", "{\"errCode\":0,\"msg\":\"修改成功\"}");
        Activity departments = fromMemberManagement(R.id.department_management);
        Screens.ripple(com.example.cloudlibrary.WorkspaceTest.inRow(departments.getWindow().getDecorView(), "物流部", R.id.rv_edit));
        Activity form = open(shadowOf(departments).getNextStartedActivity());
        assertTrue(backend.request("GET", ENGINE + "/department").url.endsWith("?id=22"));
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();

        String body = backend.request("POST", ENGINE + "/department").bodyText();
        assertTrue(body, body.contains("\"id\":22") && body.contains("\"pid\":21") && body.contains("\"charge\":\"s-5\"")
                && body.contains("\"observer_id\":\"s-6\""));
    }

    /** The staff list shows the company's employees and the search box narrows it. */
    @Test
    public void employeesAreListedAndSearched() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"name\":\"王五\",\"staff_uuid\":\"s-5\",\"post_name\":\"销售\"},{\"name\":\"赵六\",\"staff_uuid\":\"s-6\",\"post_name\":\"会计\"}]}}");
        Activity staff = fromMemberManagement(R.id.staff_management);
        String texts = shown(staff);
        assertTrue(texts, texts.contains("王五") && texts.contains("职位：销售"));
        Screens.idle(staff, 50);
        View rows = staff.findViewById(R.id.mXRecyclerView);
        Screens.assertRoom(Screens.withText(rows, "王五"), Screens.withText(rows, "赵六"), staff.findViewById(R.id.et_content));
        // pulling up at the end adds the next page below the first
        backend.answer("GET", ENGINE + "/staff?page=2", STAFF_SUN_QI);
        com.example.lovec.vintners.ResumeTest.pullUp(staff, rows);
        Screens.idle(staff, 100);
        texts = shown(staff);
        assertTrue(texts, texts.contains("王五") && texts.contains("孙七"));

        ((EditText) staff.findViewById(R.id.et_content)).setText("赵");
        idle();
        texts = shown(staff);
        assertTrue(texts, texts.contains("赵六") && !texts.contains("王五"));
    }

    /** The staff list's 组织架构 opens the org tree at the company's top departments (the directory synced before). */
    @Test
    public void orgTreeShowsTheTopDepartments() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[]}}");
        backend.answer("GET", "https://engine-api.example/public/app/department", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":3,\"pid\":0,\"name\":\"市场部\",\"company_uuid\":\"c-1\"}]}");
        backend.answer("GET", "https://engine-api.example/public/app/colleague_V2", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[]}");
        Activity staff = fromMemberManagement(R.id.staff_management);
        com.im.fragment.service.GetContactList.getInstance().getCompanyData(staff);
        for (int i = 0; i < 20 && com.im.fragment.service.GetContactList.getInstance().getDepartmenUserInfo(staff).isEmpty(); i++) {
            idle();
        }
        Screens.idle(staff, 10);
        Screens.assertRoom(staff.findViewById(R.id.organizational_structure));
        Screens.ripple(staff.findViewById(R.id.organizational_structure));
        Activity tree = open(shadowOf(staff).getNextStartedActivity());
        Screens.idle(tree, 100);
        View name = Screens.withText(tree.getWindow().getDecorView(), "市场部");
        Screens.assertRoom(name, Screens.withText(tree.getWindow().getDecorView(), "返回上一级"));
        assertTrue(shown(tree), shown(tree).contains("一共1条数据")); // the count on the last row
        assertFalse("a level with rows shows no no-data picture", tree.findViewById(R.id.mLoadingPage).isShown());
        while (!(name instanceof com.andexert.library.RippleView)) {
            name = (View) name.getParent();
        }
        assertEquals("the row's tappable ripple holds the name", R.id.rv_item, name.getId());
        // the system recreates the tree from its saved state
        Activity again = Robolectric.buildActivity(com.example.cloudlibrary.ui.founder.EmployeeOrganizationalStructureActivity.class, tree.getIntent())
                .setup().recreate().get();
        Screens.idle(again, 100);
        assertTrue(shown(again), shown(again).contains("市场部"));
    }

    /** A staff row's post code is picked from the codes of its department and post. */
    @Test
    public void postCodeIsPicked() throws Exception {
        backend.answer("GET", ENGINE + "/post_code", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[{\"post_code\":\"XS-01\"},{\"post_code\":\"XS-02\"}]}}");
        // the staff form's post code row opens it so
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.example.cloudlibrary.ui.founder.PostTypeListActivity.class);
        intent.putExtra("type", "code");
        intent.putExtra("department_id", 2);
        intent.putExtra("post_id", 4);
        Activity codes = open(intent);
        Screens.idle(codes, 100);
        assertTrue(backend.request("GET", ENGINE + "/post_code").url.contains("department_id=2&post_id=4"));
        View row = Screens.withText(codes.getWindow().getDecorView(), "XS-02");
        Screens.assertRoom(codes.findViewById(R.id.base_title), Screens.withText(codes.getWindow().getDecorView(), "XS-01"), row);
        // an empty next page keeps the codes on screen
        backend.answer("GET", ENGINE + "/post_code", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":[]}}");
        com.example.lovec.vintners.ResumeTest.pullUp(codes, codes.findViewById(R.id.mXRecyclerView));
        Screens.idle(codes, 100);
        assertTrue(backend.request("GET", ENGINE + "/post_code").url.endsWith("page=2"));
        assertEquals(View.GONE, codes.findViewById(R.id.mloadingPage).getVisibility());
        Screens.ripple((View) row.getParent());
        assertEquals(100, shadowOf(codes).getResultCode());
        assertEquals("XS-02", ((com.example.cloudlibrary.json.postType.PostCodeItem) shadowOf(codes).getResultIntent()
                .getSerializableExtra("PostCode")).getPost_code());
    }

    /** The staff picker (the staff form's reporter row opens it) adds the next page when pulled up at its end. */
    @Test
    public void staffPickerListsTheNextPage() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", STAFF_WANG_WU);
        backend.answer("GET", ENGINE + "/staff?page=2", STAFF_SUN_QI);
        Activity picker = open(new Intent(RuntimeEnvironment.getApplication(), com.example.cloudlibrary.ui.founder.PostTypeListActivity.class)
                .putExtra("type", "staff"));
        Screens.idle(picker, 100);
        com.example.lovec.vintners.ResumeTest.pullUp(picker, picker.findViewById(R.id.mXRecyclerView));
        Screens.idle(picker, 100);
        String texts = shown(picker);
        assertTrue(texts, texts.contains("王五") && texts.contains("孙七"));
    }

    /** A headcount row is listed and its delete goes to the headcount (establishment) endpoint, not the titles one. */
    @Test
    public void headcountRowIsDeleted() throws Exception {
        backend.answer("GET", ENGINE + "/establishment", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":9,\"department_name\":\"市场部\",\"post_name\":\"销售\",\"number\":5}]}}");
        backend.answer("DELETE", ENGINE + "/establishment?id=9", "{\"errCode\":0,\"msg\":\"删除成功\"}");
        Activity headcount = fromMemberManagement(R.id.organization_management);
        String texts = shown(headcount);
        assertTrue(texts, texts.contains("编制管理") && texts.contains("市场部-销售") && texts.contains("编制人数：5"));
        Screens.idle(headcount, 50);
        Screens.assertRoom(Screens.withText(headcount.getWindow().getDecorView(), "市场部-销售"), Screens.withText(headcount.findViewById(R.id.rv_delete), "删除"));

        Screens.ripple(headcount.findViewById(R.id.rv_delete));
        idle();
        backend.request("DELETE", ENGINE + "/establishment?id=9");
        for (Backend.Request request : backend.requests()) {
            assertTrue(request.url, !request.url.contains("/position"));
        }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** "公司管理" shows the company's logo and splash and its administrator row opens the administrator picker with the staff, each with their own avatar. */
    @Test
    public void companyBrandingAndAdministrator() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"name\":\"王五\",\"staff_uuid\":\"s-5\",\"company_uuid\":\"c-1\"},{\"name\":\"赵六\",\"staff_uuid\":\"s-6\",\"company_uuid\":\"c-1\"}]}}");
        Activity founder = open(new Intent(RuntimeEnvironment.getApplication(), com.example.lovec.vintners.ui.FounderActivity.class));
        Screens.ripple(founder.findViewById(R.id.company_management));
        Activity company = open(shadowOf(founder).getNextStartedActivity());
        assertTrue(shown(company), shown(company).contains("公司管理"));
        backend.request("GET", "http://company-files.example/c-1/logo/c-1.png");
        backend.request("GET", "http://company-files.example/c-1/splash/c-1.png");

        Screens.idle(company, 50);
        assertWords(company, R.id.upload_logo, R.id.rv_splash, R.id.setting_management);

        Screens.ripple(company.findViewById(R.id.setting_management));
        Intent picker = shadowOf(company).getNextStartedActivity();
        assertEquals("com.example.cloudlibrary.ui.founder.SelectSettingManagementActivity", picker.getComponent().getClassName());
        Activity admins = open(picker);
        Screens.idle(admins, 50);
        View rows = admins.findViewById(R.id.mXRecyclerView);
        Screens.assertRoom(Screens.withText(rows, "王五"), Screens.withText(rows, "赵六"));
        Screens.idle(admins, 300);
        backend.request("GET", "http://files.example/c-1/face/s-5.png");
        backend.request("GET", "http://files.example/c-1/face/s-6.png");
    }

    /** A post takes its category from the category list, where a new category is added first; then it is sent. */
    @Test
    public void postIsAddedWithItsCategory() throws Exception {
        backend.answer("GET", ENGINE + "/post?page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":4,\"name\":\"销售代表\",\"post_category_id\":1}]}}");
        backend.answer("GET", ENGINE + "/post_category", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":2,\"name\":\"职能类\"}]}");
        backend.answer("POST", ENGINE + "/post_category", "{\"errCode\":0,\"msg\":\"类别已添加\"}");
        backend.answer("POST", ENGINE + "/post", "{\"errCode\":0,\"msg\":\"岗位已添加\"}");
        Activity posts = fromMemberManagement(R.id.post_management);
        assertTrue(shown(posts), shown(posts).contains("岗位管理") && shown(posts).contains("销售代表"));

        posts.findViewById(R.id.right_button).performClick();
        Activity form = open(shadowOf(posts).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.gw_name)).setText("会计");
        ((EditText) form.findViewById(R.id.gw_explain)).setText("管账");
        Screens.ripple(form.findViewById(R.id.select_type));
        Intent toCategories = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity categories = open(toCategories);
        assertTrue(shown(categories), shown(categories).contains("岗位类别") && shown(categories).contains("职能类"));

        categories.findViewById(R.id.right_button).performClick();
        Activity category = open(shadowOf(categories).getNextStartedActivity());
        ((EditText) category.findViewById(R.id.gw_name)).setText("财务类");
        ((EditText) category.findViewById(R.id.gw_explain)).setText("财务岗位");
        Screens.ripple(category.findViewById(R.id.submit_data));
        idle();
        String sent = backend.request("POST", ENGINE + "/post_category").bodyText();
        assertTrue(sent, sent.contains("\"name\":\"财务类\"") && sent.contains("\"introduce\":\"财务岗位\""));
        assertTrue(category.isFinishing());

        Screens.ripple(categories.findViewById(R.id.select_post));
        assertTrue(categories.isFinishing());
        shadowOf(form).receiveResult(toCategories, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("职能类", ((TextView) form.findViewById(R.id.gw_type)).getText().toString());
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();
        sent = backend.request("POST", ENGINE + "/post").bodyText();
        assertTrue(sent, sent.contains("\"name\":\"会计\"") && sent.contains("\"introduce\":\"管账\"") && sent.contains("\"id\":2"));
        assertEquals("岗位已添加", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** A post row opens filled in, and saving it sends the edit for that post (its own id) with its category. */
    @Test
    public void postIsEdited() throws Exception {
        backend.answer("GET", ENGINE + "/post?page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":4,\"name\":\"销售代表\",\"introduce\":\"跑市场\",\"post_category_id\":1,\"sort\":2,\"status\":1}]}}");
        backend.answer("PUT", ENGINE + "/post", "{\"errCode\":0,\"msg\":\"修改成功\"}");
        Activity posts = fromMemberManagement(R.id.post_management);
        Screens.idle(posts, 50);
        Screens.ripple(posts.findViewById(R.id.rv_edit));
        Activity form = open(shadowOf(posts).getNextStartedActivity());
        assertEquals("跑市场", ((EditText) form.findViewById(R.id.gw_explain)).getText().toString());
        ((EditText) form.findViewById(R.id.gw_name)).setText("大客户代表");
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();
        String sent = backend.request("PUT", ENGINE + "/post").bodyText();
        assertTrue(sent, sent.contains("\"id\":4") && sent.contains("\"post_category_id\":1") && sent.contains("\"name\":\"大客户代表\""));
    }

    /** Each row of the post category list (post form → 岗位类别) deletes its own category. */
    @Test
    public void postCategoryIsDeletedByItsRow() throws Exception {
        backend.answer("GET", ENGINE + "/post_category", "{\"errCode\":0,\"msg\":\"OK\",\"content\":[{\"id\":2,\"name\":\"职能类\"},{\"id\":3,\"name\":\"销售类\"}]}");
        backend.answer("DELETE", ENGINE + "/post_category", "{\"errCode\":0,\"msg\":\"已删除\"}");
        Activity categories = open(new Intent(RuntimeEnvironment.getApplication(), com.example.cloudlibrary.ui.founder.PostTypeListActivity.class)
                .putExtra("type", "post"));
        Screens.idle(categories, 100);
        for (String[] category : new String[][]{{"职能类", "2"}, {"销售类", "3"}}) {
            Screens.ripple(com.example.cloudlibrary.WorkspaceTest.inRow(categories.getWindow().getDecorView(), category[0], R.id.rv_delete));
            idle();
            assertTrue(backend.requests().toString(), backend.request("DELETE", ENGINE + "/post_category").url.endsWith("?id=" + category[1]));
        }
    }

    /** A title row opens filled in, and saving it sends the edit (with the title's id) to the titles endpoint. */
    @Test
    public void titleIsEdited() throws Exception {
        backend.answer("GET", ENGINE + "/position?page=0", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":3,\"name\":\"经理\",\"introduce\":\"带队\",\"sort\":1,\"status\":1}]}}");
        backend.answer("PUT", ENGINE + "/position", "{\"errCode\":0,\"msg\":\"修改成功\"}");
        Activity titles = fromMemberManagement(R.id.posts_management);
        assertTrue(shown(titles), shown(titles).contains("职务管理") && shown(titles).contains("经理"));
        Screens.idle(titles, 50);
        Screens.assertRoom(Screens.withText(titles.getWindow().getDecorView(), "经理"), Screens.withText(titles.findViewById(R.id.rv_edit), "编辑"));

        Screens.ripple(titles.findViewById(R.id.rv_edit));
        Activity form = open(shadowOf(titles).getNextStartedActivity());
        assertTrue(shown(form), shown(form).contains("修改职务"));
        assertEquals("带队", ((EditText) form.findViewById(R.id.zw_introduction)).getText().toString());
        ((EditText) form.findViewById(R.id.zw_name)).setText("总经理");
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();
        String sent = backend.request("PUT", ENGINE + "/position").bodyText();
        assertTrue(sent, sent.contains("\"id\":3") && sent.contains("\"name\":\"总经理\"") && sent.contains("\"introduce\":\"带队\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** Editing a headcount row opens it filled in and saves it as that row (its id), not as a new one. */
    @Test
    public void headcountRowIsEdited() throws Exception {
        backend.answer("GET", ENGINE + "/establishment", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":9,\"department_id\":2,\"department_name\":\"市场部\",\"post_id\":4,\"post_name\":\"销售\",\"number\":5}]}}");
        backend.answer("POST", ENGINE + "/establishment", "{\"errCode\":0,\"msg\":\"保存成功\"}");
        Activity headcount = fromMemberManagement(R.id.organization_management);
        Screens.ripple(headcount.findViewById(R.id.rv_edit));
        Activity form = open(shadowOf(headcount).getNextStartedActivity());
        String texts = shown(form);
        assertTrue(texts, texts.contains("修改编制") && texts.contains("市场部") && texts.contains("销售"));
        EditText number = (EditText) form.findViewById(R.id.organization_num);
        assertEquals("5", number.getText().toString());

        number.setText("8");
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();
        String sent = backend.request("POST", ENGINE + "/establishment").bodyText();
        assertTrue(sent, sent.contains("\"id\":9") && sent.contains("\"department_id\":2") && sent.contains("\"post_id\":4")
                && sent.contains("\"number\":\"8\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** A new employee without an account is sent with the department/post row and reporter picked for them. */
    @Test
    public void staffIsAdded() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", STAFF_WANG_WU);
        backend.answer("POST", ENGINE + "/staff", "{\"errCode\":0,\"msg\":\"添加成功\"}");
        Activity staffList = fromMemberManagement(R.id.staff_management);
        staffList.findViewById(R.id.right_button).performClick();
        Activity form = open(shadowOf(staffList).getNextStartedActivity());
        assertTrue(shown(form), shown(form).contains("添加员工") && shown(form).contains("暂不添加"));

        ((EditText) form.findViewById(R.id.et_name)).setText("钱七");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) form.findViewById(R.id.et_id)).setText("330100199001010011");
        android.support.v7.widget.RecyclerView accounts = (android.support.v7.widget.RecyclerView) form.findViewById(R.id.rg_RecyclerView);
        Screens.idle(form, 50);
        Screens.assertRoom(Screens.withText(accounts, "暂不添加"), Screens.withText(accounts, "手动添加账号"));
        accounts.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, form.findViewById(R.id.ll_account).getVisibility());
        Screens.ripple(form.findViewById(R.id.rv_select));
        Screens.idle(form, 50);
        View reporter = Screens.withText(form.findViewById(R.id.select_object), "选择汇报对象"); // below the department row the form scrolls to
        reporter.requestRectangleOnScreen(new android.graphics.Rect(0, 0, reporter.getWidth(), reporter.getHeight()), true);
        Screens.idle(form, 10);
        Screens.assertRoom(reporter);
        pick(form, inRow(form, R.id.rv_department), "department",
                new Gson().fromJson("{\"id\":2,\"name\":\"市场部\"}", com.example.cloudlibrary.json.department.DepartmentItem.class));
        Screens.idle(form, 500);
        pick(form, inRow(form, R.id.rv_post), "posts",
                new Gson().fromJson("{\"id\":4,\"name\":\"销售\"}", com.example.cloudlibrary.json.postType.PostListItem.class));
        pick(form, R.id.select_object, "staff", staff("王五", "s-5"));
        Screens.idle(form, 500);
        inRow(form, R.id.select_zd).performClick();
        String texts = shown(form);
        assertTrue(texts, texts.contains("市场部") && texts.contains("销售") && texts.contains("王五"));

        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();
        String sent = backend.request("POST", ENGINE + "/staff").bodyText();
        assertTrue(sent, sent.contains("\"name\":\"钱七\"") && sent.contains("\"phone\":\"13900000001\"")
                && sent.contains("\"idCard\":\"330100199001010011\"") && sent.contains("\"staff_uuid\":\"s-5\"")
                && sent.contains("市场部") && sent.contains("\"type\":\"0\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** An employee row opens filled in from their details, and the change is sent for that employee. */
    @Test
    public void staffIsEdited() throws Exception {
        backend.answer("GET", ENGINE + "/staff?page=1", STAFF_WANG_WU);
        backend.answer("GET", "https://engine-api.example/public/personnel/detail?staff_uuid=s-5", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{"
                + "\"staff_uuid\":\"s-5\",\"staff\":{\"name\":\"王五\",\"phone\":\"13700000005\",\"id_card\":\"330100198001010055\",\"report_name\":\"张三\"},"
                + "\"department_posts\":[{\"department_id\":2,\"department_name\":\"市场部\",\"post_id\":4,\"post_name\":\"销售\"}]}}");
        backend.answer("PUT", ENGINE + "/staff_edit", "{\"errCode\":0,\"msg\":\"修改成功\"}");
        Activity staffList = fromMemberManagement(R.id.staff_management);
        Screens.ripple(staffList.findViewById(R.id.rv_edit));
        Activity form = open(shadowOf(staffList).getNextStartedActivity());
        Screens.idle(form, 100);
        String texts = shown(form);
        assertTrue(texts, texts.contains("修改员工") && texts.contains("张三") && texts.contains("市场部"));
        assertEquals("13700000005", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13700000006");
        // moving the post to another department keeps the old assignment beside the new one
        pick(form, inRow(form, R.id.rv_department), "department",
                new Gson().fromJson("{\"id\":3,\"name\":\"财务部\"}", com.example.cloudlibrary.json.department.DepartmentItem.class));
        Screens.ripple(form.findViewById(R.id.submit_data));
        idle();
        String sent = backend.request("PUT", ENGINE + "/staff_edit").bodyText();
        assertTrue(sent, sent.contains("\"staff_uuid\":\"s-5\"") && sent.contains("\"phone\":\"13700000006\"")
                && sent.contains("\"id_card\":\"330100198001010055\"") && sent.contains("\"department_id\":2")
                && sent.contains("\"department_id\":3"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /**
     * A user without a company opens 企业入驻 in the "me" tab, photographs the licence (stored in the bucket, read by the
     * server, matched in the registry) and the legal person's ID card (read and shown for checking), uploads the ID-in-hand
     * photo and creates the company with what was recognised.
     */
    @Test
    public void enterpriseIsRegistered() throws Exception {
        backend.reset();
        SignIn.as(backend, "{\"uid\":8,\"username\":\"li\",\"member\":{\"phone\":\"13800000001\"},\"authorities\":[]}", null);
        backend.answer("POST", H10 + "/api/upload", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"name\":\"醇香酒业有限公司\",\"regNum\":\"330100000012345\"}}");
        backend.answer("GET", H10 + "/api/company/detail", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"keyNo\":\"k-77\",\"name\":\"醇香酒业有限公司\"}}");
        backend.answer("POST", H10 + "/api/company/join", "{\"errCode\":0,\"msg\":\"企业创建成功\"}");
        android.support.v7.app.AppCompatActivity home = (android.support.v7.app.AppCompatActivity) open(
                new Intent(RuntimeEnvironment.getApplication(), com.example.lovec.vintners.ui.MainActivity_.class));
        Screens.withText(home.findViewById(R.id.main_tabs), "我的").performClick();
        idle();
        home.findViewById(R.id.activitypersonalcenter_qiyeruzhu).performClick();
        Activity register = open(next(home, "com.example.jswcrm.ui.CreateEnterpriseActivity"));
        Screens.idle(register, 50);
        assertWords(register, R.id.company_name, R.id.legal_person_name, R.id.handheld_id_card, R.id.create_comapny);

        photograph(register, R.id.company_name);
        Intent company = waitForStart(register, "com.example.jswcrm.ui.ComapnyDetailsActivity");
        assertEquals("k-77", company.getStringExtra("KeyNo"));
        assertEquals("醇香酒业有限公司", ((TextView) register.findViewById(R.id.company_name_tv)).getText().toString());
        assertTrue(backend.request("GET", H10 + "/api/company/detail").url.endsWith("name=" + java.net.URLEncoder.encode("醇香酒业有限公司", "UTF-8")));
        String read = backend.request("POST", H10 + "/api/upload").bodyText();
        assertTrue(read, read.contains("\"type\":\"business\"") && read.contains("http://crm-files.oss.example/CRM/Authentication/business/"));

        backend.answer("POST", H10 + "/api/upload", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"name\":\"李四\",\"sex\":\"男\",\"num\":\"330100197001010099\"}}");
        photograph(register, R.id.legal_person_name);
        Activity card = open(waitForStart(register, "com.example.jswcrm.ui.RealNameAuthenticationActivity"));
        assertTrue(shown(card), shown(card).contains("李四") && shown(card).contains("330100197001010099"));
        // a retaken photo is read again and its details replace the first ones
        backend.answer("POST", H10 + "/api/upload", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"name\":\"王五\",\"sex\":\"男\",\"num\":\"330100198001010011\"}}");
        Screens.idle(card, 50);
        Screens.assertRoom(card.findViewById(R.id.remake_card_img));
        Screens.touch(card.findViewById(R.id.remake_card_img));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent camera = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)));
        waitFor(() -> shown(card).contains("王五") && shown(card).contains("330100198001010011"));
        backend.answer("POST", H10 + "/api/upload", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"name\":\"李四\",\"sex\":\"男\",\"num\":\"330100197001010099\"}}");
        Screens.ripple(card.findViewById(R.id.card_information_submit));
        assertTrue(card.isFinishing());
        read = backend.request("POST", H10 + "/api/upload").bodyText();
        assertTrue(read, read.contains("\"type\":\"card_face\"") && read.contains("/CRM/Authentication/card/"));

        Screens.ripple(register.findViewById(R.id.create_comapny));
        assertEquals("请上传法人手持身份证照后再试", ShadowToast.getTextOfLatestToast());
        photograph(register, R.id.handheld_id_card);
        Field cardImage = register.getClass().getDeclaredField("card_img");
        cardImage.setAccessible(true);
        waitFor(() -> cardImage.get(register) != null);
        Screens.ripple(register.findViewById(R.id.create_comapny));
        waitFor(register::isFinishing);
        String join = backend.request("POST", H10 + "/api/company/join").bodyText();
        assertTrue(join, join.contains("\"companyKeyNo\":\"k-77\"") && join.contains("\"businessRegNum\":\"330100000012345\"")
                && join.contains("\"cardNum\":\"330100197001010099\"") && join.contains("http://crm-files.oss.example/CRM/Authentication/handheld_card/"));
        String key = ((String) cardImage.get(register)).substring("http://crm-files.oss.example/".length());
        assertTrue(backend.object("http://crm-files.oss-cn-hangzhou.aliyuncs.com/" + key).length > 0);
        assertEquals("企业创建成功", ShadowToast.getTextOfLatestToast());
        next(register, "com.example.jswcrm.ui.CreateEnterpriseSuccessActivity");
    }

    /** After creating the company the token is refreshed, the modules are listed and the chosen ones are enabled. */
    @Test
    public void newCompanyChoosesItsModules() throws Exception {
        backend.answer("POST", "https://auth.company.example/oauth/token", "{\"access_token\":\"at-company\",\"token_type\":\"bearer\","
                + "\"refresh_token\":\"rt-company\",\"expires_in\":43199,\"scope\":\"read write\"}");
        backend.answer("GET", "https://203.0.113.1:37777/api/modules", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":\"m-1\",\"name\":\"客户管理\",\"checked\":false},{\"id\":\"m-2\",\"name\":\"仓库管理\",\"checked\":false}]}");
        backend.answer("POST", "https://203.0.113.1:37777/api/modules", "{\"errCode\":0,\"msg\":\"初始化成功\"}");
        Activity modules = open(new Intent(RuntimeEnvironment.getApplication(), com.example.jswcrm.ui.CreateEnterpriseSuccessActivity.class));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) modules.findViewById(R.id.crm_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3); // the two served and 酒商云, which is always on
        Screens.idle(modules, 50);
        Backend.Request refresh = backend.request("POST", "https://auth.company.example/oauth/token");
        assertTrue(refresh.url, refresh.url.endsWith("grant_type=refresh_token&refresh_token=" + SignIn.REFRESH_TOKEN));
        assertTrue(refresh.header("Authorization"), refresh.header("Authorization").startsWith("Basic "));
        assertEquals("bearer at-company", backend.request("GET", "https://203.0.113.1:37777/api/modules").header("Authorization").toLowerCase());
        assertTrue(shown(modules), shown(modules).contains("客户管理"));

        Screens.withText(modules.getWindow().getDecorView(), "客户管理").performClick();
        Screens.assertRoom(Screens.withText(modules.findViewById(R.id.create_comapny_success), "初始化"));
        Screens.ripple(modules.findViewById(R.id.create_comapny_success));
        waitFor(modules::isFinishing);
        String sent = backend.request("POST", "https://203.0.113.1:37777/api/modules").bodyText();
        assertTrue(sent, sent.contains("m-1") && !sent.contains("m-2"));
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a photo row; after the app's 4 s notice the camera opens and takes a picture. */
    private static void photograph(Activity screen, int row) throws Exception {
        Screens.ripple(screen.findViewById(row));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Runs the main looper until done (up to 20 s): uploads and answers arrive on other threads. */
    private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("not done in time; the backend got " + backend.requests(), done.call());
    }

    /** Waits until the screen starts the named activity (passing over others, such as the camera) and returns its Intent. */
    private Intent waitForStart(Activity from, String className) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next started activity of the named class (others started before it are passed over). */
    private static Intent next(Activity from, String className) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(className + " was not started");
    }


    private static Serializable staff(String name, String uuid) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"staff_uuid\":\"" + uuid + "\"}",
                com.example.jswcrm.json.staff.StaffListItemContent.class);
    }

    /** Taps a picker row and hands back what PostTypeListActivity returns for the tapped row. */
    private void pick(Activity form, int row, String type, Serializable picked) throws Exception {
        pick(form, form.findViewById(row), type, picked);
    }

    private void pick(Activity form, View row, String type, Serializable picked) throws Exception {
        Screens.ripple(row);
        Intent toPicker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.example.cloudlibrary.ui.founder.PostTypeListActivity", toPicker.getComponent().getClassName());
        assertEquals(type, toPicker.getStringExtra("type"));
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", picked);
        result.putExtras(bundle);
        shadowOf(form).receiveResult(toPicker, 100, result);
    }

    /** The view with this id in the first row of the staff form's department/post list. */
    private static View inRow(Activity form, int id) {
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) form.findViewById(R.id.mRecyclerView);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertNotNull("no row shown", row);
        return row.findViewById(id);
    }

    /** FounderActivity (where ActivityLoding sends a company owner) → "成员管理" → the entry. */
    private Activity fromMemberManagement(int entry) throws Exception {
        Activity founder = open(new Intent(RuntimeEnvironment.getApplication(), com.example.lovec.vintners.ui.FounderActivity.class));
        Screens.ripple(founder.findViewById(R.id.member_management));
        Activity hub = open(shadowOf(founder).getNextStartedActivity());
        Screens.idle(hub, 50);
        assertWords(hub, entry);
        Screens.ripple(hub.findViewById(entry));
        return open(shadowOf(hub).getNextStartedActivity());
    }

    /** Each control is laid out with room and shows a word. */
    public static void assertWords(Activity screen, int... ids) {
        for (int id : ids) {
            Screens.assertRoom(screen.findViewById(id));
            assertTrue(screen.getResources().getResourceEntryName(id), !Screens.texts(screen.findViewById(id)).isEmpty());
        }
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
