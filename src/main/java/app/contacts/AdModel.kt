/*
 * Holds the UI state of a single native ad, which may be null.
 */
package app.contacts

import com.android.messenger.color.core.common.UiState

data class AdModel(val nativeState: UiState<*>?)
