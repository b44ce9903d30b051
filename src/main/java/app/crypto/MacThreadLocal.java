/*
 * On each thread's first get, builds a Mac for the owning HmacAlgorithm's algorithm name and key
 * and keeps it for that thread; checked security errors come out of get as IllegalStateException.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;

/**
 * Holds one initialized Mac per thread for an {@link HmacAlgorithm}.
 */
public final class MacThreadLocal extends ThreadLocal {
    public final HmacAlgorithm hmac;
    public MacThreadLocal(HmacAlgorithm hmac) { this.hmac = hmac; }
    @Override public final Object initialValue() {
        try {
            Mac mac = (Mac) CryptoEngines.MAC.getInstance(
                    (String) this.hmac.pending);
            mac.init((Key) this.hmac.sink);
            return mac;
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
    
}
