/*
 * A view that paints another view's content onto its own canvas. Assigning substance turns drawing
 * on and clearing it turns drawing off again, so onDraw only does work when there is a source.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class MirrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var _substance: View? = null

    var substance: View?
        get() {
            return _substance
        }
        set(value) {
            _substance = value
            setWillNotDraw(value == null)
        }

    init {
        setWillNotDraw(true)
    }

    override fun onDraw(canvas: Canvas) {
        _substance?.draw(canvas)
    }


}
