package com.android.messenger.color.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Helper class from HomeFragment that supplies the hosting activity's ViewModelStore
 */
internal class HomeActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    /**
     * Scopes ViewModels to the activity; requireActivity throws IllegalStateException when the
     * fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
