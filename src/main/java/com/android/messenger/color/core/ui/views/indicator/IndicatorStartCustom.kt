/*
 * Shows a six-segment indicator from CustomStartIndicatorBinding in which the segment at the given
 * position is tinted with the active colour and the others with the inactive colour. At inflation
 * it reads both colours from the IndicatorStart attributes and highlights segment 0. The colours
 * are not stored, so later setTintColor calls must pass them again or get the defaults.
 * setSizeIndicator switches every segment to a fixed-size rectangle drawable.
 */
package com.android.messenger.color.core.ui.views.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.databinding.CustomStartIndicatorBinding

class IndicatorStartCustom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CustomStartIndicatorBinding =
        CustomStartIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Without attributes no tint is applied, and the segments keep whatever the layout gives
        // them.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IndicatorStart, 0, 0)

            // Both defaults are the same colour, so if the attributes are missing, the active and
            // inactive segments look the same.
            val colorActive = typedArray.getColor(
                R.styleable.IndicatorStart_colorActive, "#4459A3".toColorInt()
            )
            val colorInActive = typedArray.getColor(
                R.styleable.IndicatorStart_colorInActive, "#4459A3".toColorInt()
            )

            typedArray.recycle()
            setTintColor(colorActive, colorInActive, 0)
        }
    }

    fun setSizeIndicator() {
        val listRectangle = listOf(
            binding.tvStepOne, binding.tvStepTwo, binding.tvStepThree,
            binding.tvStepFour, binding.tvStepFive, binding.tvStepSix
        )
        listRectangle.forEach { rect ->
            rect.setBackgroundResource(R.drawable.ic_rectangle_indicator)
            val layoutParams = rect.layoutParams
            // Layout params are in raw pixels, so 32×12 shrinks on denser screens.
            layoutParams.width = 32
            layoutParams.height = 12
            rect.layoutParams = layoutParams
        }

    }

    /**
     * Position comes after the defaulted colours, so a call that relies on the defaults must name
     * it, as in setTintColor(position = 2).
     */
    fun setTintColor(
        colorActive: Int = "#4459A3".toColorInt(),
        colorInActive: Int = "#4459A3".toColorInt(), position: Int
    ) {
        // Negative values and values above 6 leave the tints unchanged. Position 6 passes the
        // check but matches no segment, so all six become inactive.
        if (position > 6 || position < 0) {
            return
        }
        binding.tvStepOne.backgroundTintList =
            ColorStateList.valueOf(if (position == 0) colorActive else colorInActive)
        binding.tvStepTwo.backgroundTintList =
            ColorStateList.valueOf(if (position == 1) colorActive else colorInActive)
        binding.tvStepThree.backgroundTintList =
            ColorStateList.valueOf(if (position == 2) colorActive else colorInActive)
        binding.tvStepFour.backgroundTintList =
            ColorStateList.valueOf(if (position == 3) colorActive else colorInActive)
        binding.tvStepFive.backgroundTintList =
            ColorStateList.valueOf(if (position == 4) colorActive else colorInActive)
        binding.tvStepSix.backgroundTintList =
            ColorStateList.valueOf(if (position == 5) colorActive else colorInActive)
    }
}
