/*
 * An auto-complete field whose colours are set in one call. The accent tints the background
 * drawable and the links, and the text colour is used for the text and, through adjustAlpha with
 * 0.5, for hints.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView

import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.adjustAlpha

class MyAutoCompleteTextView : AutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    fun setColors(text: Int, accent: Int, background: Int) {
        // mutate keeps the tint from spreading to other views that share the same drawable, and a
        // null background is skipped.
        this.background?.mutate()?.applyColorFilter(accent)
        setTextColor(text)
        setHintTextColor(text.adjustAlpha(0.5f))
        setLinkTextColor(accent)
    }
}
