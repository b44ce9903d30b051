/*
 * Supplies the host activity's default creation extras for building activity-scoped view models;
 * requireActivity throws when the fragment is unattached.
 */
package com.android.messenger.color.features.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ConversationFragmentActivityViewModelsDefault2(
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
