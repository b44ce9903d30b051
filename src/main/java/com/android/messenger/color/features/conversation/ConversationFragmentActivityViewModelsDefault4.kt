/*
 * Returns the host activity's ViewModelStore so view models are scoped to the activity; fails with
 * an exception before attachment.
 */
package com.android.messenger.color.features.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConversationFragmentActivityViewModelsDefault4(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
