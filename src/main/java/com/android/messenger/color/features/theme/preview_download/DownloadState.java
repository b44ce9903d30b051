package com.android.messenger.color.features.theme.preview_download;

import entries.EnumEntries;

public enum DownloadState {
    /**
     * Ordinals follow declaration order, so DEFAULT is 1 here, not 0.
     */
    DOWNLOAD, DEFAULT, DOWNLOAD_FAIL;

    private static final EnumEntries $ENTRIES = kotlin.enums.a_2.a(values());
}
