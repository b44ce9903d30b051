/*
 * Builds the all-stickers tab as a function object; each invoke returns a new AllStickerFragment
 * with StickerTab.ALL stored under tab_type.
 */
package com.android.messenger.color.features.sticker

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.messenger.color.features.sticker.all_sticker.AllStickerFragment

object AllStickerTabCreator : () -> Fragment {
    override fun invoke(): Fragment {
        val tab = StickerTab.ALL
        return AllStickerFragment().apply {
            arguments = Bundle().apply { putSerializable("tab_type", tab) }
        }
    }
}
