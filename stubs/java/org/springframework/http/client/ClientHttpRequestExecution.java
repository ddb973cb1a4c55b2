/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): hands a request on to the
 * next interceptor, or sends it when none is left. */
package org.springframework.http.client;

import org.springframework.http.HttpRequest;

import java.io.IOException;

public interface ClientHttpRequestExecution {

    ClientHttpResponse execute(HttpRequest request, byte[] body) throws IOException;
}
