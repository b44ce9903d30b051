/*
 * Wraps an optional native ad UI state as a ListItem built with 1.
 */
package app.conversation.listeners

import com.android.messenger.color.core.common.UiState

data class AdModel(@JvmField val nativeState: UiState<*>?) : ListItem(1)
