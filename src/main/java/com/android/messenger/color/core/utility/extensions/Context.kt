/*
 * Extension helpers on Context and Activity shared across the app. Permission ids map to manifest
 * permission names, which hasPermission checks through ContextCompat; hasAllPermissions checks a
 * whole collection. The default SMS and dialer checks ask the role manager on Android Q and later,
 * and compare package names before that. Intent launchers catch a missing target app and other
 * errors and report them through the toast helpers, which move to the main thread when needed. The
 * content-provider readers use the Cursor helpers and turn failures into null, 0 or no callback.
 */
package com.android.messenger.color.core.utility.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.OpenableColumns
import android.provider.Settings
import android.provider.Telephony
import android.telecom.TelecomManager
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.R
import com.android.messenger.color.core.utility.helpers.isOnMainThread
import com.android.messenger.color.core.utility.isQPlus
import com.android.messenger.color.core.utility.isRPlus
import java.io.File

// Permission ids understood by hasPermission, hasAllPermissions and getPermissionString
const val PERMISSION_READ_STORAGE = 1
const val PERMISSION_WRITE_STORAGE = 2
const val PERMISSION_CAMERA = 3
const val PERMISSION_RECORD_AUDIO = 4
const val PERMISSION_READ_CONTACTS = 5
const val PERMISSION_WRITE_CONTACTS = 6
const val PERMISSION_READ_CALENDAR = 7
const val PERMISSION_WRITE_CALENDAR = 8
const val PERMISSION_CALL_PHONE = 9
const val PERMISSION_READ_CALL_LOG = 10
const val PERMISSION_WRITE_CALL_LOG = 11
const val PERMISSION_GET_ACCOUNTS = 12
const val PERMISSION_READ_SMS = 13
const val PERMISSION_SEND_SMS = 14
const val PERMISSION_READ_PHONE_STATE = 15
const val PERMISSION_MEDIA_LOCATION = 16
const val PERMISSION_POST_NOTIFICATIONS = 17
const val PERMISSION_READ_MEDIA_IMAGES = 18
const val PERMISSION_READ_MEDIA_VIDEO = 19
const val PERMISSION_READ_MEDIA_AUDIO = 20

/**
 * Ids outside this list, and the media-location id before Android Q, map to an empty string.
 */
fun Context.getPermissionString(id: Int): String = when (id) {
    PERMISSION_READ_STORAGE -> Manifest.permission.READ_EXTERNAL_STORAGE
    PERMISSION_WRITE_STORAGE -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    PERMISSION_CAMERA -> Manifest.permission.CAMERA
    PERMISSION_RECORD_AUDIO -> Manifest.permission.RECORD_AUDIO
    PERMISSION_READ_CONTACTS -> Manifest.permission.READ_CONTACTS
    PERMISSION_WRITE_CONTACTS -> Manifest.permission.WRITE_CONTACTS
    PERMISSION_READ_CALENDAR -> Manifest.permission.READ_CALENDAR
    PERMISSION_WRITE_CALENDAR -> Manifest.permission.WRITE_CALENDAR
    PERMISSION_CALL_PHONE -> Manifest.permission.CALL_PHONE
    PERMISSION_READ_CALL_LOG -> Manifest.permission.READ_CALL_LOG
    PERMISSION_WRITE_CALL_LOG -> Manifest.permission.WRITE_CALL_LOG
    PERMISSION_GET_ACCOUNTS -> Manifest.permission.GET_ACCOUNTS
    PERMISSION_READ_SMS -> Manifest.permission.READ_SMS
    PERMISSION_SEND_SMS -> Manifest.permission.SEND_SMS
    PERMISSION_READ_PHONE_STATE -> Manifest.permission.READ_PHONE_STATE
    PERMISSION_MEDIA_LOCATION -> if (isQPlus()) Manifest.permission.ACCESS_MEDIA_LOCATION else ""
    PERMISSION_POST_NOTIFICATIONS -> Manifest.permission.POST_NOTIFICATIONS
    PERMISSION_READ_MEDIA_IMAGES -> Manifest.permission.READ_MEDIA_IMAGES
    PERMISSION_READ_MEDIA_VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
    PERMISSION_READ_MEDIA_AUDIO -> Manifest.permission.READ_MEDIA_AUDIO
    else -> ""
}

fun Context.hasPermission(permId: Int): Boolean =
    ContextCompat.checkSelfPermission(this, getPermissionString(permId)) == PackageManager.PERMISSION_GRANTED

/**
 * An empty collection passes, since all is true when there are no elements.
 */
fun Context.hasAllPermissions(permIds: Collection<Int>): Boolean = permIds.all { hasPermission(it) }

/**
 * Whether this app holds the SMS role (Q and later) or is the default SMS package.
 */
val Context.isDefaultSMSApp: Boolean
    get() = if (isQPlus()) {
        val roleManager = getSystemService(RoleManager::class.java)
        // The role must be available on the device and held by this app; a missing RoleManager
        // gives false.
        roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS) && roleManager.isRoleHeld(RoleManager.ROLE_SMS)
    } else {
        // Before Q the system names one default SMS package, which is compared with this app's
        // package name.
        packageName == Telephony.Sms.getDefaultSmsPackage(this)
    }

/**
 * A missing context is never the default SMS app.
 */
@JvmName("isDefaultSMSAppNullable")
fun Context?.isDefaultSMSApp(): Boolean = this?.isDefaultSMSApp ?: false

@JvmName("isDefaultSMSAppOf")
fun isDefaultSMSApp(context: Context?): Boolean = context.isDefaultSMSApp()

val Context.isDefaultDialer: Boolean
    get() = if (isQPlus()) {
        val roleManager = getSystemService(RoleManager::class.java)
        roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && roleManager.isRoleHeld(RoleManager.ROLE_DIALER)
    } else {
        // Before Q the comparison uses the telecom service's default dialer package.
        packageName == (getSystemService(Context.TELECOM_SERVICE) as TelecomManager).defaultDialerPackage
    }

/**
 * Some phones grant the SMS permissions but still keep the SMS provider closed to the app. The
 * check passes only when the provider can really be read.
 */
@JvmName("checkSpecialPhoneNullable")
fun Context?.checkSpecialPhone(): Boolean {
    if (this == null) return false
    return try {
        // Asks for at most one row id and closes the cursor right away; only whether the query
        // throws matters.
        contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID), null, null, "${Telephony.Sms._ID} LIMIT 1")?.close()
        true
    } catch (e: SecurityException) {
        // A SecurityException means the provider is closed to the app; any other exception still
        // counts as passing.
        false
    } catch (e: Exception) {
        true
    }
}

@JvmName("checkSpecialPhoneOf")
fun checkSpecialPhone(context: Context?): Boolean = context.checkSpecialPhone()

/**
 * Asks to become the default SMS app: through the role manager on Q and later, otherwise with
 * the change-default intent.
 */
@Suppress("DEPRECATION")
fun Activity.setSMSDefault(requestCode: Int = 1001) {
    // Does nothing when the app already holds the default. The answer arrives in onActivityResult
    // with requestCode.
    if (isDefaultSMSApp) return
    try {
        if (isQPlus()) {
            val roleManager = getSystemService(RoleManager::class.java)
            // On Q and later nothing is launched when the SMS role is not available.
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS), requestCode)
            }
        } else {
            val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
            startActivityForResult(intent, requestCode)
        }
    } catch (e: Exception) {
        showErrorToast(e)
    }
}

fun Context.toast(@StringRes id: Int, length: Int = Toast.LENGTH_SHORT) {
    toast(getString(id), length)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    try {
        // Shows the toast directly on the main thread and posts it to the main looper from any
        // other thread; failures are swallowed.
        if (isOnMainThread()) {
            Toast.makeText(applicationContext, msg, length).show()
        } else {
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                Toast.makeText(applicationContext, msg, length).show()
            }
        }
    } catch (ignored: Exception) {
    }
}

fun Context.showMessage(length: Int, msg: String) = toast(msg, length)

fun showToast(context: Context?, @StringRes resId: Int) {
    context?.showToast(resId)
}

fun Context.showErrorToast(msg: String, length: Int = Toast.LENGTH_LONG) {
    // msg is passed to String.format with the error string as the pattern.
    toast(String.format(getString(R.string.error), msg), length)
}

fun Context.showErrorToast(exception: Exception, length: Int = Toast.LENGTH_LONG) {
    // Shows the exception's toString, which holds its class name and message.
    showErrorToast(exception.toString(), length)
}

fun Context.showErrorToastMessage(msg: String, length: Int = Toast.LENGTH_LONG) = toast(msg, length)

fun Activity.hideKeyboard() {
    // Runs hideKeyboardSync on the main thread, posting it there when called from another thread.
    if (isOnMainThread()) {
        hideKeyboardSync()
    } else {
        android.os.Handler(android.os.Looper.getMainLooper()).post { hideKeyboardSync() }
    }
}

private fun Activity.hideKeyboardSync() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view, a newly built View of this activity is passed instead. After hiding,
    // the window's soft-input mode is set to hidden and focus is cleared from the current view.
    inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    currentFocus?.clearFocus()
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    // Focus is requested first, then the input method is asked, with the implicit flag, to show
    // for that view.
    view.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun androidx.appcompat.app.AlertDialog.showKeyboard(view: View) {
    // Asks the dialog window to keep the keyboard visible. Then, from the onGlobalLayout callback,
    // the cursor moves to the end of the text when the view is an EditText.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    view.apply {
        requestFocus()
        onGlobalLayout {
            setSelectionEnd()
        }
    }
}

private fun View.setSelectionEnd() {
    if (this is android.widget.EditText) setSelection(text.length)
}

/**
 * Scales by the display density and truncates: 48 dp at density 2.625 is 126 px, and 1 dp at
 * density 0.75 becomes 0.
 */
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

@get:JvmName("notificationManager")
val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Same manager as the notificationManager property, for callers that prefer a function.
 */
fun Context.getNotificationManager(): NotificationManager = notificationManager

/**
 * A missing setting counts as 1, so animations are on; a scale of 0 turns them off.
 */
val Context.areSystemAnimationsEnabled: Boolean
    get() = Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f

@SuppressLint("MissingPermission")
fun Context.isOnline(): Boolean = isCheckNetwork()

@Suppress("DEPRECATION")
fun Context.getRealScreenSize(): Point {
    val size = Point()
    // From R the size comes from the current window metrics; before R it comes from the default
    // display's real size.
    if (isRPlus()) {
        val bounds = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
        size.x = bounds.width()
        size.y = bounds.height()
    } else {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(size)
    }
    return size
}

/**
 * Opens [uri] in another app. Files are handed over with read access; with no app that can open
 * the type, a toast says so.
 */
fun Activity.launchViewIntent(uri: Uri, mimetype: String, filename: String) {
    Intent().apply {
        action = Intent.ACTION_VIEW
        // The MIME type is lowercased before matching, and the flag lets the receiving app read
        // the URI.
        setDataAndType(uri, mimetype.lowercase())
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra(Intent.EXTRA_TITLE, filename)
        try {
            startActivity(this)
        } catch (e: ActivityNotFoundException) {
            // With no direct handler, a chooser for the same intent is tried; if that also finds
            // nothing, a toast says no app was found.
            val chooser = Intent.createChooser(this, filename)
            try {
                startActivity(chooser)
            } catch (e: ActivityNotFoundException) {
                toast(R.string.no_app_found)
            }
        } catch (e: Exception) {
            showErrorToast(e)
        }
    }
}

fun Activity.launchViewIntent(url: String) {
    // Any string is parsed as a URI. With no app to open it, a toast is shown; other errors show
    // the error toast.
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        try {
            startActivity(this)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_browser_found)
        } catch (e: Exception) {
            showErrorToast(e)
        }
    }
}

@Suppress("DEPRECATION")
fun Activity.launchActivityForResult(intent: Intent, requestCode: Int, @StringRes error: Int = R.string.no_app_found) {
    try {
        // error is the string shown when no activity accepts the intent.
        startActivityForResult(intent, requestCode)
    } catch (e: ActivityNotFoundException) {
        toast(error)
    } catch (e: Exception) {
        showErrorToast(e)
    }
}

fun Activity.sendEmailIntent(recipient: String) {
    Intent(Intent.ACTION_SENDTO).apply {
        // The mailto URI carries the recipient, so only apps handling that scheme are offered.
        data = Uri.fromParts("mailto", recipient, null)
        try {
            startActivity(this)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_app_found)
        } catch (e: Exception) {
            showErrorToast(e)
        }
    }
}

/**
 * Opens the exact-alarm permission screen of [packageName] (Android 12 and later).
 */
fun Activity.openRequestExactAlarmSettings(packageName: String) {
    // Below Android 12 this does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        try {
            startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.fromParts("package", packageName, null)))
        } catch (e: Exception) {
            showErrorToast(e)
        }
    }
}

/**
 * The authority is the package name plus ".provider". FileProvider throws IllegalArgumentException
 * when no provider with that authority and a matching path is configured.
 */
fun Context.getMyFileUri(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

fun Context.getFilenameFromUri(uri: Uri): String {
    return if (uri.scheme == "file") {
        File(uri.toString()).name
    } else {
        // Content URIs use the provider's display name, then the last path segment, then an empty
        // string.
        getFilenameFromContentUri(uri) ?: uri.lastPathSegment ?: ""
    }
}

fun Context.getFilenameFromContentUri(uri: Uri): String? {
    return try {
        // Null when the query fails, returns no cursor, or has no row.
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getStringValue(OpenableColumns.DISPLAY_NAME) else null
        }
    } catch (e: Exception) {
        null
    }
}

fun Context.getFileSizeFromUri(uri: Uri): Long {
    return try {
        // When the size query gives no cursor or no row, the length from an opened file descriptor
        // is used. No descriptor, or any exception, gives 0.
        contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getLongValue(OpenableColumns.SIZE) else null
        } ?: contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
    } catch (e: Exception) {
        0L
    }
}

/**
 * Queries [uri] and calls [callback] for each row. Errors are shown as a toast when [showErrors].
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        cursor?.use {
            // The do-while runs the callback once per row and not at all for an empty cursor. use
            // closes the cursor even if the callback throws.
            if (cursor.moveToFirst()) {
                do {
                    callback(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        // Exceptions from the query and from the callback are both caught here.
        if (showErrors) {
            showErrorToast(e)
        }
    }
}

/**
 * Reads the picked contact's name and phone number from a contact-picker result.
 */
fun Context.getContactFromUri(uri: Uri): SimpleContact? {
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
        ContactsContract.CommonDataKinds.Phone.TYPE,
        ContactsContract.CommonDataKinds.Phone.LABEL,
        ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
    )
    return try {
        // Returning from inside use still closes the cursor, since use is inline. A cursor with no
        // row or no number gives null.
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val number = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.NUMBER) ?: return null
            // The provider's normalized number is preferred; otherwise the number is normalized
            // here.
            val normalized = cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER) ?: number.normalizePhoneNumber()
            val phoneNumber = com.android.messenger.color.core.models.PhoneNumber(
                number,
                cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.TYPE),
                cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.LABEL) ?: "",
                normalized
            )
            // The display name falls back to the number, and the photo URI to an empty string.
            SimpleContact(
                cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID),
                cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ?: number,
                cursor.getStringValue(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI) ?: "",
                arrayListOf(phoneNumber),
                ArrayList(),
                ArrayList()
            )
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Stores [text] as the draft of [threadId] in the SMS provider, replacing any earlier draft. An
 * empty text only removes the old draft.
 */
fun Context.saveSmsDraft(text: String, threadId: Long) {
    try {
        // Earlier drafts of the thread are deleted first, even when the new text is empty.
        contentResolver.delete(Telephony.Sms.Draft.CONTENT_URI, "${Telephony.Sms.THREAD_ID} = ?", arrayOf(threadId.toString()))
        if (text.isEmpty()) return
        val values = ContentValues().apply {
            put(Telephony.Sms.BODY, text)
            // The date is the current time in milliseconds, stored as a string.
            put(Telephony.Sms.DATE, System.currentTimeMillis().toString())
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_DRAFT)
            put(Telephony.Sms.THREAD_ID, threadId)
        }
        // Any failure in the delete or the insert is ignored.
        contentResolver.insert(Telephony.Sms.Draft.CONTENT_URI, values)
    } catch (ignored: Exception) {
    }
}

/**
 * Whether the installer of this app is Google Play.
 */
fun checkAppGooglePlay(context: Context): Boolean {
    val validInstallers = listOf("com.android.vending", "com.google.android.feedback")
    return try {
        // From R the installer comes from the install source info; before R it comes from the
        // deprecated installer-name call. A null installer or any exception gives false.
        val installer = if (isRPlus()) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
        installer != null && validInstallers.contains(installer)
    } catch (e: Exception) {
        false
    }
}

@JvmName("openNetworkOf")
fun openNetwork(context: Context) = context.openNetwork()
