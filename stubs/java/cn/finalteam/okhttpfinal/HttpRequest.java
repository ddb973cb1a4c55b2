/* Stand-in for the okhttpfinal library (cn.finalteam:okhttpfinal, not served here): file download
 * over the served OkHttp 2 client. The body is written to "<target>.tmp" and renamed to the target
 * when complete; the callback hears start, percent progress with speed, and done or failure on the
 * main thread. */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class HttpRequest {
    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequest() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
        }
        return client;
    }

    /** Downloads url into target (its folder is created); callback may be null. */
    public static void download(String url, final File target, FileDownloadCallback callback) {
        final FileDownloadCallback cb = callback != null ? callback : new FileDownloadCallback();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                cb.onStart();
            }
        });
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException | NullPointerException e) {
            failed(cb, null);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                failed(cb, null);
            }

            @Override
            public void onResponse(Response response) {
                File tmp = new File(target.getPath() + ".tmp");
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(response, tmp, cb);
                    if (target.exists() && !target.delete()) {
                        throw new IOException("cannot replace " + target);
                    }
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot move the download to " + target);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onDone();
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    failed(cb, tmp);
                } finally {
                    try {
                        response.body().close();
                    } catch (IOException | RuntimeException ignored) {
                        // already closed
                    }
                }
            }
        });
    }

    private static void save(Response response, File tmp, final FileDownloadCallback cb) throws IOException {
        File dir = tmp.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long total = response.body().contentLength();
        long start = System.currentTimeMillis();
        long done = 0;
        int lastPercent = -1;
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    long elapsed = Math.max(1, System.currentTimeMillis() - start);
                    final long speed = done * 1000 / elapsed;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onProgress(percent, speed);
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
    }

    private static void failed(final FileDownloadCallback cb, File tmp) {
        if (tmp != null) {
            tmp.delete();
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                cb.onFailure();
            }
        });
    }
}
