/*
 * Returns the host activity's default view model factory for creating activity-scoped view models;
 * requireActivity throws while the fragment is detached.
 */
package com.android.messenger.color.features.conversation

import androidx.fragment.app.Fragment

class ConversationFragmentActivityViewModelsDefault6(
    private val fragment: Fragment,
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
