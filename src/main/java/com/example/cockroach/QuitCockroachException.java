/*
 * Final, package-private unchecked exception that only passes its message to RuntimeException.
 */
package com.example.cockroach;

/**
 * <pre>
 *     desc   : 退出应用的异常
 * </pre>
 */
final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String message) {
        super(message);
    }
}
