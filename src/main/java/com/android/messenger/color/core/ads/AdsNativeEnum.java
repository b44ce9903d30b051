/*
 * Kinds of native ad slot, with entries exposed as a list built once from values() in declaration
 * order.
 */
package com.android.messenger.color.core.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdsNativeEnum {
    CONTACT_NATIVE,
    MESSAGE_NATIVE,
    BACKGROUND_NATIVE;

    private static final EnumEntries<AdsNativeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdsNativeEnum> getEntries() {
        return $ENTRIES;
    }
}
