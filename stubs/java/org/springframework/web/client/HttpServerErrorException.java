/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): an answer with a 5xx status. */
package org.springframework.web.client;

import java.nio.charset.Charset;

public class HttpServerErrorException extends HttpStatusCodeException {

    public HttpServerErrorException(int statusCode, String statusText, byte[] responseBody, Charset responseCharset) {
        super(statusCode, statusText, responseBody, responseCharset);
    }
}
