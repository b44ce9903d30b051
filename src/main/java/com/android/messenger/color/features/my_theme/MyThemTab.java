/*
 * Lists the three tabs of the theme screen: used, downloaded and custom.
 */
package com.android.messenger.color.features.my_theme;

import kotlin.enums.EnumEntries;

public enum MyThemTab {
    USED,
    DOWNLOAD,
    CUSTOM;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private MyThemTab() {
    }
}
