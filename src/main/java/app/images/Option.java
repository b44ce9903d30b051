/*
 * Names one typed option by a string key, with a default value and an OptionUpdater that writes it
 * into a cache digest. Options compare and hash by key only, so two options with the same key but
 * different defaults are equal.
 */
package app.images;

import android.text.TextUtils;

import app.utils.AdUtils;

public final class Option<T> {
    public static final ByteBufferOptionUpdater EMPTY_UPDATER = new ByteBufferOptionUpdater();
    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's UTF-8 bytes; it is volatile so a
     * value written by one thread is seen by the others.
     */
    public volatile byte[] cachedKeyBytes;
    public final String key;
    public final Object value;
    public final OptionUpdater updater;

    public Option(String key, Object value, OptionUpdater updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static <T> Option<T> of(T value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option) o;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return AdUtils.buildString(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
