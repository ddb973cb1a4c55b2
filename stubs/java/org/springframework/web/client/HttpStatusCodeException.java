/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): an answer with an error
 * status; it keeps the status code and the answer's body. */
package org.springframework.web.client;

import java.nio.charset.Charset;

public abstract class HttpStatusCodeException extends RestClientException {

    private final int statusCode;
    private final byte[] responseBody;
    private final Charset responseCharset;

    protected HttpStatusCodeException(int statusCode, String statusText, byte[] responseBody, Charset responseCharset) {
        super(statusCode + " " + (statusText != null ? statusText : ""));
        this.statusCode = statusCode;
        this.responseBody = responseBody != null ? responseBody : new byte[0];
        this.responseCharset = responseCharset;
    }

    public int getRawStatusCode() {
        return statusCode;
    }

    public String getResponseBodyAsString() {
        return new String(responseBody, responseCharset);
    }
}
