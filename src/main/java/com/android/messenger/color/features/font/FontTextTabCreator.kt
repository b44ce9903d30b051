/*
 * Builds the font text tab: each invoke returns a new FontTextFragment with an empty arguments
 * Bundle.
 */
package com.android.messenger.color.features.font

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.messenger.color.features.font.font_text.FontTextFragment

internal object FontTextTabCreator : () -> Fragment {
    override fun invoke(): Fragment {
        val args = Bundle()
        return FontTextFragment().apply { arguments = args }
    }
}
