/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): the headers of a request
 * or an answer, by case-insensitive name, each with one or more values. */
package org.springframework.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpHeaders {

    public static final String AUTHORIZATION = "Authorization";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String ACCEPT = "Accept";

    private final Map<String, List<String>> headers = new TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER);

    public HttpHeaders() {
    }

    /** Replaces the values of a header with this one. */
    public void set(String name, String value) {
        List<String> values = new ArrayList<String>();
        values.add(value);
        headers.put(name, values);
    }

    /** Adds a value to a header. */
    public void add(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<String>();
            headers.put(name, values);
        }
        values.add(value);
    }

    public String getFirst(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> get(String name) {
        return headers.get(name);
    }

    public boolean containsKey(String name) {
        return headers.containsKey(name);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(headers.keySet());
    }

    /** Sets the Authorization header; null (no credentials set yet) sends none. */
    public void setAuthorization(HttpAuthentication authorization) {
        if (authorization == null) {
            headers.remove(AUTHORIZATION);
        } else {
            set(AUTHORIZATION, authorization.getHeaderValue());
        }
    }

    public String getContentType() {
        return getFirst(CONTENT_TYPE);
    }

    public void setContentType(String contentType) {
        set(CONTENT_TYPE, contentType);
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
