package com.android.messenger.color.features.setting.spam

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.isDefaultDialer
import com.android.messenger.color.core.utility.isQPlus

/**
 * Whether the app may screen and block calls: it holds the call screening role (Q and later), or
 * before Q is the default dialer.
 */
fun Context.haveRoleCallBlocking(): Boolean = if (isQPlus()) {
    val roleManager = getSystemService(RoleManager::class.java)
    roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) &&
        roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
} else {
    isDefaultDialer
}

/**
 * Asks for the call screening role and calls [callback] with whether the app holds it afterwards;
 * at once with true when it is already held, and with false where the role cannot be asked for
 * (before Q, or no role manager). [requestCode] keys the request in the activity result registry.
 */
fun BaseSimpleActivity.askRole(requestCode: Int, callback: (granted: Boolean) -> Unit) {
    if (haveRoleCallBlocking()) {
        callback(true)
        return
    }
    val roleManager = if (isQPlus()) getSystemService(RoleManager::class.java) else null
    if (roleManager == null || !roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)) {
        callback(false)
        return
    }
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "ask_role_$requestCode",
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        callback(result.resultCode == Activity.RESULT_OK || haveRoleCallBlocking())
    }
    launcher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING))
}
