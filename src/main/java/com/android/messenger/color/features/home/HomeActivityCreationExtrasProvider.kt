package com.android.messenger.color.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Helper class from HomeFragment that supplies the hosting activity's default creation extras
 */
internal class HomeActivityCreationExtrasProvider(private val fragment: Fragment) :
    Function0<CreationExtras> {
    /**
     * Supplies the activity's extras, so call only while attached; requireActivity throws
     * IllegalStateException otherwise.
     */
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
