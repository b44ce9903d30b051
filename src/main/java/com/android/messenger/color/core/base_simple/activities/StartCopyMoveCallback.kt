/*
 * Serves as a function that takes the map of copied entries. It shows a toast saying whether a
 * copy or a move is starting, then calls the activity's handleNotificationPermission. That call
 * receives a confirm callback carrying the same flags, the map and a DragCallback built from the
 * items and destination.
 */
package com.android.messenger.color.core.base_simple.activities

import com.android.messenger.color.core.utility.extensions.toast
import drag.DragCallback
import app.res4.StringResources

class StartCopyMoveCallback (
    private val activity         : BaseSimpleActivity,
    private val items            : ArrayList<*>,
    private val destination      : String,
    private val isCopy           : Boolean,
    private val skipConflicts    : Boolean,
    private val deleteAfter      : Boolean
) : (LinkedHashMap<*, *>) -> Unit{

    override fun invoke(map : LinkedHashMap<*, *>) {
        // The toast text depends only on isCopy.
        val stringId = if (isCopy) {
            StringResources.copying
        } else {
            StringResources.moving
        }

        activity.toast(stringId)
        // The items and destination are wrapped once here and handed on unchanged, so the task
        // started later runs with the same items and destination.
        val notificationPermissionCallback = DragCallback(
            items,
            destination
        )
        activity.handleNotificationPermission(
            StartCopyMoveConfirmCallback (
                activity            = activity,
                isCopy              = isCopy,
                skipConflicts       = skipConflicts,
                copiedMap           = map,
                deleteAfter         = deleteAfter,
                copyItems           = notificationPermissionCallback
            )
        )

    }
}
