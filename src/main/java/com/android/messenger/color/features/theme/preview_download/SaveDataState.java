/*
 * Lists the three save states; $ENTRIES wraps values() in declaration order as a Kotlin
 * EnumEntries list.
 */
package com.android.messenger.color.features.theme.preview_download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveDataState {
    DEFAULT, SAVE, SAVE_AS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
