/*
 * Names the navigation icon kinds. Each stores a string resource id that serves as its
 * accessibility label.
 */
package com.android.messenger.color.core.base_simple.icons;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.res4.StringResources;

public enum NavigationIcon {
    Cross(StringResources.close),
    Arrow(StringResources.back),
    /**
     * None stores 0, which Android never assigns as a resource id, so it has no label.
     */
    None(0);

    private static final EnumEntries<NavigationIcon> entries = EnumEntriesKt.enumEntries(values());

    private final int accessibilityResId;

    NavigationIcon(int accessibilityResId) {
        this.accessibilityResId = accessibilityResId;
    }

    public final int getAccessibilityResId() {
        return accessibilityResId;
    }
}
