package com.example.base_library.network;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.bridetia.singlehelper.httphelper.HResponse;
import com.bridetia.statichelper.Requests;
import com.example.base_library.UpdateApp;
import com.example.base_library.oss.IPictureUploadToOSS;
import com.example.base_library.oss.PictureUploadToOSS;
import com.example.base_library.token.MyToken;
import com.example.data_library.InterfaceAddress;
import com.example.lovec.vintners.MyApplication;
import com.example.testsupport.Backend;
import com.example.testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The shared libraries' network jobs, through their own code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    @Rule
    public final Backend backend = new Backend();

    private Activity activity;
    private final List<String> got = Collections.synchronizedList(new ArrayList<String>());

    private final INetWorkData data = new INetWorkData() {
        @Override
        public void success(String response, int what) {
            got.add(what + ":" + response);
        }

        @Override
        public void accessFailure(int what) {
            got.add(what + ":failed");
        }
    };

    private final IPictureUploadToOSS upload = new IPictureUploadToOSS() {
        @Override
        public void success(String url) {
            got.add(url);
        }

        @Override
        public void upLoadFail() {
            got.add("failed");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        Map<String, String> token = new HashMap<>();
        token.put("access_token", "tok-1");
        MyToken.getInstance().setMapToken(token);
    }

    @After
    public void tearDown() {
        MyToken.getInstance().setMapToken(null);
    }

    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestsCarryTheStoredBearerToken() throws Exception {
        backend.answer("GET", "https://engine-api.example/public/company/position", "{\"errCode\":0,\"content\":[]}");
        backend.answer("PUT", "https://engine-api.example/public/company/position", "{\"errCode\":0}");
        NetWorkRequest request = new NetWorkRequest(activity, data);
        Map<String, Object> position = new HashMap<>();
        position.put("name", "销售");

        InterfaceAddress.getInstance().companyPosts(request, 2);
        InterfaceAddress.getInstance().addCompanyPosition(request, position);
        await(() -> got.size() == 2);

        assertTrue(got.contains("100:{\"errCode\":0,\"content\":[]}"));
        assertTrue(got.contains("100:{\"errCode\":0}"));
        Backend.Request get = backend.request("GET", "https://engine-api.example/public/company/position");
        assertEquals("https://engine-api.example/public/company/position?page=2", get.url);
        assertEquals("bearer tok-1", get.header("Authorization"));
        Backend.Request post = backend.request("PUT", "https://engine-api.example/public/company/position");
        assertEquals("bearer tok-1", post.header("Authorization"));
        assertEquals("{\"name\":\"销售\"}", post.bodyText());
    }

    @Test
    public void anExpiredTokenAsksToSignInAgain() throws Exception {
        backend.answer("GET", "https://engine-api.example/public/appnav", 401, "{}");

        InterfaceAddress.getInstance().getFindsMenu(new NetWorkRequest(activity, data));
        await(() -> got.size() == 1);

        assertEquals("1:failed", got.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView())
                .contains("登录过期是否重新登录?"));
    }

    @Test
    public void bridetiaRequestsDeliverTheBodyAfterFinishing() throws Exception {
        backend.answer("GET", "https://203.0.113.23:37777/api/outer-config/check", "{\"errCode\":0,\"content\":\"on\"}");

        Requests.tracConfig(new HResponse() {
            @Override
            public void onFinished() {
                got.add("finished");
            }

            @Override
            public void onResponse(String body) {
                got.add(Requests.checkData(body));
            }
        });
        await(() -> got.size() == 2);

        assertEquals("[finished, on]", got.toString());
        assertEquals("bearer tok-1",
                backend.request("GET", "https://203.0.113.23:37777/api/outer-config/check").header("Authorization"));
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersion() throws Exception {
        backend.answer("GET", "http://download.acmeapp.example/app", "{\"appname\":\"acmeapp\",\"url\":"
                + "\"http://download.acmeapp.example/acmeapp.apk\",\"VersionCode\":\"1\",\"VersionName\":\"1.0\","
                + "\"updatelog\":\"fixes\"}");
        UpdateApp.getInstance().update(activity, true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        backend.answer("GET", "http://download.acmeapp.example/app", "{\"appname\":\"acmeapp\",\"url\":"
                + "\"http://download.acmeapp.example/acmeapp.apk\",\"VersionCode\":\"2\",\"VersionName\":\"1.1\","
                + "\"updatelog\":\"fixes\"}");
        UpdateApp.getInstance().update(activity, true);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains("当前版本：1.0,发现版本：1.1\nfixes\n是否更新!"));
    }

    @Test
    public void aPictureUploadsToTheBucket() throws Exception {
        File picture = new File(activity.getCacheDir(), "face.jpg");
        byte[] bytes = "jpeg-bytes".getBytes();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        String object = "http://sample-bucket.oss-cn-hangzhou.aliyuncs.com/face/7.jpg";
        backend.answer("POST", object + "?uploads", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><InitiateMultipartUploadResult>"
                + "<Bucket>sample-bucket</Bucket><Key>face/7.jpg</Key><UploadId>U1</UploadId></InitiateMultipartUploadResult>");
        backend.answer("PUT", object, "");
        backend.answer("POST", object, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CompleteMultipartUploadResult>"
                + "<Bucket>sample-bucket</Bucket><Key>face/7.jpg</Key><ETag>\"E1\"</ETag></CompleteMultipartUploadResult>");

        new PictureUploadToOSS(MyApplication.getInstance().getOss(), activity, "face/7.jpg", upload, picture.getPath());
        await(() -> got.size() == 1);

        assertEquals("http://sample-bucket.oss.example/face/7.jpg", got.get(0));
        assertArrayEquals(bytes, backend.request("PUT", object).body);
    }

    @Test
    public void aFailedUploadIsReportedOnTheScreen() throws Exception {
        File picture = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write("jpeg-bytes".getBytes());
        }
        backend.answer("POST", "http://sample-bucket.oss-cn-hangzhou.aliyuncs.com/face/8.jpg?uploads", 403,
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code><Message>denied</Message></Error>");
        new PictureUploadToOSS(MyApplication.getInstance().getOss(), activity, "face/8.jpg", upload, picture.getPath());
        await(() -> "图片上传失败请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("failed"), got);
    }
}
