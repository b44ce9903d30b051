/*
 * Orders items for several screens, choosing its rule from the type fixed at construction. Types
 * 0, 1 and 3, and any value other than 0 to 3, sort Conversation rows so that pinned threads come
 * first, each reading the pinned set from the config reached through its own target. Type 2 orders
 * the MaterialButton children of a toggle group. The target must be the class its branch casts to,
 * or compare throws ClassCastException. Rows tied on pinned state compare as 0, so their order is
 * left to the sort or to a wrapping comparator.
 */
package app.contacts.sort;

import com.android.messenger.color.app.notification.NotificationHelper;
import com.android.messenger.color.core.base_simple.extensions.ContextKt;
import com.android.messenger.color.core.database.messages.entities.Conversation;
import com.android.messenger.color.features.archived.ArchivedConversationsFragment;
import com.android.messenger.color.features.conversation.RecycleBinConversationsActivity;
import com.android.messenger.color.features.setting.advance.SettingsActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Set;

public final class ConversationComparator implements Comparator {
    /**
     * Screen or view that the selected rule reads from: a NotificationHelper,
     * RecycleBinConversationsActivity, MaterialButtonToggleGroup, SettingsActivity or
     * ArchivedConversationsFragment, matched to type.
     */
    public final Object target;

    /**
     * Selects the branch in compare. Values 0 to 3 have their own branch, and every other value
     * takes the archived-fragment branch.
     */
    public final int type;

    public ConversationComparator(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0: {
                NotificationHelper notificationHelper = (NotificationHelper) this.target;
                Set<String> pinnedForSecond = ContextKt.getConfig(notificationHelper.context).getPinnedConversations();
                // Pinned ids are held as strings, so the thread id is converted with
                // String.valueOf before the contains check.
                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(notificationHelper.context).getPinnedConversations();
                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                // Arguments go second then first. A pinned first row and an unpinned second row
                // give compareValues(false, true) = -1, so the pinned row sorts earlier. Equal pin
                // states give 0.
                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
            case 1: {
                RecycleBinConversationsActivity recycleBinConversationsActivity = (RecycleBinConversationsActivity) this.target;
                // Here the activity itself is the Context passed to getConfig, unlike type 0,
                // which uses the helper's context field.
                Set<String> pinnedForSecond = ContextKt.getConfig(recycleBinConversationsActivity).getPinnedConversations();
                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(recycleBinConversationsActivity).getPinnedConversations();
                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
            case 2: {
                MaterialButton firstButton = (MaterialButton) first;
                MaterialButton secondButton = (MaterialButton) second;

                // Buttons are ordered by checked state first, then by pressed state. Their index in the group
                // decides the rest, so two distinct children never compare equal.
                int compareTo = Boolean.valueOf(firstButton.isChecked()).compareTo(Boolean.valueOf(secondButton.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
                    if (compareTo == 0) {
                        // Index decides only when the checked and pressed states both match. Since
                        // false sorts before true, unchecked and unpressed buttons come first.
                        return Integer.valueOf(((MaterialButtonToggleGroup) this.target).indexOfChild(firstButton)).compareTo(Integer.valueOf(((MaterialButtonToggleGroup) this.target).indexOfChild(secondButton)));
                    }
                }
                return compareTo;
            }
            case 3: {
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Set<String> pinnedForSecond = ContextKt.getConfig(settingsActivity).getPinnedConversations();
                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(settingsActivity).getPinnedConversations();
                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
            default: {
                ArchivedConversationsFragment archivedConversationsFragment = (ArchivedConversationsFragment) this.target;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch only works while the fragment has a context.
                Set<String> pinnedForSecond = ContextKt.getConfig(archivedConversationsFragment.requireContext()).getPinnedConversations();
                String secondThreadId = String.valueOf(((Conversation) second).getThreadId());

                Boolean secondPinned = Boolean.valueOf(pinnedForSecond.contains(secondThreadId));
                Set<String> pinnedForFirst = ContextKt.getConfig(archivedConversationsFragment.requireContext()).getPinnedConversations();
                String firstThreadId = String.valueOf(((Conversation) first).getThreadId());

                return ComparisonsKt.compareValues(secondPinned, Boolean.valueOf(pinnedForFirst.contains(firstThreadId)));
            }
        }
    }
}
