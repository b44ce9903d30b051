/*
 * Collects a nullable color and applies it to the floating button, the conversation fast scroller
 * and the progress indicator, falling back to colorPrimary when null, then recolors the tabs for
 * the current tab index.
 */
package com.android.messenger.color.features.conversation

import android.content.res.ColorStateList
import app.binding.ConversationFragmentBinding
import app.res4.ColorResources

class ViewCreatedTabColors(private val fragment: ConversationFragment) : suspend (Int?) -> Unit {
    override suspend operator fun invoke(p1: Int?) {
        (fragment.binding as ConversationFragmentBinding).let {
            // A null color is resolved to colorPrimary separately for each of the three views.
            it.fab.backgroundTintList = ColorStateList.valueOf(p1 ?: fragment.resources.getColor(ColorResources.colorPrimary, null))
            it.conversationsFastscroller.i(p1 ?: fragment.resources.getColor(ColorResources.colorPrimary, null))
            it.progressIndicator.setIndicatorColor(p1 ?: fragment.resources.getColor(ColorResources.colorPrimary, null))
        }
        // The tab index comes from tabIndexFlow's current value, read as a Number and converted to
        // Int.
        ConversationFragment.updateTabColors(fragment, (fragment.conversationViewModel.tabIndexFlow.stateFlow.value as Number).toInt())
    }
}
