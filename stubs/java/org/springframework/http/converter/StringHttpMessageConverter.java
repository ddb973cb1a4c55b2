/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): reads and writes String
 * bodies of any content type, in the content type's charset (UTF-8 when it names none). */
package org.springframework.http.converter;

import org.springframework.http.HttpHeaders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class StringHttpMessageConverter extends AbstractHttpMessageConverter<String> {

    public StringHttpMessageConverter() {
        super("text/plain", "*/*");
    }

    @Override
    public boolean canRead(Type type, String contentType) {
        return type == String.class && supports(contentType);
    }

    @Override
    public boolean canWrite(Class<?> clazz, String contentType) {
        return clazz == String.class && supports(contentType);
    }

    @Override
    public Object read(Type type, HttpHeaders headers, InputStream body) throws IOException {
        Charset charset = charsetOf(headers.getContentType(), UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = body.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), charset);
    }

    @Override
    public void write(Object body, HttpHeaders headers, OutputStream out) throws IOException {
        String contentType = headers.getContentType();
        if (contentType == null) {
            contentType = "text/plain;charset=UTF-8";
            headers.setContentType(contentType);
        }
        out.write(((String) body).getBytes(charsetOf(contentType, UTF_8)));
    }
}
