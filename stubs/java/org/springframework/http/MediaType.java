/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): the content type names the
 * generated REST clients set (multipart uploads). */
package org.springframework.http;

public final class MediaType {

    public static final String MULTIPART_FORM_DATA_VALUE = "multipart/form-data";

    private MediaType() {
    }
}
