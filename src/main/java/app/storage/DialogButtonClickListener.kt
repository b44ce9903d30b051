/*
 * Turns a SimpleDialog button press into a yes or no answer: both kinds close the dialog first,
 * then report true for kind 0 and false for any other kind through confirmCallback.
 */
package app.storage

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog

class DialogButtonClickListener(
    val owner: SimpleDialog,
    val kind: Int
) : DialogInterface.OnClickListener
{
    override fun onClick(
        dialogInterface: DialogInterface,
        which: Int
    )
    {
        when (kind)
        {
            0 ->
            {
                val simpleDialog = owner
                val dialog: AlertDialog? = simpleDialog.dialog
                // A null dialog only skips the dismiss; the callback still receives the answer.
                dialog?.dismiss()
                val confirmed = true
                simpleDialog.confirmCallback.invoke(confirmed)
                return
            }
            else ->
            {
                val simpleDialog = owner
                val dialog: AlertDialog? = simpleDialog.dialog
                dialog?.dismiss()
                val confirmed = false
                simpleDialog.confirmCallback.invoke(confirmed)
                return
            }
        }
    }
}
