/*
 * Unchecked exception for chunk serialization failures. Its four constructors forward an optional
 * message and cause to RuntimeException, so callers need not declare it.
 */
package com.android.messenger.color.core.utility.ninepatch;

public class ChunkNotSerializedException extends RuntimeException {
    public ChunkNotSerializedException() {
    }

    public ChunkNotSerializedException(String message) {
        super(message);
    }

    public ChunkNotSerializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChunkNotSerializedException(Throwable cause) {
        super(cause);
    }
}
