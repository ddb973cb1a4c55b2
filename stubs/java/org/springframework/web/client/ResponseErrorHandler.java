/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): decides which answers are
 * errors and what is thrown for them (RestTemplate.setErrorHandler, or
 * @Rest(responseErrorHandler = ...)). */
package org.springframework.web.client;

import org.springframework.http.client.ClientHttpResponse;

import java.io.IOException;

public interface ResponseErrorHandler {

    boolean hasError(ClientHttpResponse response) throws IOException;

    void handleError(ClientHttpResponse response) throws IOException;
}
