/*
 * A settings row that inflates its layout into itself and, when built from XML, sets its label,
 * icon and badge flag from attributes. Public methods adjust the row afterwards: show or hide the
 * badge, put an arrow-right image on the back icon, hide that icon, or resize the label.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.databinding.ItemSettingBinding
import com.android.messenger.color.core.utility.extensions.beVisibleIf

class ItemSetting @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ItemSetting, 0, 0)
            val nameText = typedArray.getString(R.styleable.ItemSetting_nameSetting)
            val iconDrawable = typedArray.getDrawable(R.styleable.ItemSetting_iconCustom)
            // Without the attribute the badge flag is false.
            val isBadge = typedArray.getBoolean(R.styleable.ItemSetting_isBadge, false)
            typedArray.recycle()

            setNameSetting(nameText)
            setIcon(iconDrawable)
            setIsBadge(isBadge)
        }
    }

    private fun setIcon(iconDrawable: Drawable?) {
        binding.icSetting.setImageDrawable(iconDrawable)
    }

    private fun setNameSetting(nameText: String? = "") {
        binding.nameSetting.text = nameText.toString()
    }


    /**
     * Sets only the arrow-right drawable and leaves visibility alone, so a back icon hidden
     * through visibleIconBack stays hidden.
     */
    fun setIconBack() {
        binding.icBack.setImageResource(R.drawable.ic_arrow_right)
    }


    fun setIsBadge(state: Boolean) {
        binding.ivBadge.beVisibleIf(state)
    }


    fun updateTextView() {
        // Delegates to the label view's own updateTextSize with 14.
        binding.nameSetting.updateTextSize(14)
    }

    /**
     * One-way: false sets GONE, while true leaves the current visibility unchanged.
     */
    fun visibleIconBack(state: Boolean) {
        if (!state) binding.icBack.visibility = View.GONE
    }


}
