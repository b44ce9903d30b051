/*
 * Unchecked exception for invalid div lengths. Its constructors forward an optional message and
 * cause unchanged to RuntimeException.
 */
package com.android.messenger.color.core.utility.ninepatch;

public class DivLengthException extends RuntimeException {
    public DivLengthException() {
    }

    public DivLengthException(String message) {
        super(message);
    }

    public DivLengthException(String message, Throwable cause) {
        super(message, cause);
    }

    public DivLengthException(Throwable cause) {
        super(cause);
    }
}
