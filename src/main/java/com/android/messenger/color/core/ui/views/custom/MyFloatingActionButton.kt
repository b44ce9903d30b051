/*
 * A Material floating action button whose only addition is a single-color tint helper. The one-
 * and two-argument constructors pass the Material floatingActionButtonStyle attribute, so they get
 * the library's default style.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.R.attr as MaterialAttrs

class MyFloatingActionButton : FloatingActionButton {
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    constructor(context: Context) : super(
        context,
        null,
        MaterialAttrs.floatingActionButtonStyle
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        MaterialAttrs.floatingActionButtonStyle
    )

    fun setColors(color: Int) {
        // valueOf gives the same color for every state, so pressed and disabled states show no
        // different tint.
        setBackgroundTintList(ColorStateList.valueOf(color))
    }
}
