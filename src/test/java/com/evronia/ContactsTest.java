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

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Colleagues, company invitations and the employee's contacts (issue 21). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    static final String EMPLOYEE = "{\"errCode\":0,\"msg\":\"OK\",\"content\":{\"crmRole\":\"staff\",\"employee\":{\"company_uuid\":\"c-1\",\"staff_uuid\":\"s-1\",\"office\":["
            + "{\"post_code\":\"10111\",\"post\":{\"id\":1,\"name\":\"销售\"},\"department\":{\"id\":3,\"name\":\"市场部\"}},"
            + "{\"post_code\":\"10222\",\"post\":{\"id\":2,\"name\":\"品酒师\"},\"department\":{\"id\":4,\"name\":\"品控部\"}}]}}}";
    static final String COLLEAGUES = "http://dev.api.example/jsw_api/public/app/colleague";
    static final String INVITED = "http://203.0.113.10:37777/jsw_api/public/app/invited";

    @Rule
    public final Backend backend = new Backend();

    Application app;

    @Before
    public void signedInAsEmployee() {
        app = RuntimeEnvironment.getApplication();
        SignIn.as(backend, "{\"uid\":7,\"username\":\"ann\",\"member\":{\"phone\":\"13800000000\"},\"authorities\":[]}", EMPLOYEE);
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void chatWithAColleagueShowsThatIMIsUnavailable() throws Exception {
        // the Intent a colleague row builds
        Intent intent = new Intent().setClassName(app, "com.evronia.contact.ColleagueDetailsActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", new Gson().fromJson("{\"uid\":42,\"name\":\"王五\",\"initials\":\"W\",\"staff_uuid\":\"s-42\"}",
                com.example.data_library.ColleagueContentList.class));
        bundle.putString("userId", "42");
        bundle.putString("name", "王五");
        intent.putExtras(bundle);
        Activity details = open(intent);
        complete(details.findViewById(R.id.aliwx_btn_send_message));

        Intent chat = shadowOf(details).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("jsw42", chat.getStringExtra("conversationId"));
        open(chat);
        assertEquals("IM service not available here", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseMyPrimaryPost() throws Exception {
        backend.answer("POST", "http://203.0.113.10:37777/jsw_api/public/app/main_post", "{\"errCode\":0,\"msg\":\"OK\"}");
        // the employee page opens the post list like this
        Intent intent = new Intent().setClassName(app, "com.brirerix.JobListSelectActivity_");
        intent.putExtra("content", com.example.base_library.authority.authent.AuthorityBean.getInstance().getAuthority().getContent());
        Activity posts = open(intent);
        RecyclerView rows = findRecycler(posts.getWindow().getDecorView());
        SignIn.idle(50);
        String texts = Screens.texts(rows);
        assertTrue(texts, texts.contains("品酒师") && texts.contains("10222"));

        View second = rows.getChildAt(rows.getChildCount() - 1);
        complete(second.findViewById(R.id.employee_invitation_item_department_post));
        waitFor(posts::isFinishing);

        assertEquals("设置成功.", ShadowToast.getTextOfLatestToast());
        String body = backend.request("POST", "http://203.0.113.10:37777/jsw_api/public/app/main_post").bodyText();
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

    /** Ends a RippleView's ripple, which is when the app's listener runs. */
    private static void complete(RippleView ripple) throws Exception {
        assertNotNull(ripple);
        Field listener = RippleView.class.getDeclaredField("onCompletionListener");
        listener.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) listener.get(ripple)).onComplete(ripple);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        assertNotNull("nothing was started", intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            SignIn.idle(10);
        }
        assertTrue("timed out", condition.call());
    }
}
