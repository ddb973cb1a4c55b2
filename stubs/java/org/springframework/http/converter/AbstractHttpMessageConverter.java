/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): what the converters share:
 * their content types, content type matching and the charset of a content type. */
package org.springframework.http.converter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class AbstractHttpMessageConverter<T> implements HttpMessageConverter<T> {

    protected static final Charset UTF_8 = Charset.forName("UTF-8");

    private final List<String> supportedMediaTypes;

    protected AbstractHttpMessageConverter(String... supportedMediaTypes) {
        this.supportedMediaTypes = Collections.unmodifiableList(new ArrayList<String>(Arrays.asList(supportedMediaTypes)));
    }

    @Override
    public List<String> getSupportedMediaTypes() {
        return supportedMediaTypes;
    }

    /** Whether contentType (null: any) is one of the supported types, wildcards included. */
    protected boolean supports(String contentType) {
        if (contentType == null) {
            return true;
        }
        String actual = baseType(contentType);
        for (String supported : supportedMediaTypes) {
            if (matches(supported, actual)) {
                return true;
            }
        }
        return false;
    }

    /** "application/json;charset=UTF-8" -> "application/json". */
    protected static String baseType(String contentType) {
        int semi = contentType.indexOf(';');
        String base = semi >= 0 ? contentType.substring(0, semi) : contentType;
        return base.trim().toLowerCase(Locale.ROOT);
    }

    /** The charset parameter of a content type, or the fallback. */
    protected static Charset charsetOf(String contentType, Charset fallback) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String p = param.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    String name = p.substring("charset=".length()).trim().replace("\"", "");
                    try {
                        return Charset.forName(name);
                    } catch (RuntimeException e) {
                        return fallback;
                    }
                }
            }
        }
        return fallback;
    }

    private static boolean matches(String supported, String actual) {
        if (supported.equals("*/*") || actual.equals("*/*")) {
            return true;
        }
        int s = supported.indexOf('/');
        int a = actual.indexOf('/');
        if (s < 0 || a < 0) {
            return supported.equals(actual);
        }
        String sType = supported.substring(0, s);
        String sSub = supported.substring(s + 1);
        String aType = actual.substring(0, a);
        String aSub = actual.substring(a + 1);
        if (!sType.equals(aType)) {
            return false;
        }
        if (sSub.equals("*") || aSub.equals("*") || sSub.equals(aSub)) {
            return true;
        }
        // "application/*+json" takes "application/problem+json".
        if (sSub.startsWith("*+")) {
            return aSub.endsWith(sSub.substring(1));
        }
        return false;
    }
}
