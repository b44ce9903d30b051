/*
 * Builds the my-stickers tab as a function object; each invoke returns a new MyStickerFragment
 * with StickerTab.MY_STICKER stored under tab_type.
 */
package com.android.messenger.color.features.sticker

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.messenger.color.features.sticker.my_sticker.MyStickerFragment

object MyStickerTabCreator : () -> Fragment {
    override fun invoke(): Fragment {
        val tab = StickerTab.MY_STICKER
        return MyStickerFragment().apply {
            arguments = Bundle().apply { putSerializable("tab_type", tab) }
        }
    }
}
