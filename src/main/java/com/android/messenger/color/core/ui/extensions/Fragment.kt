package com.android.messenger.color.core.ui.extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Runs [action] on the main thread through the host activity; nothing happens once the fragment
 * is detached.
 */
fun Fragment.runOnUiThread(action: Runnable) {
    activity?.runOnUiThread(action)
}

fun Fragment.runOnUiThread(action: () -> Unit) {
    activity?.runOnUiThread(action)
}

/**
 * The keyboard height assumed before the real one has been measured: 40 % of the screen height.
 */
fun Context.getDefaultKeyboardHeight(): Int = (resources.displayMetrics.heightPixels * 0.4f).toInt()

@JvmName("getDefaultKeyboardHeightOf")
fun getDefaultKeyboardHeight(activity: Activity): Int = activity.getDefaultKeyboardHeight()
