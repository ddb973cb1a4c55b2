/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): an answer with a 4xx status. */
package org.springframework.web.client;

import java.nio.charset.Charset;

public class HttpClientErrorException extends HttpStatusCodeException {

    public HttpClientErrorException(int statusCode, String statusText, byte[] responseBody, Charset responseCharset) {
        super(statusCode, statusText, responseBody, responseCharset);
    }
}
