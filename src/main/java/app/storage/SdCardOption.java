/*
 * Singleton option labelled "SdCard". Any two instances compare equal and share one fixed hash
 * code, so it works as a stable map key or tag.
 */
package app.storage;

import base.AppContextHolder;

/**
 * 选项类：SdCard
 */
public final class SdCardOption extends AppContextHolder {
    /** 单例 */
    public static final SdCardOption INSTANCE = new SdCardOption();

    @Override
    public String toString() {
        return "SdCard";
    }

    @Override
    public int hashCode() {
        return -510374724;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SdCardOption)) return false;
        return true;
    }
}
