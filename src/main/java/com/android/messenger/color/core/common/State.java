package com.android.messenger.color.core.common;

import enums.EnumEntryList;
import kotlin.enums.EnumEntriesKt;

public enum State {
    INIT,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED,
    FINISH,
    ABORT,
    NO_PERMISSION,
    NO_NETWORK;

    /**
     * Returns the list built once, so each call skips a fresh values() array copy.
     */
    public static EnumEntryList getEntries() {
        return entries;
    }

    private static final EnumEntryList entries = EnumEntriesKt.enumEntries(values());
}
