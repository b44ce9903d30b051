/*
 * Tells whether a blocked-numbers import failed or succeeded.
 */
package com.android.messenger.color.core.base_simple.utils;

public enum BlockedNumbersImporter$ImportResult {
    IMPORT_FAIL,
    IMPORT_OK;

    /**
     * Built once from values().
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
