/*
 * Picks the font for a view from a UI state. A null payload calls updateFont with no font and a
 * true flag; otherwise the payload is cast to FontEntity and passed on.
 */
package com.android.messenger.color.core.base_simple.activities

import android.view.View
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.FontEntity

fun BaseSimpleActivity.updateFontApApp (
    textView: View, resource: UiState<*>
) {
    when ( null == resource.data ) {
        true -> {
            updateFont( textView, null, true )
        }
        else -> {
            // The cast throws ClassCastException if the non-null data is not a FontEntity.
            val value = resource.data as FontEntity
            updateFont( textView, value )
        }
    }
}
