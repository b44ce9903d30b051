/*
 * Sets the thread adapter's color and redraws every row; a null color does nothing.
 */
package com.android.messenger.color.features.thread

internal suspend fun ThreadFragment.bindThemeColor(color: Int?)
{
    if (color != null) {
        getOrCreateThreadAdapter()?.also {
            it.currentColor = color
            it.notifyDataSetChanged()
        }
    }
}
