/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): makes the requests a
 * RestTemplate sends (RestTemplate.setRequestFactory, or @Rest(requestFactory = ...)). */
package org.springframework.http.client;

import org.springframework.http.HttpMethod;

import java.io.IOException;
import java.net.URI;

public interface ClientHttpRequestFactory {

    ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) throws IOException;
}
