/*
 * Plain stand-in for the whole backend platform the app talks to (every host hard-coded in the
 * sources: the 203.0.113.x API servers, auth.*, engine-api.*, the file and OSS hosts, ...).
 * Test-scope code, JDK only. It computes nothing: the answers seeded by a test are its input.
 *
 * One proxy server on 127.0.0.1, where the JVM's proxy settings point (surefire's argLine in pom.xml):
 *  - absolute-form HTTP requests ("GET scheme://host:port/path?q HTTP/1.1"), bodies sent with
 *    Content-Length or chunked, several requests per connection;
 *  - "CONNECT host:443": answers 200, then speaks TLS on the same socket with the build's self-signed
 *    certificate (target/stub-server.p12, whose SANs are every host the sources name) and reads the
 *    tunnelled requests as https://host/path;
 *  - SOCKS (the JVM's socksProxyHost) as a guard: a socket that would have gone direct lands here, is
 *    refused and recorded with method "DIRECT" and its target "host:port" as URL.
 * Answers: one per method + URL, the full URL with its query first, then without the query; 404 {} on
 * a miss. Every request is recorded (method, absolute URL, headers, body). OSS object requests
 * (<bucket>.oss-<region>.aliyuncs.com) with no seeded answer are served by OssBuckets, which keeps uploads.
 *
 * The API uses JDK types only: tests running in Robolectric's class loaders drive the one server of
 * the JVM through the system class loader's copy of this class (see com.example.testsupport.Backend).
 */
package com.example.stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StubServer {

    private static StubServer running;

    private final ServerSocket server;
    private final SSLSocketFactory tls;
    /** "METHOD url" -> {status, json} */
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> requests = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** The OSS buckets' objects, for OSS requests no answer is seeded for. */
    private final OssBuckets oss = new OssBuckets();

    /** Starts the one server of this JVM on 127.0.0.1:port; later calls return the running one. */
    public static synchronized StubServer start(int port, String keyStore, String password) throws Exception {
        if (running == null) {
            running = new StubServer(port, keyStore, password);
        }
        return running;
    }

    private StubServer(int port, String keyStore, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        tls = context.getSocketFactory();

        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        daemon("stub-server", new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket socket = server.accept();
                        daemon("stub-server-connection", new Runnable() {
                            @Override
                            public void run() {
                                connection(socket);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    /** Seeds the answer to method + url (a url without query answers every query). */
    public void answer(String method, String url, int status, String json) {
        answers.put(method.toUpperCase() + " " + normalize(url), new Object[]{status, json});
    }

    /** The recorded requests in arrival order: maps with method, url, headers (name -> values) and body (byte[]). */
    public List<Map<String, Object>> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Forgets the seeded answers and the recorded requests. */
    public void reset() {
        answers.clear();
        requests.clear();
        oss.clear();
    }

    /** The object an upload stored at an OSS object URL (query ignored), or null. */
    public byte[] object(String url) {
        return oss.object(normalize(url));
    }

    private void connection(Socket socket) {
        try {
            socket.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            in.mark(1);
            int first = in.read();
            in.reset();
            if (first == 4 || first == 5) {
                refuseSocks(new DataInputStream(in), socket.getOutputStream());
            } else {
                exchange(socket, in, null);
            }
        } catch (IOException | RuntimeException ignored) {
            // the client went away or sent something this stand-in does not read
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Serves requests on one connection until it closes; origin is "https://host[:port]" inside a tunnel. */
    private void exchange(Socket socket, InputStream in, String origin) throws IOException {
        OutputStream out = socket.getOutputStream();
        String requestLine;
        while ((requestLine = readLine(in)) != null) {
            if (requestLine.isEmpty()) {
                continue;
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0].toUpperCase();
            String target = parts[1];
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                String name = line.substring(0, colon).trim();
                if (!headers.containsKey(name)) {
                    headers.put(name, new ArrayList<String>());
                }
                headers.get(name).add(line.substring(colon + 1).trim());
            }

            if (method.equals("CONNECT")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                int colon = target.lastIndexOf(':');
                String host = target.substring(0, colon);
                int port = Integer.parseInt(target.substring(colon + 1));
                SSLSocket ssl = (SSLSocket) tls.createSocket(socket, host, port, true);
                ssl.setUseClientMode(false);
                exchange(ssl, new BufferedInputStream(ssl.getInputStream()), "https://" + (port == 443 ? host : target));
                return;
            }

            if ("100-continue".equalsIgnoreCase(header(headers, "Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(new DataInputStream(in), headers);
            String url = target.contains("://") ? target
                    : (origin != null ? origin : "http://" + header(headers, "Host")) + target;
            url = normalize(url);
            record(method, url, headers, body);

            Object[] answer = answers.get(method + " " + url);
            if (answer == null && url.contains("?")) {
                answer = answers.get(method + " " + url.substring(0, url.indexOf('?')));
            }
            Object[] stored = answer == null ? oss.answer(method, url, body) : null;
            int status = stored != null ? (Integer) stored[0] : answer == null ? 404 : (Integer) answer[0];
            byte[] json = stored != null ? (byte[]) stored[1]
                    : (answer == null ? "{}" : (String) answer[1]).getBytes(StandardCharsets.UTF_8);
            boolean noBody = method.equals("HEAD") || status == 204 || status == 304;
            String head = "HTTP/1.1 " + status + " " + (status < 400 ? "OK" : "Error") + "\r\n"
                    + (stored != null ? "Content-Type: " + stored[2] + "\r\n" + stored[3]
                    : "Content-Type: application/json; charset=utf-8\r\n")
                    + "Content-Length: " + (noBody ? 0 : json.length) + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!noBody) {
                out.write(json);
            }
            out.flush();
            if (requestLine.endsWith("HTTP/1.0") || "close".equalsIgnoreCase(header(headers, "Connection"))
                    || "close".equalsIgnoreCase(header(headers, "Proxy-Connection"))) {
                return;
            }
        }
    }

    /** SOCKS 5 or 4/4a: reads the target, refuses the connection and records it as DIRECT. */
    private void refuseSocks(DataInputStream in, OutputStream out) throws IOException {
        if (in.read() == 5) {
            in.readFully(new byte[in.read()]);               // offered authentication methods
            out.write(new byte[]{5, 0});                     // no authentication
            out.flush();
            in.readFully(new byte[3]);                       // version, command, reserved
            int type = in.read();
            String host = type == 3 ? new String(bytes(in, in.read()), StandardCharsets.ISO_8859_1)
                    : InetAddress.getByAddress(bytes(in, type == 1 ? 4 : 16)).getHostAddress();
            String target = host + ":" + in.readUnsignedShort();
            // recorded before the answer, so the refused client finds it
            record("DIRECT", target, new LinkedHashMap<String, List<String>>(), new byte[0]);
            out.write(new byte[]{5, 2, 0, 1, 0, 0, 0, 0, 0, 0}); // 2: connection not allowed by ruleset
        } else {
            in.read();                                       // command
            int port = in.readUnsignedShort();
            byte[] ip = bytes(in, 4);
            readNulTerminated(in);                           // user id
            String host = ip[0] == 0 && ip[1] == 0 && ip[2] == 0 && ip[3] != 0 ? readNulTerminated(in) // 4a
                    : InetAddress.getByAddress(ip).getHostAddress();
            record("DIRECT", host + ":" + port, new LinkedHashMap<String, List<String>>(), new byte[0]);
            out.write(new byte[]{0, 91, 0, 0, 0, 0, 0, 0});  // 91: request rejected
        }
        out.flush();
    }

    private void record(String method, String url, Map<String, List<String>> headers, byte[] body) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("method", method);
        request.put("url", url);
        request.put("headers", headers);
        request.put("body", body);
        requests.add(request);
    }

    private static byte[] readBody(DataInputStream in, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String encoding = header(headers, "Transfer-Encoding");
        if (encoding != null && encoding.toLowerCase().contains("chunked")) {
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                body.write(bytes(in, size));
                readLine(in);                                // CRLF after the chunk
            }
            for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                // trailers are not recorded
            }
        } else {
            String length = header(headers, "Content-Length");
            if (length != null) {
                body.write(bytes(in, Integer.parseInt(length.trim())));
            }
        }
        return body.toByteArray();
    }

    private static String header(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name)) {
                return header.getValue().get(0);
            }
        }
        return null;
    }

    /** Lower-case scheme and host, no default port: the form answers are looked up in. */
    private static String normalize(String url) {
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String scheme = url.substring(0, start - 3).toLowerCase();
        String authority = url.substring(start, end).toLowerCase();
        if (scheme.equals("http") && authority.endsWith(":80") || scheme.equals("https") && authority.endsWith(":443")) {
            authority = authority.substring(0, authority.lastIndexOf(':'));
        }
        String rest = url.substring(end);
        return scheme + "://" + authority + (rest.isEmpty() ? "/" : rest);
    }

    /** One CRLF- or LF-terminated line (UTF-8), or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static String readNulTerminated(InputStream in) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int b = in.read(); b > 0; b = in.read()) {
            text.write(b);
        }
        return new String(text.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] bytes(DataInputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        in.readFully(bytes);
        return bytes;
    }

    private static void daemon(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }
}
