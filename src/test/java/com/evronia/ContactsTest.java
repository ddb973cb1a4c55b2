package com.evronia;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.example.data_library.staff.oa.CompanyInvited;
import com.example.lovec.vintners.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Colleagues, company invitations and the employee's contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    static final String EMPLOYEE = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\",\"office\":["
            + "{\"post_code\":\"10111\",\"post\":{\"id\":1,\"name\":\"销售\"},\"department\":{\"id\":3,\"name\":\"市场部\"}},"
            + "{\"post_code\":\"10222\",\"post\":{\"id\":2,\"name\":\"品酒师\"},\"department\":{\"id\":4,\"name\":\"品控部\"}}]}}}";
    static final String INVITED = "https://203.0.113.10:37777/jsw_api/public/app/invited";

    @Rule
    public final Backend backend = new Backend();

    Application app;

    @Before
    public void signedInAsEmployee() {
        app = RuntimeEnvironment.getApplication();
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", EMPLOYEE);
        shadowOf(app).clearNextStartedActivities();
    }

    /** A colleague's "send message" opens the chat as jsw+uid; an empty message is refused, a sent one is kept for the other user. */
    @Test
    public void chatWithAColleague() throws Exception {
        // the Intent a colleague row builds
        Intent intent = new Intent().setClassName(app, "com.evronia.contact.ColleagueDetailsActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", new Gson().fromJson("{\"uid\":42,\"name\":\"王五\",\"initials\":\"W\",\"staff_uuid\":\"s-42\"}",
                com.example.data_library.ColleagueContentList.class));
        bundle.putString("userId", "42");
        bundle.putString("name", "王五");
        intent.putExtras(bundle);
        Activity details = open(intent);
        Screens.ripple(details.findViewById(R.id.aliwx_btn_send_message));

        Intent toChat = shadowOf(details).getNextStartedActivity();
        assertNotNull(toChat);
        assertEquals("jsw42", toChat.getStringExtra("conversationId"));
        Activity chat = open(toChat);
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).contains("jsw42"));
        clickText(chat.getWindow().getDecorView(), "发送");
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(chat.getWindow().getDecorView()), !Screens.texts(chat.getWindow().getDecorView()).contains("jsw7:"));
        String text = "你好 " + System.nanoTime();
        findEditText(chat.getWindow().getDecorView()).setText(text);
        clickText(chat.getWindow().getDecorView(), "发送");
        assertTrue(Screens.texts(chat.getWindow().getDecorView()).contains("jsw7: " + text));

        // the colleague (the second IM user) finds the message in the same conversation
        Activity other = open(com.alibaba.mobileim.YWAPI.getIMKitInstance("jsw42", "YOUR_APP_KEY").getChattingActivityIntent("jsw7", "YOUR_APP_KEY"));
        String shown = Screens.texts(other.getWindow().getDecorView());
        assertTrue(shown, shown.contains("jsw7") && shown.contains("jsw7: " + text));
    }

    /** The message centre's 讨论 opens the IM friends (FragmentTabs_): the two friends A–Z and found by name; 创建组 / 加好友 open; 群聊 / 关注 open their pages. */
    @Test
    public void imFriendsAreListedAndManaged() throws Exception {
        com.alibaba.mobileim.YWIMKit im = com.evronia.sample.LoginSampleHelper.getInstance().getIMKit();
        assertNotNull("IM is not logged in", im);
        im.getContactService().addContact("jsw42", "YOUR_IM_APP_KEY", "王五", "", null);
        im.getContactService().addContact("jsw43", "YOUR_IM_APP_KEY", "李四", "", null);
        // the Intent MessageFragment's 讨论 row builds
        Activity tabs = open(new Intent().setClassName(app, "com.evronia.fragment.FragmentTabs_")
                .putExtra("loginSuccess", "loginSuccess").putExtra("tabChanged", ""));
        Screens.idle(tabs, 100);
        RecyclerView list = tabs.findViewById(R.id.user_name_list2);
        String texts = Screens.texts(list);
        assertTrue(texts, texts.startsWith("群聊\n关注\nL\njsw43\nW\njsw42"));
        // a tap on the 群聊 head row opens the groups
        tapRow(list, "群聊");
        Intent toGroups = shadowOf(tabs).getNextStartedActivity();
        assertEquals("com.evronia.contact.ContactProfileActivity_", toGroups.getComponent().getClassName());
        assertEquals("TribeFragment", toGroups.getStringExtra("type"));
        ((EditText) tabs.findViewById(R.id.edit_autosearch)).setText("李");
        Screens.idle(tabs, 50);
        String found = Screens.texts(list);
        assertTrue(found, found.contains("jsw43") && !found.contains("jsw42"));

        Screens.ripple((RippleView) tabs.findViewById(R.id.title_button));
        assertTrue(clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "加好友"));
        assertEquals(com.evronia.contact.FindContactActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        Screens.ripple((RippleView) tabs.findViewById(R.id.title_button));
        assertTrue(clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "创建组"));
        Intent newGroup = shadowOf(tabs).getNextStartedActivity();
        assertEquals(-1, newGroup.getIntExtra("tribe_id", 0));
        Activity invite = open(newGroup);
        Screens.idle(invite, 50);
        android.widget.ListView members = invite.findViewById(R.id.invite_tribe_list);
        assertEquals("王五\n李四\n", Screens.texts(members));
        Screens.assertRoom(members.getChildAt(0), members.getChildAt(1), invite.findViewById(R.id.invite_tribe_submit));
        ((EditText) invite.findViewById(R.id.invite_tribe_name)).setText("采购群");
        members.performItemClick(members.getChildAt(0), 0, 0);
        members.performItemClick(members.getChildAt(1), 1, 1);
        Screens.ripple(invite.findViewById(R.id.invite_tribe_submit));
        Screens.idle(invite, 50);
        assertEquals("创建群成功", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isFinishing());

        Activity groupList = open(toGroups);
        Screens.idle(groupList, 100);
        String groups = Screens.texts(groupList.getWindow().getDecorView());
        assertTrue(groups, groups.contains("创建群") && groups.contains("采购群") && !groups.contains("暂无群组"));
        Screens.assertRoom(Screens.withText(groupList.getWindow().getDecorView(), "采购群"));
        String followed = Screens.texts(open(new Intent().setClassName(app, "com.velrivex.activity.TopicFocusActivity_")).getWindow().getDecorView());
        assertTrue(followed, followed.contains("关注") && followed.contains("暂无关注"));
    }

    /** A friend's long press puts them on the black list and takes them off, and a remark renames and re-sorts them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp") // the window stays 480x800 while the finger is held
    public void imFriendIsBlockedAndRemarked() throws Exception {
        com.alibaba.mobileim.contact.IYWContactService im = com.evronia.sample.LoginSampleHelper.getInstance().getIMKit().getContactService();
        im.addContact("jsw42", "YOUR_IM_APP_KEY", "王五", "", null);
        im.addContact("jsw43", "YOUR_IM_APP_KEY", "李四", "", null);
        Intent friends = new Intent().setClassName(app, "com.evronia.fragment.FragmentTabs_")
                .putExtra("loginSuccess", "loginSuccess").putExtra("tabChanged", "");
        Activity tabs = open(friends);
        Screens.idle(tabs, 100);
        RecyclerView list = tabs.findViewById(R.id.user_name_list2);

        assertEquals("王五加入黑名单成功", choose(tabs, list, "W\njsw42", "加入黑名单"));
        assertEquals("移除黑名单成功", choose(tabs, list, "W\njsw42", "移除黑名单"));
        assertEquals("修改备注成功", choose(tabs, list, "W\njsw42", "加入黑名单", "删除好友", "修改备注"));

        Activity again = open(friends);
        Screens.idle(again, 100);
        String texts = Screens.texts(again.findViewById(R.id.user_name_list2));
        assertTrue(texts, texts.startsWith("群聊\n关注\nA\njsw42\nL\njsw43"));
    }

    /**
     * Long-presses the friend's row and taps the last of the dialog's items (which must read items);
     * a remark is typed as 阿王 and sent. Returns the toast that answers.
     */
    private static String choose(Activity screen, RecyclerView list, String row, String... items) {
        tapRow(list, row, 700);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] shown = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], shown[i].toString());
        }
        shadowOf(dialog).clickOnItem(items.length - 1);
        if (items.length == 3) {
            Dialog remark = ShadowDialog.getLatestDialog();
            ((EditText) remark.findViewById(R.id.modifyremarks_content)).setText("阿王");
            remark.findViewById(R.id.submit).performClick();
        }
        Screens.idle(screen, 50);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The contact circle is searched by keyword (an empty one is refused) and shows the matching cards. */
    @Test
    public void contactCircleIsSearched() throws Exception {
        backend.answer("GET", "https://api.winetrade.example/api/forum/jsq/contact", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"id\":1,\"uid\":51,\"name\":\"钱七\",\"job\":\"采购经理\",\"company\":\"宁波酒业\",\"collection\":false,\"isrealauth\":true,\"isbusinessauth\":false}]}}");
        Activity circle = open(new Intent().setClassName(app, "com.evronia.contact.ContactsCircleActivity_"));
        EditText search = circle.findViewById(R.id.contact_search_content);
        search.requestFocus();
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入内容后再试", ShadowToast.getTextOfLatestToast());

        search.setText("钱");
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        waitFor(() -> Screens.texts(circle.getWindow().getDecorView()).contains("宁波酒业"));
        String texts = Screens.texts(circle.getWindow().getDecorView());
        assertTrue(texts, texts.contains("钱七") && texts.contains("采购经理") && texts.contains("收藏"));
        Backend.Request sent = backend.request("GET", "https://api.winetrade.example/api/forum/jsq/contact");
        assertTrue(sent.url, sent.url.contains("page=0") && sent.url.contains("keyword="));
    }

    /** The organisation directory ("我的" → 消息, TestActivity) syncs departments and colleagues on a pull (the count on the last row only), then a department opens its members. */
    @Test
    public void organisationDirectoryIsSyncedAndBrowsed() throws Exception {
        backend.answer("GET", "https://engine-api.example/public/app/department", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":3,\"pid\":0,\"name\":\"市场部\",\"company_uuid\":\"c-1\"}]}");
        backend.answer("GET", "https://engine-api.example/public/app/colleague_V2", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":42,\"department_id\":3,\"company_uuid\":\"c-1\",\"name\":\"王五\",\"post_name\":\"销售\",\"phone\":\"13911110000\"}]}");
        Activity directory = open(new Intent().setClassName(app, "com.example.lovec.vintners.ui.TestActivity"));
        SignIn.idle(50);
        com.jcodecraeer.xrecyclerview.XRecyclerView list = directory.findViewById(R.id.mXRecyclerView);
        list.refresh();
        waitFor(() -> Screens.texts(directory.getWindow().getDecorView()).contains("市场部"));
        assertTrue(backend.request("GET", "https://engine-api.example/public/app/department").url.contains("last_request="));

        // a finger pulling the rows down brings a new department: only the new last row shows the count
        backend.answer("GET", "https://engine-api.example/public/app/department", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"id\":4,\"pid\":0,\"name\":\"品控部\",\"company_uuid\":\"c-1\"}]}");
        Screens.idle(directory, 50);
        Screens.drag(list, 300);
        waitFor(() -> Screens.texts(list).contains("品控部"));
        Screens.idle(directory, 50);
        assertEquals("市场部\n品控部\n一共2条数据\n", Screens.texts(list));

        View department = findRipple(list);
        Screens.ripple((RippleView) department);
        waitFor(() -> Screens.texts(directory.getWindow().getDecorView()).contains("王五"));
        Screens.idle(directory, 50);
        Screens.assertRoom(Screens.withText(directory.getWindow().getDecorView(), "返回上一级")); // up one level
    }

    /** A contact-circle card opens the contact's profile (ContactProfileActivity_ + ContactProfileFragment); "send" opens the chat with jsw+uid. */
    @Test
    public void contactProfileShowsTheContactAndOpensAChat() throws Exception {
        // the Intent a contact-circle card builds
        Intent intent = new Intent().setClassName(app, "com.evronia.contact.ContactProfileActivity_");
        intent.putExtra("contact", new Gson().fromJson("{\"uid\":51,\"name\":\"钱七\",\"job\":\"采购经理\",\"company\":\"宁波酒业\"}",
                com.evronia.json.Contacts.ContactsContentList.class));
        intent.putExtra("type", "ContactProfileFragment");
        intent.putExtra("userId", "51");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        Activity profile = open(intent);
        SignIn.idle(50);
        String texts = Screens.texts(profile.getWindow().getDecorView());
        assertTrue(texts, texts.contains("钱七") && texts.contains("采购经理") && texts.contains("宁波酒业"));

        profile.findViewById(R.id.contact_profile_send).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("jsw51", chat.getStringExtra("conversationId"));
        assertEquals("jsw7", chat.getStringExtra("loginUserId"));
    }

    /** The workspace "me" tab's header opens my employee profile: name, phone, department, post, post code, manager; the post row opens the post list. */
    @Test
    public void myEmployeeProfileShowsMyOffice() throws Exception {
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":["
                + "{\"id\":3,\"authority\":\"ROLE_COMPANY_EMPLOYEE\",\"key\":\"staff\",\"name\":\"销售\",\"navs\":[{\"id\":4,\"title\":\"我的\"}]}]}",
                EMPLOYEE.replace("\"staff_uuid\":\"s-1\",", "\"staff_uuid\":\"s-1\",\"name\":\"安\",\"phone\":\"13800000000\",\"post_info\":{\"name\":\"销售\"},"));
        backend.answer("GET", "https://203.0.113.10:37777/jsw_api/public/app/staff_info", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"uid\":\"7\",\"name\":\"安\","
                + "\"department_info\":{\"name\":\"市场部\"},\"post_info\":{\"name\":\"销售\"},\"company_info\":{\"company_name\":\"醇香酒业\"},"
                + "\"report_staff_info\":{\"name\":\"赵总\"},\"office\":[{\"post_code\":\"10111\",\"post\":{\"name\":\"销售\"},\"department\":{\"name\":\"市场部\"},"
                + "\"charge\":{\"name\":\"孙经理\"}},{\"post_code\":\"10222\",\"post\":{\"name\":\"品酒师\"},\"department\":{\"name\":\"品控部\"}}]}}");
        com.example.base_library.userInfo.user.UserInfoRoles role = com.example.base_library.userInfo.UserInformation.getInstance()
                .getUserInformationContent().getAuthorities().get(0);
        Activity tab = open(new Intent(app, com.example.cloudlibrary.CloudMainTab.class).putExtra("userInfoRoles", role));
        ((com.example.cloudlibrary.CloudMainTab) tab).onComplete((RippleView) tab.findViewById(R.id.bottom_menu_rv5));
        waitFor(() -> backend.requests().toString().contains("staff_info"));
        SignIn.idle(200);
        tab.findViewById(R.id.signin).performClick();
        Intent toProfile = shadowOf(tab).getNextStartedActivity();
        assertEquals("com.brirerix.EmployeeInformationActivity_", toProfile.getComponent().getClassName());
        assertEquals("1", toProfile.getStringExtra("type"));

        Activity profile = open(toProfile);
        String texts = Screens.texts(profile.getWindow().getDecorView());
        assertTrue(texts, texts.contains("安") && texts.contains("13800000000") && texts.contains("市场部") && texts.contains("销售")
                && texts.contains("10111") && texts.contains("孙经理") && texts.contains("赵总"));
        Screens.ripple(profile.findViewById(R.id.employee_invitation_department_post));
        Intent toPosts = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.brirerix.JobListSelectActivity_", toPosts.getComponent().getClassName());
    }

    /** "我的" → 全部同事 (DepartmentColleagueListActivity_, type colleague) lists the colleagues A–Z; a row's details open the colleague; search filters them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // both rows on screen
    public void colleagueListShowsColleaguesAndOpensOne() throws Exception {
        backend.answer("GET", "https://dev.api.example/jsw_api/public/app/colleague", "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"content\":["
                + "{\"uid\":42,\"name\":\"王五\",\"initials\":\"W\",\"phone\":\"13911110000\",\"staff_uuid\":\"s-42\",\"post_name\":\"销售\",\"department_name\":\"市场部\"},"
                + "{\"uid\":43,\"name\":\"李四\",\"initials\":\"L\",\"phone\":\"13922220000\",\"staff_uuid\":\"s-43\",\"post_name\":\"品酒师\",\"department_name\":\"品控部\"}]}}");
        // the personal centre's 全部同事 opens it like this
        Intent intent = new Intent().setClassName(app, "com.brirerix.DepartmentColleagueListActivity_");
        intent.putExtra("type", "colleague");
        Activity list = open(intent);
        waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("王五"));

        assertEquals("bearer " + SignIn.ACCESS_TOKEN, backend.request("GET", "https://dev.api.example/jsw_api/public/app/colleague").header("Authorization"));
        String texts = Screens.texts(list.getWindow().getDecorView());
        assertTrue(texts, texts.contains("同事") && texts.contains("李四") && texts.contains("品酒师-品控部") && texts.contains("销售-市场部"));
        assertTrue(texts, texts.indexOf("李四") < texts.indexOf("王五"));

        RecyclerView rows = list.findViewById(com.example.brirerix.R.id.dc_xRecyclerView);
        View wang = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains("王五")) {
                wang = rows.getChildAt(i);
            }
        }
        assertNotNull(texts, wang);
        Screens.ripple(wang.findViewById(R.id.dc_item_details));
        Intent toColleague = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("com.evronia.contact.ColleagueDetailsActivity", toColleague.getComponent().getClassName());
        assertEquals("42", toColleague.getStringExtra("userId"));
        assertEquals("王五", toColleague.getStringExtra("name"));

        // the search box filters what the first load fetched, and clearing it shows everyone again
        EditText search = list.findViewById(com.example.brirerix.R.id.edit_dcsearch);
        search.setText("李");
        Screens.idle(list, 50);
        String found = Screens.texts(rows);
        assertTrue(found, found.contains("李四") && !found.contains("王五"));
        search.setText("");
        Screens.idle(list, 50);
        found = Screens.texts(rows);
        assertTrue(found, found.contains("李四") && found.contains("王五"));

        backend.answer("GET", "https://dev.api.example/jsw_api/public/app/department", "{\"errCode\":0,\"msg\":\"OK\",\"content\":["
                + "{\"uid\":3,\"name\":\"市场部\",\"initials\":\"S\",\"number\":1},{\"uid\":4,\"name\":\"品控部\",\"initials\":\"P\",\"number\":1}]}");
        Activity departments = open(new Intent(intent).putExtra("type", "department"));
        waitFor(() -> Screens.texts(departments.getWindow().getDecorView()).contains("品控部"));
        ((EditText) departments.findViewById(com.example.brirerix.R.id.edit_dcsearch)).setText("市场");
        Screens.idle(departments, 50);
        found = Screens.texts(departments.findViewById(com.example.brirerix.R.id.dc_xRecyclerView));
        assertTrue(found, found.contains("市场部") && !found.contains("品控部"));
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void chooseMyPrimaryPost() throws Exception {
        backend.answer("POST", "https://203.0.113.10:37777/jsw_api/public/app/main_post", "{\"errCode\":0,\"msg\":\"OK\"}");
        // the employee page opens the post list like this
        Intent intent = new Intent().setClassName(app, "com.brirerix.JobListSelectActivity_");
        intent.putExtra("content", com.example.base_library.authority.authent.AuthorityBean.getInstance().getAuthority().getContent());
        Activity posts = open(intent);
        RecyclerView rows = findRecycler(posts.getWindow().getDecorView());
        SignIn.idle(50);
        String texts = Screens.texts(rows);
        assertTrue(texts, texts.contains("品酒师") && texts.contains("10222"));

        View second = rows.getChildAt(rows.getChildCount() - 1);
        Screens.ripple(second.findViewById(R.id.employee_invitation_item_department_post));
        waitFor(posts::isFinishing);

        assertEquals("设置成功.", ShadowToast.getTextOfLatestToast());
        String body = backend.request("POST", "https://203.0.113.10:37777/jsw_api/public/app/main_post").bodyText();
        assertTrue(body, body.contains("10222") && body.contains("s-1"));
        assertEquals(1, shadowOf(posts).getResultCode());
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void companyProfileShowsTheCompanyAndOpensItsMap() throws Exception {
        backend.answer("GET", "https://203.0.113.10:37777/jsw_api/public/app/company_info", "{\"errCode\":0,\"msg\":\"OK\",\"content\":"
                + "{\"uid\":88,\"company\":\"酒庄公司\",\"seo_description\":\"葡萄酒进口\",\"phone\":\"02100000000\","
                + "\"address_items\":[{\"address_info\":{\"cityName\":\"上海\",\"address\":\"中山路1号\",\"latitude\":31.2,\"longitude\":121.4}},{}]}}");
        // the personal centre's 公司 opens it like this
        Intent intent = new Intent().setClassName(app, "com.evronia.contact.ContactProfileActivity_");
        intent.putExtra("type", "CompanyProfileFragment");
        intent.putExtra("userId", "88");
        intent.putExtra("appKey", "YOUR_APP_KEY");
        intent.putExtra("name", "酒庄公司");
        Activity profile = open(intent);
        waitFor(() -> Screens.texts(profile.getWindow().getDecorView()).contains("jsw88"));

        String texts = Screens.texts(profile.getWindow().getDecorView());
        assertTrue(texts, texts.contains("酒庄公司") && texts.contains("葡萄酒进口") && texts.contains("02100000000"));
        assertTrue(("bearer " + SignIn.ACCESS_TOKEN).equalsIgnoreCase(backend.request("GET", "https://203.0.113.10:37777/jsw_api/public/app/company_info").header("Authorization")));
        Screens.ripple(profile.findViewById(R.id.company_profile_look));
        Intent map = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.brirerix.CompanyProfileMap", map.getComponent().getClassName());
        open(map); // the second address has no place; the map still opens
    }

    @Test
    public void acceptACompanyInvitation() throws Exception {
        backend.answer("POST", INVITED, "{\"errCode\":0,\"msg\":\"已加入公司\"}");
        Activity screen = open(invitation());
        String texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts, texts.contains("安，你好") && texts.contains("酒庄公司 邀请你加入")
                && texts.contains("品酒师") && texts.contains("品控部"));

        Screens.ripple(screen.findViewById(R.id.employee_invitation_company_Join));
        waitFor(screen::isFinishing);

        assertEquals("已加入公司", ShadowToast.getTextOfLatestToast());
        String body = backend.request("POST", INVITED).bodyText();
        assertTrue(body, body.contains("\"status\":\"1\"") && body.contains("\"person_uuid\":\"p-7\"") && body.contains("\"company_uuid\":\"c-9\"") && body.contains("\"id\":\"5\""));
        boolean refreshed = false;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            refreshed |= "com.example.lovec.vintners.service.RefreshLoginService_".equals(started.getComponent().getClassName());
        }
        assertTrue("the sign-in is not refreshed", refreshed);
    }

    @Test
    public void declineACompanyInvitation() throws Exception {
        backend.answer("POST", INVITED, "{\"errCode\":0,\"msg\":\"已拒绝\"}");
        Activity screen = open(invitation());
        Screens.ripple(screen.findViewById(R.id.employee_invitation_refuse));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        clickText(dialog.getWindow().getDecorView(), "确定");
        waitFor(screen::isFinishing);

        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.request("POST", INVITED).bodyText().contains("\"status\":\"-1\""));
    }

    /** The Intent CompanyInvite builds once the user agrees to look at an invitation. */
    private Intent invitation() {
        CompanyInvited invited = new Gson().fromJson("{\"name\":\"安\",\"company_info\":{\"company_name\":\"酒庄公司\"},"
                + "\"post_info\":{\"name\":\"品酒师\"},\"department_info\":{\"name\":\"品控部\"},"
                + "\"invited_info\":[{\"id\":5,\"person_uuid\":\"p-7\",\"company_uuid\":\"c-9\"}]}", CompanyInvited.class);
        Intent intent = new Intent().setClassName(app, "com.brirerix.EmployeeInvitationActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyInvited", invited);
        intent.putExtras(bundle);
        return intent;
    }

    private static RippleView findRipple(View view) {
        if (view instanceof RippleView && view.getId() != View.NO_ID) {
            return (RippleView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RippleView found = findRipple(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps (down, up) the list's row that shows the text, as a finger would. */
    private static void tapRow(RecyclerView list, String text) {
        tapRow(list, text, 0);
    }

    /** Presses the list's row that shows the text and lifts the finger after holdMillis. */
    private static void tapRow(RecyclerView list, String text, int holdMillis) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).startsWith(text + "\n")) {
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                if (holdMillis > 0) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMillis));
                }
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 + holdMillis, android.view.MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        assertNotNull("nothing was started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue("timed out; toast " + ShadowToast.getTextOfLatestToast() + "; the backend got " + backend.requests(), condition.call());
    }
}
