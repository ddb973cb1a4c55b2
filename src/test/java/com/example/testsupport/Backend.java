package com.example.testsupport;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;

import static org.junit.Assert.fail;

/**
 * The backend stand-in (stubs/server, com.example.stubserver.StubServer) for a test:
 *
 * <pre>
 * &#64;Rule public final Backend backend = new Backend();
 * ...
 * backend.answer("GET", "https://203.0.113.10:37777/api/x", 200, "{\"code\":0}");
 * ... run the app's code ...
 * Backend.Request sent = backend.request("GET", "https://203.0.113.10:37777/api/x");
 * </pre>
 *
 * Before each test it starts the stand-in (once per JVM, on the port of surefire's argLine) and forgets
 * earlier answers and requests; after the test it fails it when anything was recorded as DIRECT, or when a
 * token went over plain http. Robolectric loads each sandbox's classes anew, so the server is reached
 * through the system class loader's copy of StubServer, whose API has JDK types only.
 */
public final class Backend extends ExternalResource {

    /** One recorded request. */
    public static final class Request {
        public final String method;
        public final String url;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        @SuppressWarnings("unchecked")
        Request(Map<String, Object> recorded) {
            method = (String) recorded.get("method");
            url = (String) recorded.get("url");
            headers = (Map<String, List<String>>) recorded.get("headers");
            body = (byte[]) recorded.get("body");
        }

        /** The first value of a header (name in any case), or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (header.getKey().equalsIgnoreCase(name)) {
                    return header.getValue().get(0);
                }
            }
            return null;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + url + " " + headers + " " + bodyText();
        }
    }

    private final Object server;

    public Backend() {
        try {
            Class<?> type = Class.forName("com.example.stubserver.StubServer", true, ClassLoader.getSystemClassLoader());
            server = type.getMethod("start", int.class, String.class, String.class).invoke(null,
                    Integer.parseInt(System.getProperty("http.proxyPort")),
                    System.getProperty("javax.net.ssl.trustStore"),
                    System.getProperty("javax.net.ssl.trustStorePassword"));
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start (run the tests with the pom's argLine)", e);
        }
    }

    @Override
    protected void before() {
        reset();
        freshProcess();
    }

    /**
     * Each test starts the app afresh: the process-wide Volley queues and database helpers that an
     * earlier test made (bound to its application, its files and its looper) are let go.
     */
    private static void freshProcess() {
        try {
            for (String name : new String[]{"com.example.base_library.httprequest.SingleVolleyRequestQueue",
                    "com.example.lovec.vintners.httprequest.SingleVolleyRequestQueue",
                    "com.example.oa.statichelper.bridgehelper.SingleVolleyRequestQueue",
                    "com.example.base_library.sql.BaseDatabaseHelper"}) {
                for (java.lang.reflect.Field field : Class.forName(name).getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType().getName().equals(name)) {
                        field.setAccessible(true);
                        Object single = field.get(null);
                        field.set(null, null);
                        for (java.lang.reflect.Field queue : single == null ? new java.lang.reflect.Field[0] : field.getType().getDeclaredFields()) {
                            if (queue.getType() == com.android.volley.RequestQueue.class) {
                                queue.setAccessible(true);
                                if (queue.get(single) != null) {
                                    ((com.android.volley.RequestQueue) queue.get(single)).stop();
                                }
                            }
                        }
                    }
                }
            }
            com.j256.ormlite.android.apptools.OpenHelperManager.setHelper(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        assertNoDirect();
        assertNoCleartextToken();
    }

    /** Seeds the answer to method + url (a url without query answers every query). */
    public Backend answer(String method, String url, int status, String json) {
        call("answer", new Class<?>[]{String.class, String.class, int.class, String.class}, method, url, status, json);
        return this;
    }

    public Backend answer(String method, String url, String json) {
        return answer(method, url, 200, json);
    }

    /** Every recorded request, in arrival order. */
    @SuppressWarnings("unchecked")
    public List<Request> requests() {
        List<Request> requests = new ArrayList<>();
        for (Map<String, Object> recorded : (List<Map<String, Object>>) call("requests", new Class<?>[0])) {
            requests.add(new Request(recorded));
        }
        return Collections.unmodifiableList(requests);
    }

    /** The last request sent to method + url (url with or without its query); fails when there is none. */
    public Request request(String method, String url) {
        Request found = null;
        for (Request request : requests()) {
            if (request.method.equals(method) && (request.url.equals(url) || request.url.startsWith(url + "?"))) {
                found = request;
            }
        }
        if (found == null) {
            fail("no " + method + " " + url + " reached the backend stand-in; it got " + requests());
        }
        return found;
    }

    /** The object an app's upload stored at an OSS object URL (http://bucket.oss-region.aliyuncs.com/key), or null. */
    public byte[] object(String url) {
        return (byte[]) call("object", new Class<?>[]{String.class}, url);
    }

    /** Forgets the seeded answers and the recorded requests. */
    public void reset() {
        call("reset", new Class<?>[0]);
    }

    /** Fails when a connection went around the proxy (refused by the SOCKS guard). */
    public void assertNoDirect() {
        for (Request request : requests()) {
            if (request.method.equals("DIRECT")) {
                fail("a connection went direct to " + request.url + " instead of through the backend stand-in");
            }
        }
    }

    /** Fails when a request carried a token (a bearer Authorization header or a token in the query) over plain http. */
    public void assertNoCleartextToken() {
        for (Request request : requests()) {
            String authorization = request.header("Authorization");
            if (request.url.startsWith("http://") && (authorization != null && authorization.toLowerCase().startsWith("bearer")
                    || request.url.contains("token="))) {
                fail("a token went over plain http to " + request.url);
            }
        }
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = server.getClass().getMethod(name, types);
            return method.invoke(server, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
