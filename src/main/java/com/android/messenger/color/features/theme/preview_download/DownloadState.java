/*
 * Lists the three download states; $ENTRIES wraps values() in declaration order as a Kotlin
 * EnumEntries list.
 */
package com.android.messenger.color.features.theme.preview_download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadState {
    DOWNLOAD, DEFAULT, DOWNLOAD_FAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
