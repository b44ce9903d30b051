/*
 * Click listener bound to one ML Kit smart-reply suggestion; each tap passes that suggestion's
 * text to the adapter.
 */
package com.android.messenger.color.features.thread

import android.view.View
import com.google.mlkit.nl.smartreply.SmartReplySuggestion

internal class SmartReplySuggestionClick(
    private val holder: SmartReplyAdapter,
    private val suggestion: SmartReplySuggestion,
) : Function1<View, Unit> {
    override fun invoke(viewClick: View) {
        holder.onSuggestionClick(suggestion.text)
    }
}
