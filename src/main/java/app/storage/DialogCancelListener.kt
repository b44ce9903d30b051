/*
 * Forwards a RadioDialog's cancel event to its optional onCancelCallback; nothing happens when
 * that callback is null.
 */
package app.storage

import android.content.DialogInterface
import com.android.messenger.color.core.base_simple.dialogs.RadioDialog

class DialogCancelListener(
    val owner: RadioDialog
) : DialogInterface.OnCancelListener
{
    override fun onCancel(dialogInterface: DialogInterface)
    {
        val radioDialog = owner
        val onCancel = radioDialog.onCancelCallback
        if (onCancel != null)
            onCancel.invoke()
    }
}
