/*
 * Supplies the hosting activity's default creation extras; requireActivity throws when the
 * fragment is not attached.
 */
package com.android.messenger.color.features.thread

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ThreadFragmentSpecialCreationExtras(private val threadFragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = threadFragment.requireActivity().defaultViewModelCreationExtras
}
