/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): a request as interceptors
 * see it: method, URL and headers (which they may change). */
package org.springframework.http;

import java.net.URI;

public interface HttpRequest {

    HttpMethod getMethod();

    URI getURI();

    HttpHeaders getHeaders();
}
