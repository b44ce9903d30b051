/*
 * Five states of a theme download, from INIT through DOWNLOADING to a fail, success or
 * default-theme outcome.
 */
package com.android.messenger.color.features.started.started_theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadThemeState {
    INIT,
    DOWNLOADING,
    DOWNLOAD_FAIL,
    DOWNLOAD_SUCCESS,
    DEFAULT_THEME;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
