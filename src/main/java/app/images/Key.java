/*
 * Identifies cache entries: implementations define equality and hashing and write their identity
 * into a MessageDigest, with CHARSET fixing UTF-8 as the encoding for string bytes.
 */
package app.images;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    @Override // java.lang.Object
    boolean equals(Object other);

    @Override // java.lang.Object
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
