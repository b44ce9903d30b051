package app.contacts.sort

import com.android.messenger.color.core.models.SimpleContact
// left out with its case: import entries.KeyedItem
import model.LanguageItem
import java.util.Comparator

/**
 * Puts items that match [query] first. [mode] picks the kind of items being compared.
 */
class QueryComparator(private val query: String, private val mode: Int) : Comparator<Any> {
    /**
     * Each branch casts both arguments to the type its mode expects, so mixing item types throws
     * ClassCastException.
     */
    override fun compare(o1: Any, o2: Any): Int {
        when (mode) {
            // left out: mode 0 compares an entries.KeyedItem, which no file declares or implements; nothing sorts with it
            /*
            0 -> {
                // Reversed order: items whose key equals the query come first
                val otherMatches = (o2 as KeyedItem).key == query
                return compareValues(otherMatches, (o1 as KeyedItem).key == query)
            }
            */
            1 -> {
                val contact = o1 as SimpleContact
                val name = contact.name
                val otherName = (o2 as SimpleContact).name
                // A flag is true when the name is null or lacks the query, ignoring case.
                return compareValues(name == null || !name.contains(query, ignoreCase = true), otherName == null || !otherName.contains(query, ignoreCase = true))
            }
            // Mode 2 uses the same test as mode 1.
            2 -> {
                val contact = o1 as SimpleContact
                val name = contact.name
                val otherName = (o2 as SimpleContact).name
                return compareValues(name == null || !name.contains(query, ignoreCase = true), otherName == null || !otherName.contains(query, ignoreCase = true))
            }
            else -> {
                // The query's language first, then English, then the rest
                val b: Int = (o1 as LanguageItem).language.let { if (it == query) 1 else if (it == "en") 2 else 3 }
                // Query "fr" ranks "fr" 1, "en" 2 and "de" 3. With query "en", English ranks 1 and
                // nothing ranks 2.
                val a: Int = (o2 as LanguageItem).language.let { if (it == query) 1 else if (it == "en") 2 else 3 }
                return compareValues(b, a)
            }
        }
    }
}
