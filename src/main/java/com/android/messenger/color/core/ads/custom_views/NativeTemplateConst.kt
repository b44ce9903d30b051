/*
 * Collects the string constants for native ad template styles, empty-view visibility and
 * large-layout positions, plus four factories for NativeAdOptions builders. Every factory builds
 * the same muted VideoOptions and differs only in the corner given to the AdChoices icon. Each
 * call creates fresh builders, so nothing is shared between callers. The builders are returned
 * unbuilt, so a caller can chain more settings before calling build().
 */
package com.android.messenger.color.core.ads.custom_views

import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

object NativeTemplateConst {

    const val STYLE_SMALL_CIRCLE = "small_circle"
    const val STYLE_SMALL = "small"
    const val STYLE_MEDIUM = "medium"
    const val STYLE_LARGE = "large"
    const val STYLE_CONTENT_SMALL = "content_small"

    const val EMPTY_VISIBILITY_GONE = "gone"
    const val EMPTY_VISIBILITY_INVISIBLE = "invisible"
    const val EMPTY_VISIBILITY_VISIBLE = "visible"

    const val LARGE_STYLE_BOTTOM = "bottom"
    const val LARGE_STYLE_TOP = "top"

    /**
     * This is the top-left variant; the other three repeat these steps, so a change to the video
     * settings must be made in all four.
     */
    fun getAdOptionTopLeftBuilder(): NativeAdOptions.Builder {
        val videoOptions = VideoOptions.Builder()
            // Start all videos in a sound muted state.
            .setStartMuted(true)
            .build()

        // Returning the builder instead of NativeAdOptions leaves build() to the caller.
        return NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
    }

    fun getAdOptionTopRightBuilder(): NativeAdOptions.Builder {
        val videoOptions = VideoOptions.Builder()
            // Start all videos in a sound muted state.
            .setStartMuted(true)
            .build()

        return NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
    }

    fun getAdOptionBottomLeftBuilder(): NativeAdOptions.Builder {
        val videoOptions = VideoOptions.Builder()
            // Start all videos in a sound muted state.
            .setStartMuted(true)
            .build()

        return NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
    }

    fun getAdOptionBottomRightBuilder(): NativeAdOptions.Builder {
        val videoOptions = VideoOptions.Builder()
            // Start all videos in a sound muted state.
            .setStartMuted(true)
            .build()

        return NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
    }

}
