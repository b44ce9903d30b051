/*
 * Supplies the activity's ViewModelStore, so view models are shared with the hosting activity.
 */
package com.android.messenger.color.features.thread

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ThreadFragmentSpecialStoreOwner(private val threadFragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = threadFragment.requireActivity().viewModelStore
}
