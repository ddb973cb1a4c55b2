/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): the HTTP methods the
 * generated REST clients use. */
package org.springframework.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
