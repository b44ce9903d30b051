/*
 * Wraps another comparator and breaks its ties by conversation date, newest first. The delegate
 * runs first on any two elements, and only a 0 result leads to the date check, which casts both
 * elements to Conversation. All eight branches run the same code, so the type value does not
 * change the result.
 */
package app.contacts.sort;

import com.android.messenger.color.core.database.messages.entities.Conversation;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DateTieBreakComparator implements Comparator {
    /**
     * Primary ordering; its non-zero results are returned unchanged.
     */
    public final Comparator delegate;

    /**
     * Stored and switched on, but every branch gives the same ordering.
     */
    public final int type;

    public DateTieBreakComparator(Comparator delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0: {
                // If the delegate returns 0 for elements that are not Conversation, the date step
                // throws ClassCastException.
                int compare = this.delegate.compare(first, second);
                // Dates are passed second then first, giving descending order. A first row dated
                // 100 and a second dated 200 yield compareValues(200, 100) > 0, so the newer
                // second row sorts earlier. Equal dates return 0 and keep the tie.
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            case 1: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            case 2: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            case 3: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            case 4: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            case 5: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            case 6: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
            default: {
                int compare = this.delegate.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).getDate()), Integer.valueOf(((Conversation) first).getDate())) : compare;
            }
        }
    }
}
