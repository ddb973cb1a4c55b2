package com.example.testsupport;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's HTTP clients reach the backend stand-in, and nothing goes direct. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void volleyGetAndPost() throws Exception {
        backend.answer("GET", "https://203.0.113.10:37777/api/news", "{\"list\":[1,2]}");
        backend.answer("POST", "http://api.shop.example/order/create", 201, "{\"id\":7}");
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication(), new HurlStack());
        final AtomicReference<Object> got = new AtomicReference<>();
        final AtomicReference<Object> posted = new AtomicReference<>();

        queue.add(new StringRequest("https://203.0.113.10:37777/api/news?page=1", got::set, got::set) {
            @Override
            public Map<String, String> getHeaders() {
                return Collections.singletonMap("Authorization", "Bearer t1");
            }
        });
        queue.add(new JsonObjectRequest(Request.Method.POST, "http://api.shop.example/order/create",
                new JSONObject("{\"wine\":\"Merlot\"}"), posted::set, posted::set));
        try {
            assertEquals("{\"list\":[1,2]}", await(got));
            assertEquals(7, ((JSONObject) await(posted)).getInt("id"));
        } finally {
            queue.stop();
        }

        Backend.Request get = backend.request("GET", "https://203.0.113.10:37777/api/news");
        assertEquals("https://203.0.113.10:37777/api/news?page=1", get.url);
        assertEquals("Bearer t1", get.header("Authorization"));
        Backend.Request post = backend.request("POST", "http://api.shop.example/order/create");
        assertEquals("{\"wine\":\"Merlot\"}", post.bodyText());
        assertEquals("application/json; charset=utf-8", post.header("Content-Type"));
    }

    @Test
    public void okHttp2GetAndPost() throws Exception {
        backend.answer("GET", "http://engine-api.example/engine/status?id=3", "{\"state\":\"up\"}");
        backend.answer("POST", "http://203.0.113.23:37777/api/login", "{\"token\":\"abc\"}");
        OkHttpClient client = new OkHttpClient();

        Response get = client.newCall(new com.squareup.okhttp.Request.Builder()
                .url("http://engine-api.example/engine/status?id=3").header("X-Client", "okhttp2").build()).execute();
        assertEquals("{\"state\":\"up\"}", get.body().string());
        Response post = client.newCall(new com.squareup.okhttp.Request.Builder()
                .url("http://203.0.113.23:37777/api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"user\":\"ann\"}")).build()).execute();
        assertEquals("{\"token\":\"abc\"}", post.body().string());
        Response miss = client.newCall(new com.squareup.okhttp.Request.Builder()
                .url("http://engine-api.example/nothing").build()).execute();
        assertEquals(404, miss.code());
        assertEquals("{}", miss.body().string());

        assertEquals("okhttp2", backend.request("GET", "http://engine-api.example/engine/status").header("X-Client"));
        assertEquals("{\"user\":\"ann\"}", backend.request("POST", "http://203.0.113.23:37777/api/login").bodyText());
    }

    @Test
    public void httpsThroughHttpUrlConnection() throws Exception {
        backend.answer("POST", "https://auth.winehub.example/oauth/token", "{\"access_token\":\"t2\"}");
        HttpsURLConnection connection =
                (HttpsURLConnection) new URL("https://auth.winehub.example/oauth/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("grant_type=password&username=ann".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream(); Scanner text = new Scanner(in, "UTF-8")) {
            assertEquals("{\"access_token\":\"t2\"}", text.useDelimiter("\\A").next());
        }

        Backend.Request sent = backend.request("POST", "https://auth.winehub.example/oauth/token");
        assertEquals("grant_type=password&username=ann", sent.bodyText());
        assertEquals("application/x-www-form-urlencoded", sent.header("Content-Type"));
    }

    @Test
    public void directSocketIsRefusedAndRecorded() throws Exception {
        try (Socket socket = new Socket("203.0.113.1", 37777)) {
            fail("connected direct: " + socket);
        } catch (java.net.SocketException expected) {
            // refused by the SOCKS guard
        }
        assertEquals("203.0.113.1:37777", backend.request("DIRECT", "203.0.113.1:37777").url);
        backend.reset(); // this test went direct on purpose
    }

    /** Runs the main looper, where Volley delivers, until the listener has set a value. */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer within 10 s", result.get());
        if (result.get() instanceof Throwable) {
            throw new AssertionError("request failed", (Throwable) result.get());
        }
        return result.get();
    }
}
