/*
 * After a one-second suspend, fades the smart-reply list in or out.
 */
package com.android.messenger.color.features.thread


import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.utility.extensions.fadeIn
import com.android.messenger.color.core.utility.extensions.fadeOut
import kotlinx.coroutines.delay

suspend fun checkShowSmartReply(fragment: ThreadFragment, isShowSuggestion: Boolean) {
    delay(timeMillis = 1000L)

    // The list is shown only when smart_suggestion_enable, which defaults to true, is on and the
    // caller asks for suggestions.
    if (fragment.config.prefs.getBoolean("smart_suggestion_enable", true)
        && isShowSuggestion
    ) {
        fragment.binding.messageHolder.rvListSmartReply.fadeIn()
    } else {
        fragment.binding.messageHolder.rvListSmartReply.fadeOut()
    }
}
