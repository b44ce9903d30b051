/*
 * Click handler that ignores the clicked view and moves from the conversation screen to the
 * payment settings destination through the navigation controller found for the fragment.
 */
package com.android.messenger.color.features.conversation

import android.view.View
import com.android.messenger.color.core.ui.extensions.safeNavigate
import directions.ConversationFragmentDirections
import navigation.FragmentNavigation

class ConversationFragmentSetViewPayment3(
    private val fragment: ConversationFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        FragmentNavigation.findNavController(fragment).safeNavigate(ConversationFragmentDirections.toPaymentSettings())
    }
}
