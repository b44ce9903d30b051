/*
 * Handles clicks on the contact search screen's toolbar, choosing what to do by the action code
 * given at construction.
 */
package app.contacts

import android.view.View
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.contact.SearchContactFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class SearchBarClickListener(
  val fragment: SearchContactFragment,
  val action: Int
): View.OnClickListener {
  override fun onClick(view: View) {
   when(action){
     // If the keyboard is shown and text is typed, this only clears focus and hides the keyboard;
     // with empty text, or with no keyboard, it pops the back stack. In every case it then resets
     // the query in the field, view model and adapter, and redraws the adapter so old highlights
     // disappear.
     0 -> {
       val activity = fragment.activity
       // Checks whether the IME (type mask 8) is currently visible
       val isKeyboardOpen = (activity as? BaseSimpleActivity)?.let {
         // An activity that is not a BaseSimpleActivity, or missing insets, counts as keyboard
         // closed.
         ViewCompat.getRootWindowInsets(it.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime())
       } == true
       if(isKeyboardOpen){
         val searchText = fragment.binding.topToolbarSearch.text
         val isTextNotEmpty = searchText.isNullOrEmpty().not()
         if(isTextNotEmpty.not()) fragment.popBackStack()
         else {
           fragment.binding.topToolbarSearch.clearFocus()
           fragment.context?.hideKeyboard(fragment.binding.topToolbarSearch)
         }
       } else fragment.popBackStack()
       fragment.binding.topToolbarSearch.setText("")
       fragment.contactViewModel.searchQuery.value = ""
       fragment.contactAdapter.searchQuery = ""
       fragment.contactAdapter.notifyDataSetChanged()
     }
     else -> {
       // Any other action only clears the search field.
       fragment.binding.topToolbarSearch.setText("")
     }
   }
  }
}
