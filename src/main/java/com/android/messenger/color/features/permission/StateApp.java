/*
 * Enumerates three app states tied to SMS handling: default, continue and setting.
 */
package com.android.messenger.color.features.permission;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StateApp {
    DEFAULT_SMS,
    CONTINUE_SMS,
    SETTING_SMS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private StateApp() {
    }
}
