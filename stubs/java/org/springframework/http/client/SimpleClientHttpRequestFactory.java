/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): RestTemplate's default
 * request factory. Requests go through java.net.HttpURLConnection, so the JVM's proxy settings
 * apply; the body is buffered and sent with its length. */
package org.springframework.http.client;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class SimpleClientHttpRequestFactory implements ClientHttpRequestFactory {

    @Override
    public ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        connection.setUseCaches(false);
        return new Request(connection, uri, httpMethod);
    }

    private static final class Request implements ClientHttpRequest {
        private final HttpURLConnection connection;
        private final URI uri;
        private final HttpMethod method;
        private final HttpHeaders headers = new HttpHeaders();
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private boolean executed;

        Request(HttpURLConnection connection, URI uri, HttpMethod method) {
            this.connection = connection;
            this.uri = uri;
            this.method = method;
        }

        @Override
        public HttpMethod getMethod() {
            return method;
        }

        @Override
        public URI getURI() {
            return uri;
        }

        @Override
        public HttpHeaders getHeaders() {
            return headers;
        }

        @Override
        public OutputStream getBody() {
            return body;
        }

        @Override
        public ClientHttpResponse execute() throws IOException {
            if (executed) {
                throw new IllegalStateException("The request has already been sent");
            }
            executed = true;
            connection.setRequestMethod(method.name());
            for (String name : headers.keySet()) {
                for (String value : headers.get(name)) {
                    // A header set from a value never given (null) goes out empty.
                    connection.addRequestProperty(name, value != null ? value : "");
                }
            }
            byte[] bytes = body.toByteArray();
            // HttpURLConnection turns a GET with output into a POST, so a GET sends no body.
            if (bytes.length > 0 && method != HttpMethod.GET) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            } else {
                connection.connect();
            }
            return new Response(connection);
        }
    }

    private static final class Response implements ClientHttpResponse {
        private final HttpURLConnection connection;
        private HttpHeaders headers;
        private InputStream body;

        Response(HttpURLConnection connection) {
            this.connection = connection;
        }

        @Override
        public int getRawStatusCode() throws IOException {
            return connection.getResponseCode();
        }

        @Override
        public String getStatusText() throws IOException {
            return connection.getResponseMessage();
        }

        @Override
        public HttpHeaders getHeaders() {
            if (headers == null) {
                headers = new HttpHeaders();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() == null) {
                        continue; // the status line
                    }
                    for (String value : header.getValue()) {
                        headers.add(header.getKey(), value);
                    }
                }
            }
            return headers;
        }

        @Override
        public InputStream getBody() throws IOException {
            if (body == null) {
                InputStream error = connection.getErrorStream();
                body = error != null ? error
                        : connection.getResponseCode() >= 400 ? new ByteArrayInputStream(new byte[0])
                        : connection.getInputStream();
            }
            return body;
        }

        @Override
        public void close() {
            try {
                getBody().close();
            } catch (IOException e) {
                // Nothing more to free; the connection itself is left to HttpURLConnection's keep-alive.
            }
        }
    }
}
