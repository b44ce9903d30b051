package com.android.messenger.color.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Helper class from HomeFragment that supplies the hosting activity's default ViewModel factory
 */
internal class HomeActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the activity's factory for activity-scoped ViewModels; throws IllegalStateException
     * when the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
