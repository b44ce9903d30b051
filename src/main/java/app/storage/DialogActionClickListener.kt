/*
 * Routes an ActionDialog button press by kind: kind 0 runs the dialog's action, and any other kind
 * runs its optional cancel callback, so one listener class serves both buttons.
 */
package app.storage

import android.content.DialogInterface
import com.android.messenger.color.core.base_simple.dialogs.ActionDialog

class DialogActionClickListener(
    val owner: ActionDialog,
    val kind: Int
) : DialogInterface.OnClickListener
{
    override fun onClick(dialogInterface: DialogInterface, which: Int)
    {
        when (kind)
        {
            0 ->
            {
                val actionDialog = owner
                actionDialog.action()
                return
            }
            else ->
            {
                val actionDialog = owner
                val cancel = actionDialog.cancel
                // A null cancel callback makes the press a no-op here.
                if (cancel != null)
                    cancel.invoke()
                return
            }
        }
    }
}
