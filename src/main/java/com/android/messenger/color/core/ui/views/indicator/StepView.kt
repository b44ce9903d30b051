/*
 * Draws three step nodes joined by two road segments. Each node at or below currentStep shows the
 * active drawable. A road takes the active colour once the step after it is reached. The colours,
 * drawables and step live in fields, so setStep only needs the new step before redrawing. At
 * inflation the StepView attributes, with defStyleAttr as the style source, override the defaults.
 */
package com.android.messenger.color.core.ui.views.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.databinding.StepViewBinding

class StepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: StepViewBinding = StepViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var roadColorActive: Int = "#007AFF".toColorInt()
    private var roadColorInActive: Int = "#4D007AFF".toColorInt()
    private var indicatorActiveResource: Int = R.drawable.ic_active_step
    private var indicatorInActiveResource: Int = R.drawable.ic_inactive_step
    private var currentStep: Int = 0

    /**
     * Without attributes updateLayout is not run, so the images and colours come from the inflated
     * layout until setStep is called.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.StepView, defStyleAttr, 0
            )

            currentStep = typedArray.getInt(R.styleable.StepView_currentStep, 0)
            roadColorActive = typedArray.getColor(
                R.styleable.StepView_roadColorActive, "#007AFF".toColorInt()
            )
            roadColorInActive = typedArray.getColor(
                R.styleable.StepView_roadColorInActive, "#4D007AFF".toColorInt()
            )
            indicatorActiveResource = typedArray.getResourceId(
                R.styleable.StepView_indicatorActiveResource, R.drawable.ic_active_step
            )
            indicatorInActiveResource = typedArray.getResourceId(
                R.styleable.StepView_indicatorInActiveResource, R.drawable.ic_inactive_step
            )
            typedArray.recycle()
            updateLayout()
        }
    }

    private fun updateLayout() {
        // For example, currentStep 1 makes nodes 1 and 2 active, node 3 inactive, road 1 active
        // and road 2 inactive. Any non-negative step keeps node 1 active.
        binding.ivStep1.setImageResource(if (currentStep >= 0) indicatorActiveResource else indicatorInActiveResource)
        binding.ivStep2.setImageResource(if (currentStep >= 1) indicatorActiveResource else indicatorInActiveResource)
        binding.ivStep3.setImageResource(if (currentStep >= 2) indicatorActiveResource else indicatorInActiveResource)

        binding.roadStep1.setBackgroundColor(if(currentStep>=1) roadColorActive else roadColorInActive)
        binding.roadStep2.setBackgroundColor(if(currentStep>=2) roadColorActive else roadColorInActive)
    }

    /**
     * Values above 2 show everything active, and negative values show everything inactive.
     */
    fun setStep(currentStep: Int) {
        this.currentStep = currentStep
        updateLayout()
    }
}
