/*
 * Holds option values in a CachedArrayMap keyed by Option and acts as a cache Key; equality,
 * hashing and the digest all follow the stored entries.
 */
package app.images;

import java.security.MessageDigest;

import app.util.CachedArrayMap;

public final class Options implements Key {
    public final CachedArrayMap values = new CachedArrayMap();

    public <T> T getValue(Option<T> option) {
        // A key that is present returns its stored value, even null; an absent key returns the
        // option's default value.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : (T) option.value;
    }

    @Override // app.images.Key
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index and lets each option's updater add its cached key bytes and
        // stored value to the digest.
        for (int i = 0; i < this.values.size; i++) {
            Option<?> option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            OptionUpdater optionUpdater = option.updater;
            // The key bytes are computed once and cached on the option.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
            }
            optionUpdater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Options{values=" + this.values + "}";
    }
}
