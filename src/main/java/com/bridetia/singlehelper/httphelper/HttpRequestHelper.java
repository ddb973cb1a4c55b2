package com.bridetia.singlehelper.httphelper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bridetia.statichelper.BridgeHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP client of the OA screens. Requests run on background threads and report to an HResponse on
 * the UI thread; getSync blocks and is for background code (event runners). When asked to, a
 * request carries the signed-in user's token as "Authorization: bearer <token>".
 */
public class HttpRequestHelper {

    /**
     * Request methods, numbered as Volley numbers them.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;

    private static final String[] METHOD_NAMES = {"GET", "POST", "PUT", "DELETE"};
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 20000;

    private static final HttpRequestHelper ourInstance = new HttpRequestHelper();

    public static HttpRequestHelper getInstance() {
        return ourInstance;
    }

    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpRequestHelper() {
    }

    /**
     * A reply with a status outside 2xx.
     */
    public static class HttpStatusException extends IOException {
        private final int statusCode;
        private final String body;

        public HttpStatusException(int statusCode, String body) {
            super("HTTP " + statusCode);
            this.statusCode = statusCode;
            this.body = body;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * Sends a request in the background.
     *
     * @param method    GET, POST, PUT or DELETE
     * @param params    for GET and DELETE added to the query string, otherwise sent as a form
     *                  body; may be null
     * @param withToken whether to send the user's bearer token
     * @param tag       the caller's marker for this request; the transport does not use it
     */
    public void pushRequest(final int method, final String url, final HResponse hResponse,
                            final Map<String, String> params, final boolean withToken, Object tag) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String target = url;
                String body = null;
                String contentType = null;
                if (method == GET || method == DELETE) {
                    target = appendQuery(url, params);
                } else if (params != null) {
                    body = encode(params);
                    contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                }
                if (method < 0 || method >= METHOD_NAMES.length) {
                    deliver(hResponse, null, new IllegalArgumentException("Unsupported request method " + method));
                    return;
                }
                execute(METHOD_NAMES[method], target, body, contentType, withToken, hResponse);
            }
        });
    }

    /**
     * POSTs jsonBody as application/json, with the user's bearer token.
     */
    public void pushPosta(final String url, final HResponse hResponse, final String jsonBody) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute("POST", url, jsonBody, "application/json; charset=UTF-8", true, hResponse);
            }
        });
    }

    /**
     * GETs url with params as query and the user's bearer token, blocking until the reply.
     * Returns the body of a 2xx reply, or null when the request failed. Not for the UI thread.
     */
    public String getSync(String url, Map<String, String> params) {
        try {
            return request("GET", appendQuery(url, params), null, null, true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void execute(String method, String url, String body, String contentType, boolean withToken,
                         final HResponse hResponse) {
        String result = null;
        Throwable error = null;
        try {
            result = request(method, url, body, contentType, withToken);
        } catch (Throwable e) {
            error = e;
        }
        deliver(hResponse, result, error);
    }

    /**
     * Hands the outcome to hResponse on the UI thread: onFinished, then onResponse or
     * onErrorResponse.
     */
    private void deliver(final HResponse hResponse, final String result, final Throwable error) {
        if (hResponse == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hResponse.onFinished();
                if (error == null) {
                    hResponse.onResponse(result);
                } else {
                    hResponse.onErrorResponse(error);
                }
            }
        });
    }

    /**
     * Does one HTTP exchange and returns the body of a 2xx reply; any other status throws
     * HttpStatusException.
     */
    private String request(String method, String url, String body, String contentType, boolean withToken)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setUseCaches(false);
            connection.setRequestProperty("Accept", "application/json");
            if (withToken) {
                String token = BridgeHelper.getToken();
                if (!TextUtils.isEmpty(token)) {
                    connection.setRequestProperty("Authorization", "bearer " + token);
                }
            }
            if (body != null) {
                byte[] bytes = body.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                return read(connection.getInputStream());
            }
            throw new HttpStatusException(status, read(connection.getErrorStream()));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static String appendQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + encode(params);
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                if (entry.getValue() != null) {
                    sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
