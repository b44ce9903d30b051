/*
 * Enumerates the states of a load, from INIT through its outcomes and stop reasons.
 */
package com.android.messenger.color.core.common;

import kotlin.enums.EnumEntries;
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

    public static EnumEntries<State> getEntries() {
        return entries;
    }

    /**
     * Built from values() in declaration order, so INIT comes first.
     */
    private static final EnumEntries<State> entries = EnumEntriesKt.enumEntries(values());
}
