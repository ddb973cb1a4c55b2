/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): a request made by a
 * ClientHttpRequestFactory: headers and body are filled in, then execute() sends it. */
package org.springframework.http.client;

import org.springframework.http.HttpRequest;

import java.io.IOException;
import java.io.OutputStream;

public interface ClientHttpRequest extends HttpRequest {

    OutputStream getBody() throws IOException;

    ClientHttpResponse execute() throws IOException;
}
