/*
 * Handles result callbacks for the new conversation screen. Action 0 treats the value as an
 * ActivityResult, and other actions treat it as a map from permission name to granted state. Both
 * paths end the same way: either the permission view is hidden and onPermissionsGranted runs, or
 * the view is shown and refreshSuggestions runs, with false for action 0 and true otherwise.
 */
package app.conversation.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.getPermissionString
import com.android.messenger.color.features.conversation.NewConversationActivity

/**
 * Result callback of the new conversation screen.
 * action=0: handles an [ActivityResult]
 * other actions: handle the granted state of permissions 13, 14 and 5
 */
class PermissionResultListener(val activity: NewConversationActivity, val action: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (action) {
            0 -> {
        val result = value as ActivityResult
        // Any result code other than RESULT_OK, including a cancel, takes the denied path.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.onPermissionsGranted()
            activity.binding().llViewPermission.beGone()
        } else {
            activity.binding().llViewPermission.beVisible()
            activity.refreshSuggestions(false)
        }
            }
            else -> {
        @Suppress("UNCHECKED_CAST")
        val permissionMap = value as Map<String, Boolean>
        // If a permission is absent from the map, the activity keeps its previous flag for it. For
        // example, a map holding only permission 13 as false leaves the flags for 14 and 5
        // unchanged.
        activity.permission13Granted =
            permissionMap.get(
                activity.context.getPermissionString(13)
            ) ?: activity.permission13Granted
        activity.permission14Granted =
            permissionMap.get(
                activity.context.getPermissionString(14)
            ) ?: activity.permission14Granted
        activity.permission5Granted =
            permissionMap.get(
                activity.context.getPermissionString(5)
            ) ?: activity.permission5Granted

        // All three flags must be true. One false value keeps the permission view visible.
        if (activity.permission13Granted && activity.permission14Granted && activity.permission5Granted) {
            activity.binding().llViewPermission.beGone()
            activity.onPermissionsGranted()
        } else {
            activity.binding().llViewPermission.beVisible()
            activity.refreshSuggestions(true)
        }
            }
        }
    }
}
