/*
 * A settings row variant whose XML attributes give its label text and whether the trailing icon is
 * shown. After inflation, callers can relabel it through setNameSetting or resize the label
 * through updateNameTextFont.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.databinding.ItemMessageCustomBinding

class ItemSettingAdvance @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemMessageCustomBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ItemSettingAdvance, 0, 0)
            val nameText = typedArray.getString(R.styleable.ItemSettingAdvance_itemName)
            val isIconNext =
                typedArray.getBoolean(R.styleable.ItemSettingAdvance_isIconNext, true)

            typedArray.recycle()

            setNameSetting(nameText)
            hideIconBack(isIconNext)

        }
    }

    /**
     * True makes the icon VISIBLE and false sets it GONE, so both directions are applied.
     */
    private fun hideIconBack(state: Boolean) {
        if (state) {
            binding.icBackSetting.visibility = View.VISIBLE
        } else {
            binding.icBackSetting.visibility = View.GONE
        }
    }

    fun setNameSetting(nameText: String? = "") {
        binding.customCheckboxValue.text = nameText.toString()
    }

    fun updateNameTextFont() {
        // Passes 16 to the label view's own updateTextSize.
        binding.customCheckboxValue.updateTextSize(16)
    }
}
