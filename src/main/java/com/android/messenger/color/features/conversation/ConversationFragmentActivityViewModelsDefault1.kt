/*
 * Supplies the host activity's ViewModelStore so view models are shared with the activity; throws
 * if the fragment is detached.
 */
package com.android.messenger.color.features.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConversationFragmentActivityViewModelsDefault1(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
