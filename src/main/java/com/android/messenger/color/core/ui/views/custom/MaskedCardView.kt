/*
 * A Material card that clips its own drawing to the outline of its shape appearance. The shape
 * model is built once from attributes and style at construction. Each size change recalculates the
 * outline path over the full bounds, and onDraw clips to that path before the card draws.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import com.android.messenger.color.core.ui.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider

class MaskedCardView : MaterialCardView {
    private val pathProvider = ShapeAppearancePathProvider()
    /**
     * Left and top stay 0; only right and bottom follow the view size.
     */
    private val rectF = RectF(0f, 0f, 0f, 0f)
    private val path = Path()
    private val shapeAppearance: ShapeAppearanceModel

    constructor(context: Context): this(context, null, R.attr.materialCardViewStyle)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, R.attr.materialCardViewStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        shapeAppearance = ShapeAppearanceModel.builder(context, attrs, defStyle, R.style.Widget_MaterialComponents_CardView).build()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rectF.right = w.toFloat()
        rectF.bottom = h.toFloat()
        // Interpolation 1f yields the full corner shape, which onDraw then reuses.
        pathProvider.calculatePath(shapeAppearance, 1f, rectF, null, path)
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
