package com.android.messenger.color.core.ui.base.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.android.messenger.color.core.ui.base.dialog.listener.OnActionInDialogListener

/**
 * A dialog that reports its outcome to [listener] as (request code, clicked view id, [result])
 * and closes.
 */
open class AppDialogFragment : DialogFragment() {
    var listener: OnActionInDialogListener? = null
    var requestCode: Int = 0
    val result: Bundle = Bundle()

    /**
     * Called for each click on one of the dialog's buttons.
     */
    open fun onViewClicked(view: View) {
        listener?.onDialogResult(requestCode, view.id, result)
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: AppDialogFragment, view: View) {
            fragment.onViewClicked(view)
        }
    }
}
