/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): a request or answer body
 * with its headers. */
package org.springframework.http;

public class HttpEntity<T> {

    private final T body;
    private final HttpHeaders headers;

    public HttpEntity(T body) {
        this(body, null);
    }

    public HttpEntity(HttpHeaders headers) {
        this(null, headers);
    }

    public HttpEntity(T body, HttpHeaders headers) {
        this.body = body;
        this.headers = headers != null ? headers : new HttpHeaders();
    }

    public T getBody() {
        return body;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }
}
