/*
 * Writes an option's key bytes and value into a MessageDigest for cache keys.
 */
package app.images;

import java.security.MessageDigest;

public interface OptionUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
