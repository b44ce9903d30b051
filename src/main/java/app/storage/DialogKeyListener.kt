/*
 * Handles keys for two owners chosen by kind. Kind 0 casts owner to AlertDialogHolder and turns an
 * Enter key-down into a positive-button click. Other kinds cast owner to PopupController and close
 * its popup on a confirm key's key-up. Returning true consumes the event.
 */
package app.storage

import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import app.popup.PopupController
import com.android.messenger.color.core.base_simple.dialogs.AlertDialogHolder

class DialogKeyListener(
    val owner: Any,
    val kind: Int
) : View.OnKeyListener
{
    override fun onKey(
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean
    {
        when (kind)
        {
            0 ->
            {
                val handled: Boolean
                // Enter pressed: click the positive button
                if (event.action == 0 && keyCode == 66)
                {
                    val dialog = (owner as AlertDialogHolder).dialogBuilder
                    if (dialog != null)
                    {
                        val button: View? =
                            dialog.f(-1)
                        if (button != null)
                            button.performClick()
                    }
                    // The Enter key-down is consumed even when there is no builder or button, so
                    // it never reaches the view.
                    handled = true
                }
                else
                    handled = false
                return handled
            }
            else ->
            {
                // Key up of a confirm key: dismiss the popup once
                if (event.action == 1 &&
                    (keyCode == 23 || keyCode == 62 || keyCode == 66 || keyCode == 160))
                {
                    val controller = owner as PopupController
                    // The dismissed flag limits closing to the first matching key-up, and it stays
                    // set even when popup is null.
                    if (!controller.dismissed)
                    {
                        controller.dismissed = true
                        val popup: PopupWindow? = controller.popup
                        if (popup != null)
                            popup.dismiss()
                    }
                    return true
                }
                return false
            }
        }
    }
}
