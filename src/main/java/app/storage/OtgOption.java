/*
 * Singleton option labelled "Otg". Any two instances compare equal and share one fixed hash code,
 * so it works as a stable key or tag.
 */
package app.storage;

import base.AppContextHolder;

/**
 * 选项类：Otg
 */
public final class OtgOption extends AppContextHolder {
    /** 单例 */
    public static final OtgOption INSTANCE = new OtgOption();

    @Override
    public String toString() {
        return "Otg";
    }

    @Override
    public int hashCode() {
        return 724001095;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OtgOption)) return false;
        return true;
    }
}
