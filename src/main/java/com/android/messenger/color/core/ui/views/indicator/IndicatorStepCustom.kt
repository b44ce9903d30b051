/*
 * Shows a step indicator with up to three segments. At inflation it reads the active and inactive
 * colours and a step count from the IndicatorStepCustom attributes. It then hides segments beyond
 * the count and highlights segment 0. setTintColor moves the highlight, and because colours are
 * not stored, callers must pass them again or accept the defaults. setSizeIndicator gives all
 * three segments a fixed-size rectangle drawable.
 */
package com.android.messenger.color.core.ui.views.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.databinding.CustomStepIndicatorBinding

class IndicatorStepCustom @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: CustomStepIndicatorBinding =
        CustomStepIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IndicatorStepCustom, 0, 0)

            val colorActive = typedArray.getColor(
                R.styleable.IndicatorStepCustom_colorStepActive, "#007AFF".toColorInt()
            )
            // The default inactive colour is the active blue with an alpha byte of 4D, so it shows
            // as a faded version of the active colour.
            val colorInActive = typedArray.getColor(
                R.styleable.IndicatorStepCustom_colorStepInAcive, "#4D007AFF".toColorInt()
            )
            // Default 3 keeps all segments visible when the attribute is absent.
            val numberStep = typedArray.getColor(
                R.styleable.IndicatorStepCustom_numberStep, 3
            )
            typedArray.recycle()
            setNumberStep(numberStep)
            setTintColor(colorActive, colorInActive, 0)
        }
    }

    /**
     * For example, 2 shows the first two segments, 0 or less hides all of them, and 3 or more
     * shows all three. GONE means hidden segments take no space in the layout.
     */
    fun setNumberStep(numberStep: Int) {
        binding.tvStepOne.visibility = if (numberStep >= 1) View.VISIBLE else View.GONE
        binding.tvStepTwo.visibility = if (numberStep >= 2) View.VISIBLE else View.GONE
        binding.tvStepThree.visibility = if (numberStep >= 3) View.VISIBLE else View.GONE
    }

    fun setSizeIndicator() {
        val listRectangle = listOf(
            binding.tvStepOne, binding.tvStepTwo, binding.tvStepThree
        )
        listRectangle.forEach { rect ->
            rect.setBackgroundResource(R.drawable.ic_rectangle_indicator)
            val layoutParams = rect.layoutParams
            // Raw pixel values, not dp, so the physical size changes with screen density.
            layoutParams.width = 32
            layoutParams.height = 12
            rect.layoutParams = layoutParams
        }

    }

    /**
     * Position is last after defaulted colours, so callers that use the defaults must name it.
     */
    fun setTintColor(
        colorActive: Int = "#007AFF".toColorInt(),
        colorInActive: Int = "#4D007AFF".toColorInt(), position: Int
    ) {
        // Out-of-range positions leave the tints as they are. Position 3 passes the check but
        // matches no segment, so all three become inactive.
        if (position > 3 || position < 0) {
            return
        }
        binding.tvStepOne.backgroundTintList =
            ColorStateList.valueOf(if (position == 0) colorActive else colorInActive)
        binding.tvStepTwo.backgroundTintList =
            ColorStateList.valueOf(if (position == 1) colorActive else colorInActive)
        binding.tvStepThree.backgroundTintList =
            ColorStateList.valueOf(if (position == 2) colorActive else colorInActive)
    }
}
