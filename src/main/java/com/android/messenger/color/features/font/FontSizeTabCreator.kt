/*
 * Builds the font size tab: each invoke returns a new FontSizeFragment with an empty arguments
 * Bundle.
 */
package com.android.messenger.color.features.font

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.messenger.color.features.font.font_size.FontSizeFragment

internal object FontSizeTabCreator : () -> Fragment {
    override fun invoke(): Fragment {
        val args = Bundle()
        return FontSizeFragment().apply { arguments = args }
    }
}
