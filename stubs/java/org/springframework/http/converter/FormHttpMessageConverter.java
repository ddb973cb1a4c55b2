/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): writes a LinkedMultiValueMap
 * as an application/x-www-form-urlencoded form when all values are strings, else (or when the
 * request asks for multipart/form-data) as a multipart body whose parts are strings, bytes, files
 * (FileSystemResource) or HttpEntity wrappers of those with their own part headers. Reads
 * url-encoded forms. */
package org.springframework.http.converter;

import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FormHttpMessageConverter extends AbstractHttpMessageConverter<LinkedMultiValueMap<String, ?>> {

    private static final String FORM = "application/x-www-form-urlencoded";
    private static final String MULTIPART = "multipart/form-data";
    private static final byte[] CRLF = {'\r', '\n'};

    public FormHttpMessageConverter() {
        super(FORM, MULTIPART);
    }

    @Override
    public boolean canRead(Type type, String contentType) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class && ((Class<?>) raw).isAssignableFrom(LinkedMultiValueMap.class)
                && (contentType == null || baseType(contentType).equals(FORM));
    }

    @Override
    public boolean canWrite(Class<?> clazz, String contentType) {
        return LinkedMultiValueMap.class.isAssignableFrom(clazz) && supports(contentType);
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
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        for (String pair : new String(bytes.toByteArray(), charset).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq >= 0 ? pair.substring(0, eq) : pair, charset.name());
            String value = eq >= 0 ? URLDecoder.decode(pair.substring(eq + 1), charset.name()) : null;
            form.add(name, value);
        }
        return form;
    }

    @Override
    public void write(Object body, HttpHeaders headers, OutputStream out) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, List<Object>> form = (Map<String, List<Object>>) body;
        String contentType = headers.getContentType();
        if (isMultipart(form, contentType)) {
            writeMultipart(form, headers, out);
        } else {
            writeForm(form, headers, out);
        }
    }

    private static boolean isMultipart(Map<String, List<Object>> form, String contentType) {
        if (contentType != null) {
            return baseType(contentType).equals(MULTIPART);
        }
        for (List<Object> values : form.values()) {
            for (Object value : values) {
                if (value != null && !(value instanceof String)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void writeForm(Map<String, List<Object>> form, HttpHeaders headers, OutputStream out) throws IOException {
        String contentType = headers.getContentType();
        if (contentType == null) {
            contentType = FORM;
            headers.setContentType(contentType);
        }
        String charset = charsetOf(contentType, UTF_8).name();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : form.entrySet()) {
            for (Object value : entry.getValue()) {
                if (text.length() > 0) {
                    text.append('&');
                }
                text.append(URLEncoder.encode(entry.getKey(), charset));
                if (value != null) {
                    text.append('=').append(URLEncoder.encode(String.valueOf(value), charset));
                }
            }
        }
        out.write(text.toString().getBytes(charset));
    }

    private static void writeMultipart(Map<String, List<Object>> form, HttpHeaders headers, OutputStream out) throws IOException {
        String boundary = UUID.randomUUID().toString().replace("-", "");
        headers.setContentType(MULTIPART + ";boundary=" + boundary);
        byte[] delimiter = ("--" + boundary).getBytes(UTF_8);
        for (Map.Entry<String, List<Object>> entry : form.entrySet()) {
            for (Object value : entry.getValue()) {
                out.write(delimiter);
                out.write(CRLF);
                writePart(entry.getKey(), value, out);
                out.write(CRLF);
            }
        }
        out.write(("--" + boundary + "--").getBytes(UTF_8));
        out.write(CRLF);
    }

    private static void writePart(String name, Object value, OutputStream out) throws IOException {
        HttpHeaders partHeaders = new HttpHeaders();
        Object partBody = value;
        if (value instanceof HttpEntity) {
            HttpEntity<?> entity = (HttpEntity<?>) value;
            for (String header : entity.getHeaders().keySet()) {
                for (String v : entity.getHeaders().get(header)) {
                    partHeaders.add(header, v);
                }
            }
            partBody = entity.getBody();
        }
        String disposition = "form-data; name=\"" + name + "\"";
        byte[] content;
        if (partBody instanceof FileSystemResource) {
            FileSystemResource resource = (FileSystemResource) partBody;
            disposition += "; filename=\"" + resource.getFilename() + "\"";
            if (partHeaders.getContentType() == null) {
                String guessed = URLConnection.guessContentTypeFromName(resource.getFilename());
                partHeaders.setContentType(guessed != null ? guessed : "application/octet-stream");
            }
            content = readAll(resource.getInputStream());
        } else if (partBody instanceof byte[]) {
            if (partHeaders.getContentType() == null) {
                partHeaders.setContentType("application/octet-stream");
            }
            content = (byte[]) partBody;
        } else if (partBody instanceof String) {
            if (partHeaders.getContentType() == null) {
                partHeaders.setContentType("text/plain;charset=UTF-8");
            }
            content = ((String) partBody).getBytes(charsetOf(partHeaders.getContentType(), UTF_8));
        } else if (partBody == null) {
            content = new byte[0];
        } else {
            throw new IOException("Could not write multipart part \"" + name + "\" of type " + partBody.getClass().getName());
        }
        partHeaders.set("Content-Disposition", disposition);
        for (String header : partHeaders.keySet()) {
            for (String v : partHeaders.get(header)) {
                out.write((header + ": " + v).getBytes(UTF_8));
                out.write(CRLF);
            }
        }
        out.write(CRLF);
        out.write(content);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
