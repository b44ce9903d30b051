/*
 * Activity and Context helpers. They build and show alert dialogs for the dialog classes, count
 * app launches, and copy text to the clipboard. Dial, map and share helpers start intents and show
 * a toast when no app can handle them. A path can also be rewritten in terms of the configured
 * storage roots.
 */
package com.android.messenger.color.core.base_simple.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.core.common.configs.BaseConfig
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.utility.extensions.launchViewIntent
import com.android.messenger.color.core.utility.extensions.toast

/**
 * A plain builder themed by this activity.
 */
fun Activity.getAlertDialogBuilder(): AlertDialog.Builder = AlertDialog.Builder(this)

@get:JvmName("alertDialogBuilder")
val Activity.alertDialogBuilder: AlertDialog.Builder
    get() = getAlertDialogBuilder()

/**
 * Builds [dialog] around [view] (when given), titles it with [titleText] or [titleId], shows it
 * unless the activity is going away, and hands the shown dialog to [callback].
 */
fun Activity.setupDialogStuff(
    view: View?,
    dialog: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    // On a finishing or destroyed activity nothing is shown and callback never runs, so a caller's
    // stored dialog stays null.
    if (isDestroyed || isFinishing) {
        return
    }
    if (view != null) {
        (view.parent as? ViewGroup)?.removeView(view)
        dialog.setView(view)
    }
    // titleText takes precedence over titleId; with both empty or 0 the dialog has no title.
    if (titleText.isNotEmpty()) {
        dialog.setTitle(titleText)
    } else if (titleId != 0) {
        dialog.setTitle(titleId)
    }
    dialog.create().apply {
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
        // callback receives the dialog only after show().
        callback?.invoke(this)
    }
}

/**
 * Counts one more launch of the app.
 */
fun appLaunched(activity: Activity) {
    val baseConfig = BaseConfig.newInstance(activity)
    // ++ reads the stored count and writes it back one higher.
    baseConfig.appRunCount++
}

fun Context.copyToClipboard(text: String) {
    val clip = ClipData.newPlainText(getString(R.string.simple_commons), text)
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
    // The copied text is substituted into the format string for the toast.
    val toastText = String.format(getString(R.string.value_copied_to_clipboard_show), text)
    toast(toastText)
}

/**
 * Opens the dialer with [phoneNumber] filled in, then runs [callback].
 */
fun Activity.dialNumber(phoneNumber: String, callback: (() -> Unit)? = null) {
    Intent(Intent.ACTION_DIAL).apply {
        // fromParts builds a tel: URI from the number; callback runs only if the dialer started.
        data = Uri.fromParts("tel", phoneNumber, null)
        try {
            startActivity(this)
            callback?.invoke()
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_app_found)
        } catch (e: Exception) {
            toast(R.string.unknown_error_occurred)
        }
    }
}

/**
 * Shows the "lat,lng" or address [coordinates] in a maps app.
 */
fun Activity.showLocationOnMap(coordinates: String) {
    // Spaces are stripped for the geo path, while the full text also goes in as the encoded query.
    // For example, "52.1, 4.3" gives "geo:52.1,4.3?q=52.1%2C%204.3&z=16".
    val uriBegin = "geo:${coordinates.replace(" ", "")}"
    val encodedQuery = Uri.encode(coordinates)
    launchViewIntent("$uriBegin?q=$encodedQuery&z=16")
}

fun Activity.shareTextIntent(text: String) {
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        try {
            // The chooser shows the app picker every time.
            startActivity(Intent.createChooser(this, getString(R.string.share_via)))
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_app_found)
        } catch (e: RuntimeException) {
            toast(R.string.unknown_error_occurred)
        }
    }
}

/**
 * [path] with the storage roots replaced by readable names ("Internal", "SD card").
 */
fun Context.humanizePath(path: String): String {
    val trimmedPath = path.trimEnd('/')
    val config = BaseConfig.newInstance(this)
    // With no internal path configured, the external storage directory is used; trailing slashes
    // are trimmed from both sides. For example, with internal root "/storage/emulated/0", the path
    // "/storage/emulated/0/DCIM/" becomes the internal string followed by "/DCIM".
    val internal = config.internalStoragePath.ifEmpty { android.os.Environment.getExternalStorageDirectory().absolutePath }.trimEnd('/')
    val sdCard = config.sdCardPath.trimEnd('/')
    return when {
        trimmedPath.startsWith(internal) -> trimmedPath.replaceFirst(internal, getString(R.string.internal))
        // Skipped when no SD card path is configured.
        sdCard.isNotEmpty() && trimmedPath.startsWith(sdCard) -> trimmedPath.replaceFirst(sdCard, getString(R.string.sd_card))
        else -> trimmedPath
    }
}
