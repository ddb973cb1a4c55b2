package com.example.jswcrm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.base_library.userInfo.UserInformation;
import com.example.cloudlibrary.CloudMainTab;
import com.example.control_library.dslv.DragSortListView;
import com.example.jswcrm.ui.AddContactPersonActivity;
import com.example.jswcrm.ui.AddClientActivity;
import com.example.jswcrm.ui.ClientDetailsActivity;
import com.example.jswcrm.ui.ClientDetailsMoreActivity;
import com.example.jswcrm.ui.ClientGradeSettingActivity;
import com.example.jswcrm.ui.ClientPersonBelongingActivity;
import com.example.jswcrm.ui.ComapnyDetailsActivity;
import com.example.jswcrm.ui.CustomerHighSeasActivity;
import com.example.jswcrm.ui.MyClientActivity;
import com.example.jswcrm.ui.VisitClientListActivity;
import com.example.jswcrm.ui.VisitPlanListActivity;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;
import com.example.testsupport.SignIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.example.stubserver.ProgramStart.idle;
import static com.example.stubserver.ProgramStart.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CRM client and visit jobs, started from the CRM tab of the company workspace. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    static final String H1 = "https://203.0.113.1:37777/api/";
    static final String H10 = "https://203.0.113.10:37777/api/";
    static final String H23 = "https://203.0.113.23:37777/api/";
    static final String OK = "{\"errCode\":0,\"msg\":\"OK\",\"content\":";
    static final String DONE = "{\"errCode\":0,\"msg\":\"设置成功\"}";
    static final String CLIENT = "{\"customUuid\":\"cu-1\",\"name\":\"醇香酒行\",\"star\":4,\"level\":1,\"authStatus\":1,"
            + "\"company\":{\"companyUUID\":\"cc-1\",\"name\":\"醇香酒行\",\"operName\":\"王老板\",\"econKind\":\"个体\",\"address\":\"杭州市西湖区1号\"},"
            + "\"addresses\":[{\"id\":31,\"contentName\":\"门店\",\"address\":\"杭州市西湖区1号\",\"gps\":{\"latitude\":30.25,\"longitude\":120.15}}],"
            + "\"constants\":[{\"id\":41,\"realName\":\"王老板\",\"job\":\"店主\",\"information\":[{\"id\":51,\"type\":\"手机\",\"value\":\"13900000001\"}]}]}";
    static final String CLIENTS = OK + "{\"content\":[" + CLIENT + "]}}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signInAsEmployeeWithCrm() {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                        + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"key\":\"staff\",\"name\":\"销售\",\"navs\":[{\"id\":6,\"title\":\"CRM\"},{\"id\":4,\"title\":\"我的\"}]}]}",
                OK + "{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\",\"department_id\":2,\"company_info\":{\"id\":3}}}}");
        backend.answer("GET", H23 + "analysis", OK + "{\"customer\":12,\"order\":5,\"contract\":3,\"visit\":{\"visit\":7,\"customer\":4}}}");
        backend.answer("GET", "https://api.example/public/department/chargeDepartment", OK + "[]}");
        backend.answer("GET", H1 + "customer", CLIENTS);
        backend.answer("GET", H10 + "customer/cu-1", OK + CLIENT + "}");
    }

    /** CRM tab → my clients: the list shows my clients; the call button dials the contact's phone. */
    @Test
    public void myClientsAreListedAndCalled() {
        Activity clients = fromCrmTab(R.id.crm_client);
        assertEquals(MyClientActivity.class, clients.getClass());
        assertTrue(backend.request("GET", H1 + "customer").url.contains("page=0"));
        String texts = shown(clients);
        assertTrue(texts, texts.contains("醇香酒行") && texts.contains("杭州市西湖区1号") && texts.contains("王老板"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        find(clients.getWindow().getDecorView(), R.id.makeACall).performClick();
        Intent call = shadowOf(clients).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    /** Without the permission a call waits for it; the grant places the call once. */
    @Test
    public void aCallWaitsForThePermission() {
        Activity clients = fromCrmTab(R.id.crm_client);
        Screens.idle(clients, 50);
        View call = find(clients.getWindow().getDecorView(), R.id.makeACall);
        Screens.assertRoom(call);
        Screens.touch(call); // asks for the permission, and calls no one yet
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(clients).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clients.onRequestPermissionsResult(257, new String[]{Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000001", shadowOf(clients).getNextStartedActivity().getDataString());
        assertNull(shadowOf(clients).getNextStartedActivity());
    }

    /** My clients → public pool: the pool is listed, and a search sends the keyword. */
    @Test
    public void publicPoolIsListedAndSearched() {
        backend.answer("GET", H1 + "customer", CLIENTS);
        Activity clients = fromCrmTab(R.id.crm_client);
        Activity pool = next(clients, R.id.client_high_seas);
        assertEquals(CustomerHighSeasActivity.class, pool.getClass());
        assertTrue(backend.request("GET", H1 + "customer").url.contains("seas=true"));
        assertTrue(shown(pool), shown(pool).contains("醇香酒行"));

        EditText search = pool.findViewById(R.id.edit_dcsearch);
        search.requestFocus();
        search.setText("醇香");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(300);
        String url = backend.request("GET", H1 + "customer").url;
        assertTrue(url, url.contains("seas=true") && url.contains("keyword=%E9%86%87%E9%A6%99") && url.contains("page=0"));
    }

    /** My clients → add: the registry is searched; a company without a name is refused once, a named one is added. */
    @Test
    public void clientIsAddedFromTheRegistry() {
        backend.answer("GET", H1 + "company/search", OK + "[{\"name\":\"\",\"status\":\"在营\",\"startDate\":\"2012-01-01T00:00:00\"},"
                + "{\"name\":\"醇香酒业有限公司\",\"status\":\"存续\",\"startDate\":\"2010-05-01T00:00:00\"}]}");
        backend.answer("POST", H1 + "customer", OK + "{\"customUuid\":\"cu-9\",\"name\":\"醇香酒业有限公司\"}}");
        Activity clients = fromCrmTab(R.id.crm_client);
        Activity add = next(clients, R.id.addclient);
        assertEquals(AddClientActivity.class, add.getClass());
        EditText search = add.findViewById(R.id.client_search);
        search.requestFocus();
        search.setText("醇香");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(300);
        assertTrue(backend.request("GET", H1 + "company/search").url.contains("keyword=%E9%86%87%E9%A6%99"));
        assertTrue(shown(add), shown(add).contains("醇香酒业有限公司") && shown(add).contains("2010-05-01"));

        // the unnamed company: nothing is sent
        tap(add, "在营");
        Activity unnamed = open(shadowOf(add).getNextStartedActivity());
        assertEquals(ComapnyDetailsActivity.class, unnamed.getClass());
        Screens.ripple(unnamed.findViewById(R.id.company_details_add));
        idle(200);
        assertEquals("企业名称为空，无法添加", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("POST", H1 + "customer"));

        Screens.idle(add, 50);
        Screens.assertRoom(Screens.withText(rippleIn(rowOf(Screens.withText(add.getWindow().getDecorView(), "醇香酒业有限公司"))), "醇香酒业有限公司"));
        tap(add, "醇香酒业有限公司");
        Activity company = open(shadowOf(add).getNextStartedActivity());
        assertTrue(shown(company), shown(company).contains("醇香酒业有限公司") && shown(company).contains("成立日期：2010-05-01"));
        Screens.ripple(company.findViewById(R.id.company_details_add));
        idle(300);
        assertEquals("{\"name\":\"醇香酒业有限公司\"}", backend.request("POST", H1 + "customer").bodyText());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(company.isFinishing());
    }

    /** A client's details → add a contact (sent to /constant) and → all addresses, one set as primary. */
    @Test
    public void contactIsAddedAndAddressMadePrimary() {
        Activity details = clientDetails();
        String texts = shown(details);
        assertTrue(texts, texts.contains("醇香酒行") && texts.contains("法人：王老板") && texts.contains("地址(1)") && texts.contains("联系人(1)"));

        backend.answer("PUT", H10 + "customer/cu-1/constant", OK + CLIENT + "}");
        Activity contact = next(details, R.id.client_details_add_contact);
        ((EditText) contact.findViewById(R.id.contactPeroson_name)).setText("李经理");
        ((EditText) contact.findViewById(R.id.contactPeroson_post)).setText("采购");
        // two ways to reach the contact are added; the first is deleted and the one below it filled in
        for (String way : new String[]{"手机", "qq"}) {
            Screens.ripple(contact.findViewById(R.id.contactPeroson_add));
            Intent pick = shadowOf(contact).getNextStartedActivityForResult().intent;
            shadowOf(contact).receiveResult(pick, 0, new Intent().putExtra("type", way).putExtra("id", ""));
        }
        Screens.idle(contact, 50);
        View phoneRow = (View) Screens.withText(contact.findViewById(R.id.contactPeroson_list), "手机").getParent();
        Screens.assertRoom(phoneRow.findViewById(R.id.delete_img));
        Screens.touch(phoneRow.findViewById(R.id.delete_img));
        Screens.ripple(phoneRow.findViewById(R.id.delete_img));
        Screens.idle(contact, 50);
        Screens.assertRoom(Screens.withText(phoneRow, "删除"));
        Screens.ripple(phoneRow.findViewById(R.id.delete_contact_Information));
        Screens.idle(contact, 1000);
        View qqRow = (View) Screens.withText(contact.findViewById(R.id.contactPeroson_list), "qq").getParent();
        ((EditText) qqRow.findViewById(R.id.contact_Information_content)).setText("10001");
        Screens.ripple(contact.findViewById(R.id.contactPeroson_preservation));
        idle(300);
        String body = backend.request("PUT", H10 + "customer/cu-1/constant").bodyText();
        assertTrue(body, body.contains("\"realName\":\"李经理\"") && body.contains("\"job\":\"采购\""));
        assertTrue(body, body.contains("\"type\":\"qq\"") && body.contains("10001") && !body.contains("手机"));
        assertEquals(101, shadowOf(contact).getResultCode());

        backend.answer("GET", H23 + "customer/cu-1/address", OK + "[{\"id\":31,\"contentName\":\"门店\",\"address\":\"杭州市西湖区1号\"},"
                + "{\"id\":32,\"contentName\":\"仓库\",\"address\":\"杭州市余杭区9号\"}]}");
        backend.answer("PUT", H23 + "customer/cu-1/address/31/primary", "{\"errCode\":0,\"msg\":\"修改成功\"}");
        Activity addresses = next(details, R.id.client_details_addresses);
        backend.request("GET", H23 + "customer/cu-1/address");
        assertTrue(shown(addresses), shown(addresses).contains("门店") && shown(addresses).contains("杭州市西湖区1号"));
        View primary = rowOf(Screens.withText(addresses.getWindow().getDecorView(), "杭州市西湖区1号")).findViewById(R.id.address_primary);
        primary.performClick();
        idle(300);
        backend.request("PUT", H23 + "customer/cu-1/address/31/primary");
        assertEquals("主要地址", ((TextView) primary).getText().toString());
    }

    /** A client's details → more → add a superior: each candidate company shows its legal representative. */
    @Test
    public void superiorCandidatesShowTheirRepresentative() {
        Activity more = next(clientDetails(), R.id.client_details_more);
        backend.answer("GET", H1 + "customer", OK + "{\"content\":[{\"customUuid\":\"cu-2\",\"name\":\"醇香总店\",\"level\":1,"
                + "\"company\":{\"operName\":\"张总\",\"startDate\":\"2010-05-01\",\"status\":\"存续\"}}]}}");
        Activity candidates = next(next(more, R.id.more_add_superior_client), R.id.parentcustomer);
        idle(300);
        assertTrue(backend.request("GET", H1 + "customer").url.contains("level=1"));
        assertTrue(shown(candidates), shown(candidates).contains("醇香总店") && shown(candidates).contains("张总"));
    }

    /** A client's details → more → star grade (sent as "star"); the owner entry opens the staff to pick from. */
    @Test
    public void gradeAndOwnerAreSet() {
        backend.answer("POST", H10 + "customer/cu-1/star", DONE);
        backend.answer("GET", "https://engine-api.example/public/company/staff", OK + "{\"content\":["
                + "{\"name\":\"赵六\",\"staff_uuid\":\"s-6\",\"person_uuid\":\"p-6\",\"post_code\":\"sale\",\"post_name\":\"销售\",\"department_id\":2,\"department_name\":\"销售部\"}]}}");
        backend.answer("POST", H10 + "customer/cu-1/owner", DONE);
        Activity more = next(clientDetails(), R.id.client_details_more);
        assertEquals(ClientDetailsMoreActivity.class, more.getClass());
        Screens.idle(more, 50);
        Screens.assertRoom(Screens.withText(more.findViewById(R.id.customer_grade), "客户星级"),
                Screens.withText(more.findViewById(R.id.customer_belonging), "设置归属人"));

        Activity grade = next(more, R.id.customer_grade);
        assertEquals(ClientGradeSettingActivity.class, grade.getClass());
        ((RatingBar) grade.findViewById(R.id.ratingBar)).setRating(5);
        assertEquals("5星", ((TextView) grade.findViewById(R.id.stars_num)).getText().toString());
        Screens.idle(grade, 50);
        Screens.assertRoom(Screens.withText(grade.findViewById(R.id.submit), "提交"));
        Screens.ripple(grade.findViewById(R.id.submit));
        idle(300);
        assertEquals("{\"star\":\"5.0\"}", backend.request("POST", H10 + "customer/cu-1/star").bodyText());
        assertTrue(grade.isFinishing());

        Activity owner = next(more, R.id.customer_belonging);
        assertEquals(ClientPersonBelongingActivity.class, owner.getClass());
        assertTrue(backend.request("GET", "https://engine-api.example/public/company/staff").url.contains("page=1"));
        for (int i = 0; i < 50 && !shown(owner).contains("赵六"); i++) {
            idle(100);
        }
        assertTrue(shown(owner) + backend.requests(), shown(owner).contains("赵六") && shown(owner).contains("职位：销售"));
        Screens.idle(owner, 50);
        Screens.assertRoom(Screens.withText(rowOf(Screens.withText(owner.getWindow().getDecorView(), "赵六")).findViewById(R.id.item_onclick), "赵六"));
        tap(owner, "赵六");
        Screens.idle(owner, 500);
        View tick = rowOf(Screens.withText(owner.getWindow().getDecorView(), "赵六")).findViewById(R.id.select_img);
        assertEquals(View.VISIBLE, tick.getVisibility());
        Screens.assertRoom(tick, Screens.withText(owner.getWindow().getDecorView(), "确定"));
        owner.findViewById(R.id.right_button).performClick();
        for (int i = 0; i < 50 && (count("POST", H10 + "customer/cu-1/owner") == 0 || !owner.isFinishing()); i++) {
            idle(100);
        }
        String body = backend.request("POST", H10 + "customer/cu-1/owner").bodyText();
        assertTrue(body, body.contains("\"staffUUID\":\"s-6\"") && body.contains("\"operationName\":\"赵六\"")
                && body.contains("\"operationDepartmentName\":\"销售部\""));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(owner.isFinishing());
    }

    /** My clients → map: the clients near my position (the location setting) are listed; "100 km" asks with its radius and holds; a search then a pick shows the client's card. */
    @Test
    public void nearbyClientsAreShownOnTheMap() {
        com.baidu.location.BDLocation here = new com.baidu.location.BDLocation();
        here.setLatitude(30.2512);
        here.setLongitude(120.1513);
        here.setLocType(com.baidu.location.BDLocation.TypeGpsLocation);
        com.baidu.location.LocationClient.setStandInFix(here);
        String near = "{\"name\":\"醇香酒行\",\"customerUUID\":\"cu-1\",\"address\":\"杭州市西湖区1号\","
                + "\"distance\":200.0,\"gpsArray\":[{\"latitude\":30.25,\"longitude\":120.15}]},"
                + "{\"name\":\"老窖酒行\",\"customerUUID\":\"cu-2\",\"address\":\"杭州市上城区2号\","
                + "\"distance\":900.0,\"gpsArray\":[{\"latitude\":30.24,\"longitude\":120.16}]}";
        backend.answer("GET", H10 + "customer/gps", OK + "[" + near + "]}");
        backend.answer("GET", H10 + "customer/gps?lat=30.2512&lng=120.1513&radius=100000", OK + "[" + near
                + ",{\"name\":\"远山酒庄\",\"customerUUID\":\"cu-3\",\"address\":\"宁波市海曙区3号\","
                + "\"distance\":90000.0,\"gpsArray\":[{\"latitude\":29.87,\"longitude\":121.55}]}]}");
        Activity clients = fromCrmTab(R.id.crm_client);
        Activity map = next(clients, R.id.client_map);
        String url = backend.request("GET", H10 + "customer/gps").url;
        assertTrue(url, url.contains("lat=30.2512") && url.contains("lng=120.1513"));
        android.widget.ListView nearby = map.findViewById(R.id.address_list);
        String texts = Screens.texts(nearby.getAdapter().getView(0, null, nearby));
        assertTrue(texts, texts.contains("醇香酒行") && texts.contains("杭州市西湖区1号") && texts.contains("0.20km"));
        Screens.idle(map, 50);
        assertRows(nearby, "醇香酒行", "老窖酒行");
        Screens.assertRoom(map.findViewById(R.id.baidu_mapView), map.findViewById(R.id.client_search_content),
                Screens.withText(map.getWindow().getDecorView(), "100公里"), nearby.getChildAt(0));

        Screens.touch(Screens.withText(map.getWindow().getDecorView(), "100公里"));
        idle(300);
        assertTrue(backend.request("GET", H10 + "customer/gps").url.contains("radius=100000"));
        Screens.idle(map, 50);
        assertRows(nearby, "醇香酒行", "老窖酒行", "远山酒庄");
        // one fix per start: no later fix asks again without the radius
        Screens.idle(map, 2000);
        assertTrue("a later fix asked without the radius", backend.request("GET", H10 + "customer/gps").url.contains("radius=100000"));
        assertRows(nearby, "醇香酒行", "老窖酒行", "远山酒庄");

        // a search with the box focused, then a touch on the result shows its card in place of the list
        EditText search = map.findViewById(R.id.client_search_content);
        Screens.touch(search);
        search.setText("醇香");
        Screens.touch(map.findViewById(R.id.search_client));
        Screens.idle(map, 50);
        assertRows(nearby, "醇香酒行");
        assertTrue(search.hasFocus());
        Screens.touch(nearby.getChildAt(0));
        Screens.idle(map, 1000);
        backend.request("GET", H10 + "customer/cu-1");
        View card = map.findViewById(R.id.company_information);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(Screens.texts(card), Screens.texts(card).contains("醇香酒行") && Screens.texts(card).contains("13900000001"));
        Screens.assertRoom(Screens.withText(card, "导航到这里"), card.findViewById(R.id.dial_Phone), card.findViewById(R.id.comapny_Close));

        // 更多信息 brings the card's other actions; 新建联系人 opens the contact form for this client
        assertEquals(null, Screens.withText(card, "新建联系人"));
        View more = card.findViewById(R.id.further_information);
        Screens.assertRoom(Screens.withText(more, "更多信息"));
        Screens.touch(more);
        Screens.ripple(more);
        Screens.idle(map, 50);
        View contact = card.findViewById(R.id.create_new_contact);
        Screens.assertRoom(Screens.withText(contact, "新建联系人"), Screens.withText(card, "新建地址"), Screens.withText(card, "加入拜访路线"));
        Screens.touch(contact);
        Screens.ripple(contact);
        Intent form = shadowOf(map).getNextStartedActivity();
        assertEquals(AddContactPersonActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("cu-1", form.getStringExtra("id"));
        com.baidu.location.LocationClient.setStandInFix(null);
    }

    /** Fails unless the list's laid-out rows (its footer aside) are one for each name, in order. */
    private static void assertRows(android.widget.ListView list, String... names) {
        StringBuilder shown = new StringBuilder();
        int items = list.getCount() - list.getFooterViewsCount();
        for (int i = 0; i < list.getChildCount() && list.getFirstVisiblePosition() + i < items; i++) {
            String row = Screens.texts(list.getChildAt(i));
            shown.append(row, 0, row.indexOf('\n')).append(' ');
        }
        assertEquals(String.join(" ", names) + " ", shown.toString());
    }

    /** A client's details → visit: with my position (the location setting) near one of its two shops, the nearest shop's distance is shown. */
    @Test
    public void visitShowsDistanceToNearestShop() {
        String twoShops = CLIENT.replace("\"addresses\":[{\"id\":31,", "\"addresses\":[{\"id\":30,\"uuid\":\"a-far\",\"contentName\":\"仓库\","
                + "\"address\":\"杭州市余杭区9号\",\"gps\":{\"latitude\":30.30,\"longitude\":120.20}},{\"id\":31,\"uuid\":\"a-near\",");
        backend.answer("GET", H1 + "customer", OK + "{\"content\":[" + twoShops + "]}}");
        backend.answer("GET", H10 + "customer/cu-1", OK + twoShops + "}");
        com.baidu.location.BDLocation here = new com.baidu.location.BDLocation();
        here.setLatitude(30.2504);
        here.setLongitude(120.15);
        here.setCity("杭州市");
        here.setLocType(com.baidu.location.BDLocation.TypeGpsLocation);
        com.baidu.location.LocationClient.setStandInFix(here);
        try {
            Activity visit = next(clientDetails(), R.id.client_details_visit);
            assertEquals(com.example.jswcrm.ui.VisitClietnActivity.class, visit.getClass());
            idle(500);
            String distance = ((TextView) visit.findViewById(R.id.visit_client_distance)).getText().toString();
            assertTrue(distance, distance.endsWith("m") && !distance.contains("km") && Double.parseDouble(distance.replace("m", "")) < 100);
        } finally {
            com.baidu.location.LocationClient.setStandInFix(null);
        }
    }

    /** The workspace's "me" tab → my profile → face: the photo goes to the bucket as {company}/face/{staff}.png, then the face reset is sent. */
    @Test
    public void myFaceIsRegistered() {
        backend.answer("GET", "https://203.0.113.10:37777/jsw_api/public/app/staff_info", OK + "{\"uid\":\"7\",\"name\":\"安\",\"office\":[]}}");
        backend.answer("POST", H10 + "upload/reset-face-recognition.json", "{\"errCode\":0,\"msg\":\"OK\"}");
        Intent routed = new Intent(RuntimeEnvironment.getApplication(), CloudMainTab.class);
        routed.putExtra("userInfoRoles", (java.io.Serializable) UserInformation.getInstance().getUserInformationContent().getAuthorities().get(0));
        Activity tab = open(routed);
        ((CloudMainTab) tab).onComplete((RippleView) tab.findViewById(com.example.cloudlibrary.R.id.bottom_menu_rv5));
        idle(500);
        tab.findViewById(R.id.signin).performClick();
        Activity profile = open(shadowOf(tab).getNextStartedActivity());
        profile.findViewById(R.id.personaldata_faceRecognition).performClick();
        Activity face = open(shadowOf(profile).getNextStartedActivity());
        assertEquals(com.example.jswcrm.ui.FaceRecognitionActivity.class, face.getClass());

        Screens.ripple(face.findViewById(R.id.face_recognition));
        Intent camera = shadowOf(face).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < 100 && !face.isFinishing(); i++) {
            idle(100);
        }
        byte[] stored = backend.object("http://sample-bucket.oss-cn-hangzhou.aliyuncs.com/c-1/face/s-1.png");
        assertTrue(stored != null && stored.length > 0);
        assertEquals("{\"imageUrl\":\"http://sample-bucket.example/c-1/face/s-1.png\"}",
                backend.request("POST", H10 + "upload/reset-face-recognition.json").bodyText());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
    }

    /** CRM tab → visits: my visit history with duration, distance and whether it met the standard. */
    @Test
    public void visitHistoryIsListed() {
        backend.answer("GET", H23 + "customer-visit", OK + "{\"content\":[{\"operationCompanyName\":\"醇香酒行\","
                + "\"createTime\":1700000000000,\"duration\":35,\"distance\":120.0,\"standard\":true,\"status\":1}]}}");
        Activity visits = fromCrmTab(R.id.crm_visit);
        assertEquals(VisitClientListActivity.class, visits.getClass());
        assertTrue(backend.request("GET", H23 + "customer-visit").url.contains("page=0"));
        String texts = shown(visits);
        assertTrue(texts, texts.contains("醇香酒行") && texts.contains("拜访时长：35分") && texts.contains("离店距离：120m") && texts.contains("达标"));
    }

    /** Visits → route: today's planned clients, reordered and sent as the new order. */
    @Test
    public void routeIsReorderedAndSent() {
        backend.answer("GET", H23 + "customer-visit", OK + "{\"content\":[]}}");
        backend.answer("GET", H10 + "customer-visit-route", OK + "[{\"id\":1,\"customerName\":\"醇香酒行\",\"address\":\"杭州市西湖区1号\"},"
                + "{\"id\":2,\"customerName\":\"老李酒铺\",\"address\":\"杭州市余杭区9号\"}]}");
        backend.answer("POST", H10 + "customer-visit-route/sort", OK + "[{\"id\":2,\"customerName\":\"老李酒铺\"},{\"id\":1,\"customerName\":\"醇香酒行\"}]}");
        Activity visits = fromCrmTab(R.id.crm_visit);
        Screens.idle(visits, 50);
        Screens.assertRoom(visits.findViewById(R.id.client_map), Screens.withText(visits.getWindow().getDecorView(), "拜访分析"));
        visits.findViewById(R.id.client_map).performClick();
        Activity route = open(shadowOf(visits).getNextStartedActivity());
        assertEquals(VisitPlanListActivity.class, route.getClass());
        DragSortListView list = route.findViewById(R.id.mSortListView);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(shown(route), Screens.texts(list.getAdapter().getView(0, null, list)).contains("醇香酒行"));
        assertTrue(shown(route), Screens.texts(list.getAdapter().getView(1, null, list)).contains("老李酒铺"));

        dropListener(list).drop(1, 0);
        route.findViewById(R.id.vp_determine).performClick();
        idle(300);
        assertEquals("{\"ids\":[2,1]}", backend.request("POST", H10 + "customer-visit-route/sort").bodyText());
        assertEquals(101, shadowOf(route).getResultCode());
    }

    // ---- helpers ----

    /** My clients → the first client's details. */
    private Activity clientDetails() {
        Activity clients = fromCrmTab(R.id.crm_client);
        tap(clients, "醇香酒行");
        Activity details = open(shadowOf(clients).getNextStartedActivity());
        assertEquals(ClientDetailsActivity.class, details.getClass());
        return details;
    }

    /** Opens the workspace (CloudMainTab), switches to the CRM tab and taps one of its entries. */
    private Activity fromCrmTab(int entry) {
        // the Intent ActivityLoding builds for an employee whose role has navs
        Intent routed = new Intent(RuntimeEnvironment.getApplication(), CloudMainTab.class);
        routed.putExtra("userInfoRoles", (java.io.Serializable) UserInformation.getInstance().getUserInformationContent().getAuthorities().get(0));
        Activity tab = open(routed);
        ((CloudMainTab) tab).onComplete((RippleView) tab.findViewById(com.example.cloudlibrary.R.id.bottom_menu_rv3));
        idle(300);
        return next(tab, entry);
    }

    /** Taps the entry (a RippleView or a plain view) and opens the screen it starts. */
    private Activity next(Activity from, int entry) {
        View button = find(from.getWindow().getDecorView(), entry);
        assertNotNull("no entry " + entry, button);
        if (button instanceof RippleView) {
            Screens.ripple(button);
        } else {
            button.performClick();
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the entry opened nothing", next);
        return open(next);
    }

    private static View find(View root, int id) {
        View found = root.findViewById(id);
        return found;
    }


    /** Taps the row showing text: the row's RippleView with a listener, or else its nearest clickable view. */
    private static void tap(Activity screen, String text) {
        View view = Screens.withText(screen.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text + " in " + shown(screen), view);
        RippleView ripple = rippleIn(rowOf(view));
        if (ripple != null) {
            Screens.ripple(ripple);
            idle(100);
            return;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("the row of " + text + " does not react");
    }

    private static RippleView rippleIn(View view) {
        if (view instanceof RippleView && Screens.hasRippleListener((RippleView) view)) {
            return (RippleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RippleView found = rippleIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View rowOf(View view) {
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        return row;
    }


    private static DragSortListView.DropListener dropListener(DragSortListView list) {
        try {
            java.lang.reflect.Field listener = DragSortListView.class.getDeclaredField("dropListener");
            listener.setAccessible(true);
            return (DragSortListView.DropListener) listener.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    private static String shown(Activity screen) {
        return Screens.texts(screen.getWindow().getDecorView());
    }

    private int count(String method, String url) {
        int n = 0;
        for (Backend.Request request : backend.requests()) {
            if (request.method.equals(method) && (request.url.equals(url) || request.url.startsWith(url + "?"))) {
                n++;
            }
        }
        return n;
    }
}
