/*
 * Supplies the hosting activity's default view model factory; requireActivity throws when the
 * fragment is not attached.
 */
package com.android.messenger.color.features.thread

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ThreadFragmentSpecialFactory(private val threadFragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = threadFragment.requireActivity().defaultViewModelProviderFactory
}
