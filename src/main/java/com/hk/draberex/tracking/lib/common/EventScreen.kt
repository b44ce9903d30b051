package com.hk.draberex.tracking.lib.common

import android.content.Context
import com.hk.draberex.tracking.lib.data.EventFactory

/**
 * A screen that reports tracking events under its [screen] name. Activities and fragments already
 * have getContext(); nothing is pushed while the context is null (a detached fragment).
 */
interface EventScreen {
    fun getContext(): Context?

    val screen: String?

    /** Reports that the screen was shown. */
    fun pushImpEvent() {
        val context = getContext() ?: return
        EventFactory.newImpressionEvent()
            .screen(screen ?: "")
            .push(context)
    }

    /** Reports a user action of [type] (e.g. "click") named [name] on this screen. */
    fun pushActionEvent(type: String, name: String) {
        val context = getContext() ?: return
        EventFactory.newActionEvent()
            .screen(screen ?: "")
            .type(type)
            .name(name)
            .push(context)
    }
}
