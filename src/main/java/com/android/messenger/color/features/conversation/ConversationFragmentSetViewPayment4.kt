/*
 * Click handler that disregards its view argument and navigates from the conversation screen to
 * payment settings using the fragment's navigation controller and safeNavigate.
 */
package com.android.messenger.color.features.conversation

import android.view.View
import com.android.messenger.color.core.ui.extensions.safeNavigate
import directions.ConversationFragmentDirections
import navigation.FragmentNavigation

class ConversationFragmentSetViewPayment4(
    private val fragment: ConversationFragment,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        FragmentNavigation.findNavController(fragment).safeNavigate(ConversationFragmentDirections.toPaymentSettings())
    }
}
