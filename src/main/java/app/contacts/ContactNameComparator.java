/*
 * Orders SimpleContact objects by whether their name matches a search query, putting matches
 * first; it compares only that match flag and never the names themselves.
 */
package app.contacts;

import com.android.messenger.color.core.models.SimpleContact;
import com.android.messenger.color.core.utility.extensions.StringKt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class ContactNameComparator implements Comparator {
    public final int mode;
    public final boolean ignoreCase;
    public final String query;

    public ContactNameComparator(boolean ignoreCase, String query, int mode) {
        this.mode = mode;
        this.ignoreCase = ignoreCase;
        this.query = query;
    }

    // Contacts whose name matches the query sort before those that do not.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        SimpleContact oldContact = (SimpleContact) first;
        String oldName = oldContact.getName();
        if (oldName == null) {
            oldName = "";
        }
        // The flag is false for a match, that is, when the proper text of the name starts with the
        // query or the raw name contains it, both ignoring case; a null name counts as empty.
        Boolean oldHighlight = Boolean.valueOf(!(StringsKt.startsWith(StringKt.getProperText(oldName, this.ignoreCase), this.query, true) || StringsKt.contains(oldName, this.query, true)));
        SimpleContact newContact = (SimpleContact) second;
        String newName = newContact.getName();
        if (newName == null) {
            newName = "";
        }
        // compareValues puts false before true: with query an, Anna gets false and Bob gets true,
        // so the result is negative; two matches or two non-matches compare as 0.
        return ComparisonsKt.compareValues(oldHighlight, Boolean.valueOf(!(StringsKt.startsWith(StringKt.getProperText(newName, this.ignoreCase), this.query, true) || StringsKt.contains(newName, this.query, true))));
    }
}
