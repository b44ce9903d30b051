/*
 * Memoizes a provider. The first get() calls the wrapped delegate under a lock, stores its value
 * and drops the delegate; later calls return the stored value without locking.
 */
package app.di.provider;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    /**
     * A sentinel meaning no value yet. It is distinct from null, so a delegate that returns null
     * still has its result cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    @Override
    public final Object get() {
        Object local = this.instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                // Re-read inside the lock, so a thread that waited here sees the value another
                // thread stored and does not call the delegate again.
                local = this.instance;
                if (local == UNINITIALIZED) {
                    local = this.delegate.get();

                    Object currentInstance = this.instance;

                    // A recursive get() made from inside delegate.get() may already have stored a
                    // value; the same object is accepted, while a different one throws.
                    if (currentInstance == UNINITIALIZED || currentInstance == local) {
                        this.instance = local;
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + local
                                        + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return local;
    }

    public static Provider of(DelegateProvider delegate) {
        if ((Object) delegate instanceof DoubleCheck) {
            return delegate;
        }

        DoubleCheck doubleCheck = new DoubleCheck();
        // Required: a DoubleCheck made with new alone has a null instance, so get() would return
        // null without ever calling the delegate.
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = delegate;
        return doubleCheck;
    }
}
