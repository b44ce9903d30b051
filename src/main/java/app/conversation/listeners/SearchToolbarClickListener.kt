/*
 * Handles taps on a SearchMessageFragment's search toolbar, with one listener class serving two
 * buttons picked by the mode passed in. It reads and edits the fragment's binding directly.
 */
package app.conversation.listeners

import android.view.View
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.conversation.SearchMessageFragment

/**
 * Mode 0 acts as back or dismiss; every other value clears the search text.
 */
class SearchToolbarClickListener(private val fragment: SearchMessageFragment, private val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 ->{
                fragment.apply {
                    // With the keyboard up and a query typed, the first tap only dismisses the keyboard
                    if (isKeyboardVisible() && binding.topToolbarSearch.text?.isNotEmpty() == true){
                        binding.topToolbarSearch.clearFocus()
                        context?.hideKeyboard(binding.topToolbarSearch)
                    }
                    else{
                        // Also reached when the text is null, since the null-safe check compares
                        // against true.
                        goBack()
                    }
                }
            }
            else ->{
                fragment.binding.topToolbarSearch.setText("")
            }
        }
    }
}
