/*
 * Ends a vCard image load: it hides the progress view, shows the header's content as an ImageView
 * and, when onClick is given, wraps it in OnClickDispatcher with 2.
 */
package com.android.messenger.color.core.base_simple.helpers

import android.widget.ImageView
import app.binding.ConstraintProgressBinding
import app.clicks.OnClickDispatcher
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible

class VCardImageReady(
    private val binding: ConstraintProgressBinding,
    private val onClick: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        binding.progress.beGone()
        (binding.header.contentView as ImageView).apply {
            beVisible()
            // With a null onClick no listener is set, so any earlier listener stays.
            onClick?.let { setOnClickListener(OnClickDispatcher(it, 2)) }
        }
    }
}
