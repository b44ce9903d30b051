package com.android.messenger.color.features.thread

import com.google.mlkit.nl.smartreply.SmartReplySuggestion

/**
 * Тело корутины для ThreadFragment.setUpSmart(): если варианты ответа есть, вставляет
 * в начало пустой вариант и передаёт список в SmartReplyAdapter.
 */
internal class ThreadFragmentSetUpSmart1(
    private val adapterSmartReply: SmartReplyAdapter,
) : suspend (List<SmartReplySuggestion>) -> Unit {
    override suspend fun invoke(suggestions: List<SmartReplySuggestion>) {
        // The empty leading suggestion goes in only when there is at least one real one. An empty
        // result stays empty.
        val filtered = suggestions.toMutableList()

        if (!filtered.isEmpty()) {
            filtered.add(0, SmartReplySuggestion("", 0.0f))
        }

        this@ThreadFragmentSetUpSmart1.adapterSmartReply.submitList(filtered)
    }
}
