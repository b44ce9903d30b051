package com.android.messenger.color.core.base_simple.activities

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.getPermissionString
import com.android.messenger.color.core.utility.extensions.PERMISSION_POST_NOTIFICATIONS
import com.android.messenger.color.core.utility.extensions.hasPermission
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.isTiramisuPlus

/**
 * Base of the app's activities: the shared theme and font models (set by injection), runtime
 * permission requests with callbacks, toolbar setup and font application.
 */
abstract class BaseSimpleActivity : Hilt_BaseSimpleActivity() {
    lateinit var themeAppModel: ThemeAppModel
    lateinit var fontAppModel: FontAppModel

    /** Called with the chosen destination once a copy or move has been confirmed. */
    var copyMoveCallback: ((destinationPath: String) -> Unit)? = null

    var isAskingPermissions = false
    private var actionOnPermission: ((granted: Boolean) -> Unit)? = null

    /**
     * Calls [callback] with true at once when the permission is held; otherwise asks for it and
     * calls back with the answer.
     */
    fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        actionOnPermission = null
        if (hasPermission(permissionId)) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            ActivityCompat.requestPermissions(this, arrayOf(getPermissionString(permissionId)), GENERIC_PERM_HANDLER)
        }
    }

    /**
     * The notification permission only needs asking on Android 13 and later.
     */
    fun handleNotificationPermission(callback: (granted: Boolean) -> Unit) {
        if (!isTiramisuPlus()) {
            callback(true)
        } else {
            handlePermission(PERMISSION_POST_NOTIFICATIONS, callback)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isAskingPermissions = false
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Shows [navigationIcon] on the toolbar (none for NavigationIcon.None); tapping it goes back.
     */
    fun setupToolbar(toolbar: Toolbar, navigationIcon: NavigationIcon = NavigationIcon.None) {
        if (navigationIcon == NavigationIcon.None) {
            toolbar.navigationIcon = null
        } else {
            val icon = if (navigationIcon == NavigationIcon.Cross) {
                androidx.appcompat.R.drawable.abc_ic_clear_material
            } else {
                androidx.appcompat.R.drawable.abc_ic_ab_back_material
            }
            toolbar.setNavigationIcon(icon)
            if (navigationIcon.accessibilityResId != 0) {
                toolbar.setNavigationContentDescription(navigationIcon.accessibilityResId)
            }
        }
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Applies the font to every MyTextView under [view]: the app's default font when
     * [useDefaultFont] or no font is given, otherwise the downloaded [font].
     */
    fun updateFont(view: View, font: FontEntity?, useDefaultFont: Boolean = false) {
        when (view) {
            is MyTextView -> {
                if (useDefaultFont || font == null) {
                    view.applyDefaultFont()
                } else {
                    val folder = ModelHelper.getFontUnzipFolder(this, font.fontId)?.path ?: ""
                    view.applyCustomFont(folder, font.name ?: "")
                }
            }
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    updateFont(view.getChildAt(i), font, useDefaultFont)
                }
            }
        }
    }

    companion object {
        const val GENERIC_PERM_HANDLER = 100

        /** Runs with the answer to a request for write access through the document tree; CancelSafListener answers false. */
        @JvmField
        var funAfterSAFPermission: ((granted: Boolean) -> Unit)? = null
    }
}
