package com.android.messenger.color.core.ads;

public enum AdsNativeEnum {
    CONTACT_NATIVE,
    MESSAGE_NATIVE,
    BACKGROUND_NATIVE;

    /**
     * Entries are built once from values(), so their order follows declaration order.
     */
    private static final sh.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

    public static sh.a_2 getEntries() {
        return $ENTRIES;
    }
}
