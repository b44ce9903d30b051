package com.android.messenger.color.core.base_simple.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract.PhoneLookup
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.android.messenger.color.app.notification.NotificationHelper
import com.android.messenger.color.core.base_simple.helpers.Config
import com.google.android.material.snackbar.Snackbar

@get:JvmName("config")
val Context.config: Config get() = Config.newInstance(applicationContext ?: this)

fun Context.getConfig(): Config = config

/**
 * For a context that may be missing, as a detached fragment's.
 */
@JvmName("getConfigOrNull")
fun Context?.getConfig(): Config? = this?.config

/** The settings, read from a fragment through its host. */
@get:JvmName("fragmentConfig")
val Fragment.config: Config get() = requireContext().config

fun Fragment.getConfig(): Config = config

fun Context.getNotificationHelper(): NotificationHelper = NotificationHelper(this)

/**
 * Notifies a message received in a normal thread. The sender's contact name is looked up off the
 * main thread (a sender that is no contact is named by its address); the notification is then
 * posted from the main thread.
 */
fun Context.showReceivedMessageNotification(messageId: Long, address: String?, body: String?, threadId: Long, bitmap: Bitmap?) {
    postMessageNotification(messageId, address, body, threadId, bitmap, 1)
}

/**
 * Like [showReceivedMessageNotification], for a message of a private thread.
 */
fun Context.showPrivateReceivedMessageNotification(messageId: Long, address: String?, body: String?, threadId: Long, bitmap: Bitmap?) {
    postMessageNotification(messageId, address, body, threadId, bitmap, 0)
}

private fun Context.postMessageNotification(messageId: Long, address: String?, body: String?, threadId: Long, bitmap: Bitmap?, action: Int) {
    val context = applicationContext ?: this
    Thread {
        val name = address?.let { context.getSenderName(it) ?: it }
        Handler(Looper.getMainLooper()).post(
            NotificationTask(context, messageId, address, body, threadId, bitmap, name, action)
        )
    }.start()
}

/**
 * The display name of the contact that has [address], or null for an unknown sender.
 */
private fun Context.getSenderName(address: String): String? =
    try {
        val uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
        contentResolver.query(uri, arrayOf(PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    } catch (_: Exception) {
        null
    }

/**
 * Shows [message] with the [icon] before it in a snackbar at the top of [view]'s window, pushed
 * down by [topMargin] (the status bar height) when it is given.
 */
fun Context.showSnackBarNotification(view: View, message: String, icon: Int, topMargin: Int?) {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
    val snackbarView = snackbar.view
    snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        compoundDrawablePadding = resources.getDimensionPixelSize(com.google.android.material.R.dimen.design_snackbar_padding_horizontal)
    }
    when (val params = snackbarView.layoutParams) {
        is CoordinatorLayout.LayoutParams -> {
            params.gravity = Gravity.TOP
            params.topMargin = topMargin ?: params.topMargin
            snackbarView.layoutParams = params
        }
        is FrameLayout.LayoutParams -> {
            params.gravity = Gravity.TOP
            params.topMargin = topMargin ?: params.topMargin
            snackbarView.layoutParams = params
        }
    }
    snackbar.show()
}
