/*
 * Handles a view click for a SimpleDialog by closing its dialog, when one exists, and then running
 * its callback. Both kind branches do the same work, so kind does not change the outcome.
 */
package app.storage

import android.view.View
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog

class DialogDismissClickListener(
    val owner: SimpleDialog,
    val kind: Int
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (kind)
        {
            0 ->
            {
                val confirmationDialog = owner
                val dialog = confirmationDialog.dialog
                // The dismiss comes before the callback, and a null dialog still lets the callback
                // run.
                if (dialog != null)
                    dialog.dismiss()
                confirmationDialog.callback.invoke()
                return
            }
            else ->
            {
                val confirmationDialog = owner
                val dialog = confirmationDialog.dialog
                if (dialog != null)
                    dialog.dismiss()
                confirmationDialog.callback.invoke()
                return
            }
        }
    }
}
