/*
 * Click listener that hands any tap, whatever view was tapped, to the adapter's default action.
 */
package com.android.messenger.color.features.thread

import android.view.View

internal class SmartReplyDefaultClick(private val holder: SmartReplyAdapter) : Function1<View, Unit> {
    override fun invoke(viewClick: View) {
        holder.onDefaultClick()
    }
}
