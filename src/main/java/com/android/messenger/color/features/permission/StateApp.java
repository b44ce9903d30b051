package com.android.messenger.color.features.permission;

import entries.EnumEntries;

import kotlin.enums.a_2;

public enum StateApp {
    DEFAULT_SMS,
    CONTINUE_SMS,
    SETTING_SMS;

    /**
     * Built once from values(), so it follows declaration order. Reordering the constants changes
     * their ordinals.
     */
    private static final EnumEntries $ENTRIES = a_2.a(values());

    private StateApp() {
    }
}
