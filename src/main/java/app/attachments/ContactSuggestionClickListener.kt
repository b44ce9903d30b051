/*
 * Adds the tapped suggestion to the thread fragment, reading it from the adapter's filtered list
 * by position because that list is what the drop-down shows.
 */
package app.attachments

import android.view.View
import android.widget.AdapterView
import com.android.messenger.color.features.thread.ThreadFragment

class ContactSuggestionClickListener(
    private val fragment: ThreadFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = fragment.binding.addContactOrNumber.adapter as ContactSuggestionAdapter
        val selected = adapter.filteredContacts[position]
        fragment.addContact(selected)
    }
}
