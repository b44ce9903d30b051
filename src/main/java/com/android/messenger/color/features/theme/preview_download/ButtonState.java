/*
 * Lists the six button states; $ENTRIES wraps values() in declaration order as a Kotlin
 * EnumEntries list.
 */
package com.android.messenger.color.features.theme.preview_download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonState {
    LOADING, ADDED, INIT, DOWNLOADED, DEFAULT, UNLOCK_BY_REWARD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
