/*
 * Handles activity results for the permission fragment. When kind is 0 it reads the result as an
 * ActivityResult, and otherwise as a map from permission name to grant; a result of the other type
 * throws ClassCastException. The first mode either leaves the screen or switches between two
 * failure views, keeping a flag in config. The second updates three fragment flags and shows a
 * toast unless all of them are set.
 */
package app.permission

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.ui.extensions.popBackStack
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.checkSpecialPhone
import com.android.messenger.color.core.utility.extensions.getPermissionString
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.features.permission.PermissionFragment
import com.android.messenger.color.features.permission.StateApp
import app.res4.StringResources
import androidx.activity.result.ActivityResultCallback

class PermissionResultListener(
    val fragment: PermissionFragment, val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(_result: Any) {
        when (kind) {
            0 -> {
                val result = _result as ActivityResult
                // Success needs both RESULT_OK and a passing checkSpecialPhone on the fragment's
                // context.
                if (result.resultCode == Activity.RESULT_OK && checkSpecialPhone(fragment.context)) {
                    fragment.isFirstLaunch = true
                    fragment.context?.getConfig()?.permissionSmsFail = fragment.isFirstLaunch
                    fragment.popBackStack()
                } else {
                    // Failures alternate through the stored flag: false shows DEFAULT_SMS and
                    // stores true, so the next failure shows SETTING_SMS and stores false. A
                    // missing context or config also lands on SETTING_SMS.
                    if (fragment.context?.getConfig()?.permissionSmsFail == false) {
                        fragment.isFirstLaunch = true
                        fragment.applyStateView(StateApp.DEFAULT_SMS)
                    } else {
                        fragment.isFirstLaunch = false
                        fragment.applyStateView(StateApp.SETTING_SMS)
                    }
                    fragment.context?.getConfig()?.permissionSmsFail = fragment.isFirstLaunch
                }
            }

            else -> {
                val resultMap = _result as Map<String, Boolean>

                // Keep the previous state for permissions missing from the result
                fragment.hasRequestedPermission = resultMap[fragment.context?.getPermissionString(
                    13
                )] ?: fragment.hasRequestedPermission

                fragment.hasRequestedRole = resultMap[fragment.context?.getPermissionString(
                    14
                )] ?: fragment.hasRequestedRole

                fragment.isSettingPending =
                    resultMap[fragment.context?.getPermissionString(5)] ?: fragment.isSettingPending

                // Flags kept from earlier results count too, so one stale false still brings the
                // toast.
                if (fragment.hasRequestedPermission && fragment.hasRequestedRole && fragment.isSettingPending) {
                    AppLog.d("permission granted")
                } else {
                    fragment.showToast(StringResources.request_the_required_permissions)
                }
            }
        }
    }
}
