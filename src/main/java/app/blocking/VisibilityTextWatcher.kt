package app.blocking

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.android.messenger.color.core.ui.extensions.getValue
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.features.block.AddBlockedKeywordDialog
import app.binding.RadioGroupDialogBinding

/**
 * Implementation of a TextWatcher that controls the visibility of a
 * view based on the content of a text field (EditText).
 *
 * @param target - the target instance, depending on the mode, it can be an AddBlockedKeywordDialog
 * or RadioGroupDialogBinding.
 * @param mode - an integer that determines the behavior of the class, 0 for AddBlockedKeywordDialog,
 * and any other value for RadioGroupDialogBinding.
 *
 */
class VisibilityTextWatcher(private val target: Any, private val mode: Int) : TextWatcher {

    /**
     * Visibility changes happen only in onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The target must match the mode. A mismatch throws ClassCastException on the first text
        // change.
        when (mode) {
            0 -> (target as AddBlockedKeywordDialog).run {
                // Reads the field's current text rather than s. The clear icon therefore shows
                // whenever the field is non-empty, and both null and empty hide it.
                val text = (binding.firstView as MyEditText).text
                if (!text.isNullOrEmpty()) {
                    (binding.secondView as ImageView).visibility = View.VISIBLE
                } else {
                    (binding.secondView as ImageView).visibility = View.GONE
                }
            }

            else -> (target as RadioGroupDialogBinding).run {
                if ((firstView as MyEditText).getValue().isNotEmpty()) {
                    (secondView as ImageView).visibility = View.VISIBLE
                } else {
                    (secondView as ImageView).visibility = View.GONE
                }
            }
        }
    }

    private fun beforeEdit(editable: Editable) {
    }

    private fun afterEdit(editable: Editable) {
    }

    private fun onBeforeTextChangedInternal(startIndex: Int, before: Int, count: Int, value: CharSequence) {
    }

    private fun onTextChangedInternal(startIndex: Int, count: Int, after: Int, value: CharSequence) {
    }
}
