package com.android.messenger.color.core.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Base of the app's view models; work runs in viewModelScope, cancelled when the model is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * Holds the latest value of this flow in viewModelScope, starting from [initialValue]. Collected
     * from creation on, so `.value` is current even when nothing observes the state.
     */
    fun <T> Flow<T>.stateIn(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)
}
