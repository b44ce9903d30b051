/*
 * Sorts Conversation rows so that threads in the pinned set from the given Context's config come
 * first. All four branches of compare hold the same code, so the type value does not change the
 * ordering. Rows with equal pin state compare as 0, leaving their relative order to the sort or to
 * an outer comparator.
 */
package app.conversation.listeners;

import android.content.Context;

import com.android.messenger.color.core.base_simple.extensions.ContextKt;
import com.android.messenger.color.core.database.messages.entities.Conversation;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Set;

public final class ContextConversationComparator implements Comparator {
    /**
     * Source of the config; the pinned set is re-read through it on every compare call.
     */
    public final Context context;

    /**
     * Only switched on; values 0 to 2 and all others reach identical code.
     */
    public final int type;

    public ContextConversationComparator(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0: {
                Set<String> pinnedForSecond = ContextKt.getConfig(context).getPinnedConversations();

                // Pinned ids are stored as strings, so the thread id is converted with
                // String.valueOf before contains.
                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(context).getPinnedConversations();
                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                // The second row's flag comes first. With thread 7 pinned as first and thread 9
                // unpinned as second, compareValues(false, true) < 0 and thread 7 sorts ahead.
                // Both elements must be Conversation or the casts throw ClassCastException.
                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
            case 1: {
                Set<String> pinnedForSecond = ContextKt.getConfig(context).getPinnedConversations();

                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(context).getPinnedConversations();

                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
            case 2: {
                Set<String> pinnedForSecond = ContextKt.getConfig(context).getPinnedConversations();

                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(context).getPinnedConversations();

                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
            default: {
                Set<String> pinnedForSecond = ContextKt.getConfig(context).getPinnedConversations();

                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(context).getPinnedConversations();

                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
        }
    }
}
