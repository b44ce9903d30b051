package filters

import android.widget.Filter
import app.attachments.ContactSuggestionAdapter
import com.android.messenger.color.core.models.SimpleContact

/**
 * The filter of the thread's recipient suggestions: the contacts of [adapter] whose name or one of
 * whose numbers contains the typed text; the adapter shows them as its filteredContacts.
 */
class ContactsFilter(private val adapter: ContactSuggestionAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val text = constraint?.toString().orEmpty()
        val matches = if (text.isEmpty()) emptyList() else adapter.contacts.filter {
            it.name.orEmpty().contains(text, true) || it.doesContainPhoneNumber(text)
        }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filteredContacts.clear()
        @Suppress("UNCHECKED_CAST")
        (results?.values as? List<SimpleContact>)?.let { adapter.filteredContacts.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
