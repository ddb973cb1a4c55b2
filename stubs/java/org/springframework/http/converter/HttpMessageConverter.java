/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): turns request bodies into
 * bytes and answer bytes into objects. RestTemplate asks its converters in order and uses the first
 * that accepts the type and content type. */
package org.springframework.http.converter;

import org.springframework.http.HttpHeaders;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;

public interface HttpMessageConverter<T> {

    /** Whether an answer of this content type (null: any) can be read as this type. */
    boolean canRead(Type type, String contentType);

    /** Whether a body of this class can be written with this content type (null: the converter's own). */
    boolean canWrite(Class<?> clazz, String contentType);

    /** The content types this converter handles, for the Accept header. */
    List<String> getSupportedMediaTypes();

    /** Reads an answer body; headers are the answer's headers. */
    Object read(Type type, HttpHeaders headers, InputStream body) throws IOException;

    /** Writes a request body; sets the request's Content-Type in headers when it has none (or needs more). */
    void write(Object body, HttpHeaders headers, OutputStream out) throws IOException;
}
