/*
 * A purchase row that inflates its binding layout directly into itself and fills the label and
 * icon from XML attributes when it is inflated. Its only public call, updateBgBlackFriday,
 * restyles the row after construction by swapping the background and turning the label white.
 */
package com.android.messenger.color.core.ui.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.databinding.ItemContentPurchaseBinding

class ItemPurchase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    private val binding = ItemContentPurchaseBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        // Views built in code pass no attributes, so the label and icon keep whatever the layout
        // defines.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ItemPurchase, 0, 0)
            val nameText = typedArray.getString(R.styleable.ItemPurchase_contentPurchase)
            val iconDrawable = typedArray.getDrawable(R.styleable.ItemPurchase_iconItem)
            // The values are already read out, so the array can be recycled before they are
            // applied.
            typedArray.recycle()

            setNameSetting(nameText)
            setIcon(iconDrawable)

        }
    }

    private fun setIcon(iconDrawable: Drawable?) {
        binding.itemPro.setImageDrawable(iconDrawable)
    }

    private fun setNameSetting(nameText: String? = "") {
        binding.contentPro.text = nameText.toString()
    }

    fun updateBgBlackFriday() {
        binding.root.setBackgroundResource(R.drawable.bg_item_purchase_sale)
        binding.contentPro.setTextColor(resources.getColor(R.color.white))
    }
}
