/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): a value for the
 * Authorization header; the generated clients subclass it for bearer tokens. */
package org.springframework.http;

public abstract class HttpAuthentication {

    /** The whole value of the Authorization header, e.g. "Bearer abc". */
    public abstract String getHeaderValue();

    @Override
    public String toString() {
        return getHeaderValue();
    }
}
