/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): RestTemplate's default
 * error handling: a 4xx answer raises HttpClientErrorException, a 5xx answer
 * HttpServerErrorException, a status outside 100..599 RestClientException. */
package org.springframework.web.client;

import org.springframework.http.client.ClientHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;

public class DefaultResponseErrorHandler implements ResponseErrorHandler {

    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        int status = response.getRawStatusCode();
        return status >= 400 || status < 100;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        int status = response.getRawStatusCode();
        String statusText = response.getStatusText();
        byte[] body = readAll(response.getBody());
        Charset charset = charsetOf(response.getHeaders().getContentType());
        if (status >= 400 && status < 500) {
            throw new HttpClientErrorException(status, statusText, body, charset);
        }
        if (status >= 500 && status < 600) {
            throw new HttpServerErrorException(status, statusText, body, charset);
        }
        throw new RestClientException("Unknown status code [" + status + "] " + statusText);
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String p = param.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    try {
                        return Charset.forName(p.substring("charset=".length()).trim().replace("\"", ""));
                    } catch (RuntimeException e) {
                        break;
                    }
                }
            }
        }
        return Charset.forName("UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
