/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): reads JSON answers into
 * the requested type (generic types included) and writes request bodies as JSON, with Gson. */
package org.springframework.http.converter.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.springframework.http.HttpHeaders;
import org.springframework.http.converter.AbstractHttpMessageConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

public class GsonHttpMessageConverter extends AbstractHttpMessageConverter<Object> {

    private final Gson gson;

    public GsonHttpMessageConverter() {
        super("application/json", "application/*+json");
        this.gson = new Gson();
    }

    @Override
    public boolean canRead(Type type, String contentType) {
        return supports(contentType);
    }

    @Override
    public boolean canWrite(Class<?> clazz, String contentType) {
        return supports(contentType);
    }

    @Override
    public Object read(Type type, HttpHeaders headers, InputStream body) throws IOException {
        Reader reader = new InputStreamReader(body, charsetOf(headers.getContentType(), UTF_8));
        try {
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            throw new IOException("Could not read JSON: " + e.getMessage(), e);
        }
    }

    @Override
    public void write(Object body, HttpHeaders headers, OutputStream out) throws IOException {
        String contentType = headers.getContentType();
        if (contentType == null) {
            contentType = "application/json;charset=UTF-8";
            headers.setContentType(contentType);
        }
        Writer writer = new OutputStreamWriter(out, charsetOf(contentType, UTF_8));
        gson.toJson(body, body.getClass(), writer);
        writer.flush();
    }
}
