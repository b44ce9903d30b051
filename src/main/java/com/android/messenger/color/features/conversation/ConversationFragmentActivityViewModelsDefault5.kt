/*
 * Returns the host activity's default creation extras for activity-scoped view models;
 * requireActivity throws if the fragment has no activity.
 */
package com.android.messenger.color.features.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ConversationFragmentActivityViewModelsDefault5(
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
