/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): runs around every request
 * of a RestTemplate (RestTemplate.setInterceptors, or @Rest(interceptors = ...)); it may change the
 * request and must call execution.execute to send it on. */
package org.springframework.http.client;

import org.springframework.http.HttpRequest;

import java.io.IOException;

public interface ClientHttpRequestInterceptor {

    ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException;
}
