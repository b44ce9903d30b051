/*
 * Applies the picker's choice on click: it logs an event, marks the selected font active, saves
 * the chosen size to config, then leaves the screen.
 */
package com.android.messenger.color.features.font

import android.view.View
import com.android.messenger.color.core.base_simple.extensions.config

class ApplyFontClickListener(
    val fragment: ChooseFontFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.selectedFont.value?.also {
            fragment.pushActionEvent("select", "btn_apply_font_${it.fontId}")
            fragment.viewModel.updateActiveFont(it.fontId)
        }

        // This runs even when no font is selected.
        fragment.viewModel.fontSizeMi.value?.apply {
            fragment.requireContext().config.fontSize = this
        }

        fragment.backWithAds(false)
    }
}
