/*
 * Caches the first result of a delegate ValueSupplier and returns it on every later get, computing
 * it at most once across threads by double-checked locking.
 */
package support.functional;

import java.util.Objects;

public final class MemoizingSupplier implements ValueSupplier {

    public volatile ValueSupplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object result = ((ValueSupplier) Objects.requireNonNull(this.delegate)).get();

                    this.value = result;
                    // Written after value so any thread that reads the volatile flag as true also
                    // sees value; a null result is cached like any other.
                    this.initialized = true;
                    this.delegate = null;
                    return result;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object _delegate = this.delegate;

        if (_delegate == null) {
            String s = String.valueOf(this.value);
            int sLen = s.length();

            // Capacity 25 covers the 24-character prefix plus the closing bracket; a cached 42
            // yields Suppliers.memoize(<supplier that returned 42>).
            _delegate = new StringBuilder(25 + sLen).append("<supplier that returned ").append(s).append(">").toString();
        }

        String s = String.valueOf(_delegate);
        int sLen = s.length();

        return new StringBuilder(19 + sLen).append("Suppliers.memoize(").append(s).append(")").toString();
    }
}
