/*
 * When isSPlus() is true, opens the settings screen for granting exact-alarm permission to the
 * given package name; otherwise it does nothing.
 */
package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.utility.extensions.openRequestExactAlarmSettings
import com.android.messenger.color.core.utility.isSPlus

class AskForExactAlarmPermissionIfNeeded(
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        if (isSPlus()) {
            activity.openRequestExactAlarmSettings("com.messages.smsapp.text.messenger.colorsms")
        }
    }
}
