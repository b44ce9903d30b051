package com.android.messenger.color.core.analytics

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.hk.draberex.tracking.lib.data.EventFactory

/**
 * The property goes to the shared Firebase Analytics instance.
 */
fun Context.setUserProperty(key: String, value: String) {
    FirebaseAnalytics.getInstance(this).setUserProperty(key, value)
}

fun Context.trackClickAction(screen: String, actionName: String) {
    trackAction(screen, actionName, "click")
}

/** The same event, called with the context as an argument (the theme editor's save sheet). */
@JvmName("trackClickActionWith")
fun trackClickAction(keyContext: Context, keyScreen: String, keyEvent: String) = keyContext.trackClickAction(keyScreen, keyEvent)

fun Context.trackLongClickAction(screen: String, actionName: String) {
    trackAction(screen, actionName, "long_click")
}

fun Context.trackSelectAction(screen: String, actionName: String) {
    trackAction(screen, actionName, "select")
}

/**
 * The wrappers above pass "click", "long_click" or "select"; the receiver Context is handed to
 * push().
 */
fun Context.trackAction(screen: String, actionName: String, actionType: String) {
    EventFactory.newActionEvent()
        .screen(screen)
        .type(actionType)
        .name(actionName)
        .push(this)
}
