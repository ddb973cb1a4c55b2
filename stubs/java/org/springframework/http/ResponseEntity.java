/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): an answer: its parsed
 * body, headers and status code. */
package org.springframework.http;

public class ResponseEntity<T> extends HttpEntity<T> {

    private final int statusCode;

    public ResponseEntity(T body, HttpHeaders headers, int statusCode) {
        super(body, headers);
        this.statusCode = statusCode;
    }

    public int getStatusCodeValue() {
        return statusCode;
    }
}
