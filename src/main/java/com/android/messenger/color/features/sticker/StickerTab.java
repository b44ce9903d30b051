package com.android.messenger.color.features.sticker;

import entries.EnumEntries;

public enum StickerTab {
    /**
     * Ordinals follow declaration order: ALL is 0 and MY_STICKER is 1.
     */
    ALL, MY_STICKER;

    private static final EnumEntries $ENTRIES = kotlin.enums.a_2.a(values());
}
