/*
 * Suspending tab-selection callback that first recolours the tabs for the chosen position, then
 * shows either the spam views or the inbox views and hides the other pair.
 */
package com.android.messenger.color.features.conversation

import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible

class ConversationFragmentSetupTabLayout3(
    private val fragment: ConversationFragment,
) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        fragment.updateTabColors(position)

        // Only position 1 shows the spam views; position 0 and any other value, including
        // out-of-range ones, fall through to the inbox views.
        when (position) {
            1 -> {
                fragment.binding.spamHolder.beVisible()
                fragment.binding.spamContainer.beVisible()

                fragment.binding.inboxHolder.beGone()
                fragment.binding.inboxContainer.beGone()
            }

            else -> {
                fragment.binding.spamHolder.beGone()
                fragment.binding.spamContainer.beGone()

                fragment.binding.inboxHolder.beVisible()
                fragment.binding.inboxContainer.beVisible()
            }
        }
    }
}
