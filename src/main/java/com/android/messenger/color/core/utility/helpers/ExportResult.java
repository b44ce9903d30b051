package com.android.messenger.color.core.utility.helpers;

import collections.EnumEntryList;
import kotlin.enums.EnumEntriesKt;

public enum ExportResult {
    EXPORT_FAIL,
    EXPORT_OK,
    EXPORT_PARTIAL;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
