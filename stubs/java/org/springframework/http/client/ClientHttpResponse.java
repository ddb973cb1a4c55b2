/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): an answer as it came back,
 * before its body is converted: status, headers and body stream. */
package org.springframework.http.client;

import org.springframework.http.HttpHeaders;

import java.io.IOException;
import java.io.InputStream;

public interface ClientHttpResponse {

    int getRawStatusCode() throws IOException;

    String getStatusText() throws IOException;

    HttpHeaders getHeaders();

    InputStream getBody() throws IOException;

    void close();
}
