/*
 * Reacts to an item from the thread list. A scheduled Message opens a radio dialog offering
 * update, send-now and delete. A ThreadError opens a resend bottom sheet tinted with the theme's
 * primary color. Any other item does nothing.
 */
package com.android.messenger.color.features.thread

import android.os.Bundle
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.dialogs.RadioDialog
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.features.home.ResendBottomSheetFragment

class GetOrCreateThreadAdapter(
    private val fragment: ThreadFragment,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The dialog appears only when the fragment's activity is a BaseSimpleActivity; otherwise
        // the safe cast yields null and nothing is shown.
        if (it is Message && it.isScheduled) {
            (fragment.activity as? BaseSimpleActivity)?.let { activity ->
                val radioItems = arrayListOf(
                    RadioItem(
                        id = fragment.requestCodeA,
                        title = fragment.getString(R.string.update_message)
                    ),
                    RadioItem(
                        id = fragment.requestCodeB,
                        title = fragment.getString(R.string.send_now)
                    ),
                    RadioItem(
                        id = fragment.requestCodeC,
                        title = fragment.getString(R.string.delete)
                    )
                )
                // Each choice uses one of the fragment's request codes as its id. The callback is
                // built with the fragment and this scheduled message, so the chosen option acts on
                // that message.
                RadioDialog(
                    activity = activity,
                    items = radioItems,
                    titleId = R.string.scheduled_message,
                    callback = ThreadFragmentShowScheduledMessageInfo(
                        threadFragment = fragment,
                        scheduledMessage = it
                    )
                )
            }
        } else if (it is ThreadItem.ThreadError) {
            // Uses the theme model's primary color when both the model and its color are set;
            // otherwise it falls back to the colorPrimary resource.
            val colorPrimary = fragment.themeAppModel
                ?.primaryColor?.value
                ?: fragment.resources.getColor(R.color.colorPrimary, null)

            val bundle = Bundle()
            bundle.putInt("color_theme", colorPrimary)
            // The error item is stored as a Parcelable beside the color, under the thread_error
            // and color_theme keys.
            bundle.putParcelable("thread_error", it)

            ResendBottomSheetFragment().let { dialog ->
                dialog.arguments = bundle

                // Shown through childFragmentManager with the ResendBottomSheetFragment tag, so
                // the sheet is managed by the fragment rather than the activity.
                dialog.show(
                    fragment.childFragmentManager,
                    "ResendBottomSheetFragment"
                )
            }
        }
    }
}
