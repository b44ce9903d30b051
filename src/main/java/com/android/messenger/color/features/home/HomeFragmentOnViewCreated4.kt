/*
 * When the app is enabled as the default SMS app, this deletes old recycle-bin messages and then
 * passes the tool-tip dialog to runWhenDbCleared.
 */
package com.android.messenger.color.features.home

import com.android.messenger.color.core.base_simple.extensions.checkAndDeleteOldRecycleBinMessages

internal suspend fun HomeFragment.onDefaultSmsEnabled(enabled: Boolean) {
    if (enabled) {
        // The cleanup is skipped while the fragment has no activity.
        activity?.let { activity -> activity.checkAndDeleteOldRecycleBinMessages() }
    runWhenDbCleared { showToolTipDialog() }
    }
}
