/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): what RestTemplate throws
 * when a request cannot be sent or its answer cannot be read. */
package org.springframework.web.client;

import org.springframework.core.NestedRuntimeException;

public class RestClientException extends NestedRuntimeException {

    public RestClientException(String msg) {
        super(msg);
    }

    public RestClientException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
