package com.example.cloudlibrary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cloudlibrary.ui.EmployeeTargetActivity;
import com.example.cloudlibrary.ui.PopupSubmitWindow;
import com.example.cloudlibrary.ui.SalesTargetActivity;
import com.example.cloudlibrary.ui.SalesTargetSettingActivity;
import com.example.control_library.MyTabButtonPlus;
import com.example.jswcrm.json.product.ProductListContentContent;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.example.cloudlibrary.WorkspaceTest.API;
import static com.example.cloudlibrary.WorkspaceTest.OK;
import static com.example.cloudlibrary.WorkspaceTest.idle;
import static com.example.testsupport.Screens.ripple;
import static com.example.cloudlibrary.WorkspaceTest.inRow;
import static com.example.cloudlibrary.WorkspaceTest.rowWithText;
import static com.example.stubserver.ProgramStart.open;
import static com.example.stubserver.ProgramStart.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CRM performance: dashboard, subordinates, sales targets and the sales report. */
@RunWith(RobolectricTestRunner.class)
public class CrmPerformanceTest {

    static final String EMPLOYEE = OK + "{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\","
            + "\"department_id\":11,\"is_main\":0,\"is_manager\":1,\"company_info\":{\"id\":3,\"company_name\":\"酒庄一号\"}}}}";
    static final String FOUNDER = OK + "{\"crmRole\":\"boss\",\"company\":{\"companyUUID\":\"c-1\",\"name\":\"酒庄一号\",\"operName\":\"李老板\"}}}";
    static final String ANALYSIS = OK + "{\"customer\":12,\"order\":5,\"contract\":3,\"visit\":{\"visit\":7,\"customer\":4},"
            + "\"sale\":{\"id\":41,\"amount\":500.0,\"saleUnit\":\"万元\",\"createTime\":1700000000000,\"sale\":{\"uuid\":\"sale-1\","
            + "\"name\":\"2026\",\"startTime\":\"2026-01-01\",\"endTime\":\"2026-03-31\",\"amount\":500.0,\"saleUnit\":\"万元\"}},"
            + "\"monthSale\":{\"amount\":200.0},\"amount\":{\"supplier\":50.0,\"end\":100.0,\"payment\":20.0},"
            + "\"employee\":{\"name\":\"小李\",\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-2\"},"
            + "\"sales\":[{\"name\":\"小李\",\"staffUuid\":\"s-2\",\"order\":3,\"sale\":{\"amount\":120.0}},"
            + "{\"name\":\"小王\",\"staffUuid\":\"s-3\",\"order\":1,\"sale\":{\"amount\":80.0}}]}}";
    static final String TARGETS = OK + "{\"content\":[{\"uuid\":\"sale-1\",\"name\":\"2026\",\"amount\":500,\"saleUnit\":\"万元\","
            + "\"startTime\":\"2026-01-01\",\"endTime\":\"2026-12-31\"}]}}";

    @Rule
    public final Backend backend = new Backend();

    /** The CRM tab shows my year target, the KPIs, the month's achievement and my subordinates; the target card opens my months. */
    @Test
    public void crmTabShowsTargetKpisAndMonth() {
        Activity tab = crmTab("{\"id\":6,\"title\":\"CRM\"}");

        String texts = Screens.texts(tab.findViewById(R.id.bottom_menuFrameLayout));
        assertTrue(texts, texts.contains("2026") && texts.contains("500.0") && texts.contains("万元"));
        assertTrue(texts, texts.contains("12") && texts.contains("7") && texts.contains("200.0元") && texts.contains("50.0元"));
        assertTrue(texts, texts.contains("小李") && texts.contains("120.0元") && texts.contains("2人"));
        Screens.idle(tab, 50);
        Screens.assertRoom(tab.findViewById(R.id.crm_client), tab.findViewById(R.id.crm_order), tab.findViewById(R.id.crm_visit),
                tab.findViewById(R.id.crm_more), tab.findViewById(R.id.oa_submit), tab.findViewById(R.id.department_cv));

        // the target card opens my target by month; "modify" has nothing to modify from here (it did throw)
        tab.findViewById(R.id.department_cv).performClick();
        Intent toMonths = shadowOf(tab).getNextStartedActivity();
        assertEquals(EmployeeTargetActivity.class.getName(), toMonths.getComponent().getClassName());
        backend.answer("GET", API + "sale-decompose/employee/41/month", OK + "[{\"year\":2026,\"month\":1,\"amount\":60.0,\"saleUnit\":\"万元\"}]}");
        EmployeeTargetActivity months = (EmployeeTargetActivity) open(toMonths);
        idle(300);
        String shown = Screens.texts(months.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2026的销售目标") && shown.contains("60.0万元"));
        months.settingMoney(null);
        assertNull(shadowOf(months).getNextStartedActivity());
    }

    /** The CRM tab's 更多 shows its entries 物流, 目标 and 会员 with room. */
    @Test
    public void crmMoreShowsItsEntries() {
        Activity tab = crmTab("{\"id\":6,\"title\":\"CRM\"}");
        ripple(tab.findViewById(R.id.crm_more));
        Activity more = open(shadowOf(tab).getNextStartedActivity());
        Screens.idle(more, 50);
        Screens.assertRoom(Screens.withText(more.findViewById(R.id.logistics_ll), "物流"),
                Screens.withText(more.findViewById(R.id.target_ll), "目标"), Screens.withText(more.findViewById(R.id.member_ll), "会员"));
    }

    /** "my subordinates" lists them with targets and orders; one opens with their own dashboard. */
    @Test
    public void subordinatesAreListedAndOneIsOpened() {
        Activity tab = crmTab("{\"id\":6,\"title\":\"CRM\"}");
        Screens.idle(tab, 50);
        Screens.assertRoom(tab.findViewById(R.id.subordinate_ll));
        tab.findViewById(R.id.subordinate_ll).performClick();
        Activity list = open(shadowOf(tab).getNextStartedActivity());
        String rows = Screens.texts(list.getWindow().getDecorView());
        assertTrue(rows, rows.contains("我的下属") && rows.contains("小李") && rows.contains("小王") && rows.contains("80.0元"));

        ripple(rowWithText(list.getWindow().getDecorView(), "小李"));
        Intent toOne = shadowOf(list).getNextStartedActivity();
        backend.answer("GET", API + "analysis", ANALYSIS);
        Activity one = open(toOne);
        idle(300);
        assertTrue(backend.request("GET", API + "analysis").url.endsWith("staffuuid=s-2"));
        String shown = Screens.texts(one.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小李") && shown.contains("500.0") && shown.contains("12"));
        assertEquals(View.VISIBLE, one.findViewById(R.id.target_modify).getVisibility()); // I manage them

        // "切换员工" picks another subordinate from a list of one row each
        backend.answer("GET", API + "company/subordinate", OK + "[{\"name\":\"小李\",\"staff_uuid\":\"s-2\",\"company_uuid\":\"c-1\"},"
                + "{\"name\":\"小王\",\"staff_uuid\":\"s-3\",\"company_uuid\":\"c-1\"}]}");
        one.findViewById(R.id.employee_switch).performClick();
        Activity picker = open(shadowOf(one).getNextStartedActivity());
        idle(300);
        Screens.idle(picker, 50);
        View decor = picker.getWindow().getDecorView();
        Screens.assertRoom(Screens.withText(decor, "小李"), Screens.withText(decor, "小王"));
    }

    /** The owner sets a new company target from the targets screen; products are required. */
    @Test
    public void ownerCreatesACompanyTarget() {
        SalesTargetActivity targets = targetsAsFounder();
        targets.findViewById(R.id.st_setting).performClick();
        ShadowActivity.IntentForResult toSetting = shadowOf(targets).getNextStartedActivityForResult();
        assertEquals(SalesTargetSettingActivity.class.getName(), toSetting.intent.getComponent().getClassName());

        backend.answer("POST", API + "sale", "{\"errCode\":0,\"msg\":\"设置成功\"}");
        SalesTargetSettingActivity setting = (SalesTargetSettingActivity) open(toSetting.intent);
        ((MyTabButtonPlus) setting.findViewById(R.id.sales_year)).setContent("2027");
        ((MyTabButtonPlus) setting.findViewById(R.id.sales_sTime)).setContent("2027-01-01 00:00");
        ((MyTabButtonPlus) setting.findViewById(R.id.sales_eTime)).setContent("2027-12-31 00:00");
        ((MyTabButtonPlus) setting.findViewById(R.id.sales_unit)).setContent("万元");
        setting.keepSetting(null);
        assertEquals("请选择目标产品", ShadowToast.getTextOfLatestToast());

        ProductListContentContent wine = new ProductListContentContent();
        wine.setProductName("干红2015");
        wine.setSelect(true);
        ProductListContentContent white = new ProductListContentContent();
        white.setProductName("白葡2018");
        white.setSelect(true);
        ArrayList<ProductListContentContent> picked = new ArrayList<>();
        picked.add(wine);
        picked.add(white);
        Intent products = new Intent();
        products.putExtra("content", picked);
        ripple(setting.findViewById(R.id.sales_product));
        ShadowActivity.IntentForResult toProducts = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals("1", toProducts.intent.getStringExtra("pType"));
        shadowOf(setting).receiveResult(toProducts.intent, Activity.RESULT_OK, products);
        Screens.idle(setting, 50);
        Screens.assertRoom(Screens.withText(setting.getWindow().getDecorView(), "干红2015"), Screens.withText(setting.getWindow().getDecorView(), "白葡2018"),
                setting.findViewById(R.id.sales_product));
        setting.keepSetting(null);
        idle(500);
        String body = backend.request("POST", API + "sale").bodyText();
        assertTrue(body, body.contains("\"name\":\"2027\"") && body.contains("\"saleUnit\":\"万元\"")
                && body.contains("\"companyUuid\":\"c-1\"") && body.contains("干红2015"));
        assertTrue(setting.isFinishing());
    }

    /** The company target breaks down into departments, a department into staff; a staff target is set (an empty amount once). */
    @Test
    public void targetIsBrokenDownAndAStaffTargetIsSet() {
        backend.answer("GET", API + "sale/sale-1/decompose?pid=0", OK + "{\"departmentSales\":["
                + "{\"department\":{\"id\":11,\"pid\":0,\"name\":\"销售一部\"},\"sale\":{\"sale\":{\"uuid\":\"sale-d1\",\"name\":\"2026\",\"amount\":300,\"saleUnit\":\"万元\"}}},"
                + "{\"department\":{\"id\":12,\"pid\":0,\"name\":\"销售二部\"},\"sale\":{\"sale\":{\"uuid\":\"sale-d2\",\"name\":\"2026\",\"amount\":200,\"saleUnit\":\"万元\"}}}],"
                + "\"staffSales\":[]}}");
        backend.answer("GET", API + "sale/sale-1/decompose?pid=11", OK + "{\"departmentSales\":[],\"staffSales\":["
                + "{\"staff\":{\"name\":\"小李\",\"staff_uuid\":\"s-2\",\"department_id\":11,\"post_code\":\"p-2\"},"
                + "\"sale\":{\"id\":21,\"sale\":{\"uuid\":\"sale-s2\",\"name\":\"2026\",\"amount\":100,\"saleUnit\":\"万元\"}}},"
                + "{\"staff\":{\"name\":\"小张\",\"staff_uuid\":\"s-4\",\"department_id\":11,\"post_code\":\"p-4\"},"
                + "\"sale\":{\"id\":22,\"sale\":{\"uuid\":\"sale-s4\",\"name\":\"2026\",\"amount\":80,\"saleUnit\":\"万元\"}}}]}}");
        SalesTargetActivity targets = targetsAsFounder();
        String shown = Screens.texts(targets.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2026年度销售任务：") && shown.contains("500万元")
                && shown.contains("销售一部") && shown.contains("300万元") && shown.contains("销售二部"));

        ripple(inRow(targets.getWindow().getDecorView(), "销售一部", R.id.target_content));
        idle(300);
        shown = Screens.texts(targets.getWindow().getDecorView());
        assertTrue(shown, shown.contains("<  销售一部") && shown.contains("小李") && shown.contains("100万元") && !shown.contains("销售二部"));
        // each staff row opens that employee's own months record
        for (String[] staff : new String[][]{{"小李", "21"}, {"小张", "22"}}) {
            ripple(inRow(targets.getWindow().getDecorView(), staff[0], R.id.target_content));
            assertEquals(staff[1], shadowOf(targets).getNextStartedActivity().getStringExtra("duuid"));
        }

        ripple(inRow(targets.getWindow().getDecorView(), "小李", R.id.modify_target));
        Intent toPopup = shadowOf(targets).getNextStartedActivity();
        backend.answer("POST", API + "sale/sale-1/decompose/sale-s2/employee", OK + "{\"uuid\":\"sale-s2\",\"amount\":150,\"saleUnit\":\"万元\"}}");
        PopupSubmitWindow popup = (PopupSubmitWindow) open(toPopup);
        popup.popSend(null);
        for (Backend.Request sent : backend.requests()) {
            assertTrue(sent.toString(), !sent.method.equals("POST") || !sent.url.endsWith("/employee"));
        }
        ((EditText) popup.findViewById(R.id.pop_Content)).setText("150");
        popup.popSend(null);
        idle(500);
        String body = backend.request("POST", API + "sale/sale-1/decompose/sale-s2/employee").bodyText();
        assertTrue(body, body.contains("\"amount\":\"150\"") && body.contains("\"staffUuid\":\"s-2\"") && body.contains("\"name\":\"小李\""));
        assertTrue(popup.isFinishing());

        // the breadcrumb goes back up to the company level
        ripple(rowWithText(targets.getWindow().getDecorView(), "<  2026"));
        idle(300);
        shown = Screens.texts(targets.getWindow().getDecorView());
        assertTrue(shown, shown.contains("销售二部") && !shown.contains("<  销售一部"));
        // the system recreates the screen, and with it the breakdown, from the saved state
        Activity again = Robolectric.buildActivity(SalesTargetActivity.class, targets.getIntent()).setup().recreate().get();
        idle(500);
        shown = Screens.texts(again.getWindow().getDecorView());
        assertTrue(shown, shown.contains("销售一部") && shown.contains("销售二部"));
    }

    /** The report tab asks for the report password; a wrong one keeps it locked, the right one opens it. */
    @Test
    public void salesReportOpensWithTheRightPasswordOnly() {
        Activity tab = workspace("{\"id\":8,\"title\":\"报表\"}", EMPLOYEE, R.id.bottom_menu_rv4);
        assertEquals("https://report.shop.example/#/report/result/" + SignIn.ACCESS_TOKEN,
                shadowOf((android.webkit.WebView) tab.findViewById(R.id.webview)).getLastLoadedUrl());
        View lock = tab.findViewById(R.id.password_ll);
        assertEquals(View.VISIBLE, lock.getVisibility());

        backend.answer("POST", "https://203.0.113.10:37777/report-valid/check", "{\"errCode\":1,\"msg\":\"密码错误\"}");
        type(tab, "111111");
        assertTrue(backend.request("POST", "https://203.0.113.10:37777/report-valid/check").bodyText().contains("\"password\":\"111111\""));
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        backend.answer("POST", "https://203.0.113.10:37777/report-valid/check", OK + "null}");
        type(tab, "246810");
        assertEquals(View.GONE, lock.getVisibility());
    }

    // ---- helpers ----

    private Activity crmTab(String navs) {
        backend.answer("GET", "https://203.0.113.23:37777/api/analysis", ANALYSIS);
        backend.answer("GET", "https://api.example/public/department/chargeDepartment", OK + "[]}");
        return workspace(navs, EMPLOYEE, R.id.bottom_menu_rv3);
    }

    private Activity workspace(String navs, String employee, int tabId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("conf", 0).edit().putBoolean("first", false).commit();
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"navs\":[" + navs + "]}]}", employee);
        backend.answer("GET", API + "employee", employee);
        Intent routed = route(backend);
        assertEquals(CloudMainTab.class.getName(), routed.getComponent().getClassName());
        Activity tab = open(routed);
        idle(500);
        ripple(tab.findViewById(tabId));
        idle(500);
        return tab;
    }

    /** The targets screen as the founder dashboard's "目标管理" opens it. */
    private SalesTargetActivity targetsAsFounder() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", FOUNDER);
        backend.answer("GET", API + "sale", TARGETS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesTargetActivity.class);
        intent.putExtra("level", "company");
        SalesTargetActivity targets = (SalesTargetActivity) open(intent);
        idle(500);
        return targets;
    }

    /** Types the digits on the report's own keypad. */
    private static void type(Activity tab, String digits) {
        ViewGroup keyboard = tab.findViewById(R.id.custom_key_board);
        for (char digit : digits.toCharArray()) {
            keyboard.findViewWithTag(String.valueOf(digit)).performClick();
        }
        idle(500);
    }
}
