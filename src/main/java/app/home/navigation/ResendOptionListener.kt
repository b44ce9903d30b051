package app.home.navigation

import android.view.View
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.features.home.ResendBottomSheetFragment
import com.android.messenger.color.features.thread.BackResendAction
import com.android.messenger.color.features.thread.ThreadFragment

/**
 * Click on one of the resend sheet's options: 0 sends the failed text again, 1 sends the typed
 * text in place of the failed message, 2 deletes the failed message. The sheet is shown by the
 * thread screen with its child fragment manager, so the thread is the sheet's parent; the sheet
 * closes in every case.
 */
class ResendOptionListener(
    private val fragment: ResendBottomSheetFragment,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val error = fragment.threadError
        val thread = fragment.parentFragment as? ThreadFragment
        if (error != null && thread != null) {
            when (option) {
                0 -> ensureBackgroundThread(BackResendAction(thread, error))
                1 -> thread.onBackResend(error)
                2 -> thread.onBackDelete(error)
            }
        }
        fragment.dismiss()
    }
}
