/*
 * Names the two sticker tabs; $ENTRIES wraps values() as a Kotlin EnumEntries list.
 */
package com.android.messenger.color.features.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StickerTab {
    ALL, MY_STICKER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
