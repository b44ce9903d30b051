/*
 * Each call returns a new ImageCompressor built on the adapter's current activity.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.utility.image.ImageCompressor

internal class ImageCompressorProvider(
    private val adapter: AttachmentsAdapter,
) : () -> ImageCompressor {

    override fun invoke(): ImageCompressor {
        return ImageCompressor(adapter.activity)
    }
}
