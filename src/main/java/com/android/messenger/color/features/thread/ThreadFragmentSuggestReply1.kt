/*
 * Receives a smart reply result and, only on success, publishes its suggestions to the view
 * model's stickers value. An unsupported language or any other status leaves the current value
 * unchanged.
 */
package com.android.messenger.color.features.thread

import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult

internal class ThreadFragmentSuggestReply1(
    private val threadFragment: ThreadFragment,
) : (SmartReplySuggestionResult) -> Unit {
    override fun invoke(result: SmartReplySuggestionResult) {
        when (result.status) {
            SmartReplySuggestionResult.STATUS_NOT_SUPPORTED_LANGUAGE -> {
                // do nothing
            }

            SmartReplySuggestionResult.STATUS_SUCCESS -> {
                threadFragment.threadViewModel.mutableStickers.value = result.suggestions
            }

            else -> {
            }
        }
    }
}
