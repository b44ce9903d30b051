/*
 * Sets the conversation progress bar's track color to the given color, or to colorPrimary50 when
 * the value is null.
 */
package com.android.messenger.color.features.conversation

import app.binding.ConversationFragmentBinding
import app.res4.ColorResources

class ViewCreatedTrackColor(private val fragment: ConversationFragment) : suspend (Int?) -> Unit {
    override suspend operator fun invoke(p1: Int?) {
        (fragment.binding as ConversationFragmentBinding).let { it.conversationsProgressBar.trackColor = (p1 ?: fragment.resources.getColor(ColorResources.colorPrimary50, null)) }
    }
}
