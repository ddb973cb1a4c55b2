/* Stand-in for Spring for Android 2.0 (not served here; only 1.0.1 is): the base of the runtime
 * exceptions the REST stand-in throws, which the generated REST clients catch and hand to their
 * RestErrorHandler. */
package org.springframework.core;

public abstract class NestedRuntimeException extends RuntimeException {

    public NestedRuntimeException(String msg) {
        super(msg);
    }

    public NestedRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
