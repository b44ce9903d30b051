/*
 * The kind chooses both the owner type and what payload means. Kind 0 uses payload as an index
 * into a RadioDialog's items. Kind 1 uses it as a position for a LanguageAdapter. Any other kind
 * passes it as a position to a LockTimeAdapter's onTimeSelected. If owner's type does not match
 * the kind, the cast throws ClassCastException.
 */
package app.storage

import android.view.View
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.base_simple.dialogs.RadioDialog
import androidx.appcompat.app.AlertDialog
import app.language.LanguageAdapter
import app.ui2.LockTimeAdapter

class ItemClickListener(
    val payload: Int,
    val kind: Int,
    val owner: Any
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (kind)
        {
            0 ->
            {
                val radioDialog = owner as RadioDialog
                // When the dialog is not selectable, the click is ignored and the dialog stays
                // open.
                if (radioDialog.isSelectable)
                {
                    val value =
                        (radioDialog.items[payload] as RadioItem).value
                    radioDialog.callback.invoke(value)
                    val dialog: AlertDialog? = radioDialog.dialog
                    if (dialog != null)
                        dialog.dismiss()
                }
                return
            }
            1 ->
            {
                val adapter = owner as LanguageAdapter
                adapter.selectPosition(payload)
                return
            }
            else ->
            {
                val adapter = owner as LockTimeAdapter
                val position = payload
                adapter.onTimeSelected.invoke(position)
                return
            }
        }
    }
}
