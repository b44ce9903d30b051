/*
 * Supplies the host activity's default view model factory, so activity-scoped view models are
 * built as the activity would build them; throws if detached.
 */
package com.android.messenger.color.features.conversation

import androidx.fragment.app.Fragment

class ConversationFragmentActivityViewModelsDefault3(
    private val fragment: Fragment,
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
