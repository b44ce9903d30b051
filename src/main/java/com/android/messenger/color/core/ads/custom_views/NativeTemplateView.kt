package com.android.messenger.color.core.ads.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows one native ad in a list row: a progress placeholder while the ad loads, then a
 * NativeAdView with icon, headline, body and call to action. The view's tag names its style
 * (one of the [NativeTemplateConst] STYLE_ values); "large" and "medium" add the media view.
 */
class NativeTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adView: NativeAdView? = null

    private val style: String
        get() = tag as? String ?: NativeTemplateConst.STYLE_CONTENT_SMALL

    /** Replaces the content with a centred progress placeholder. */
    fun showLoading() {
        visibility = View.VISIBLE
        releaseAd()
        removeAllViews()
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Binds [nativeAd] into a new NativeAdView; a null ad just clears the row. [screen] names the
     * screen the ad is shown on (kept on the ad view's tag for its click reports).
     */
    fun showNativeAd(nativeAd: NativeAd?, screen: String) {
        releaseAd()
        removeAllViews()
        if (nativeAd == null) return
        val pad = (8 * resources.displayMetrics.density).toInt()
        val adView = NativeAdView(context).apply { tag = screen }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val iconSize = (40 * resources.displayMetrics.density).toInt()
        val icon = ImageView(context)
        nativeAd.icon?.drawable?.let { icon.setImageDrawable(it) } ?: run { icon.visibility = View.GONE }
        row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, 0, pad, 0)
        }
        val headline = TextView(context).apply { text = nativeAd.headline }
        val body = TextView(context).apply {
            text = nativeAd.body
            maxLines = 2
            visibility = if (nativeAd.body.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        texts.addView(headline)
        texts.addView(body)
        row.addView(texts, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val callToAction = Button(context).apply {
            text = nativeAd.callToAction
            visibility = if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        row.addView(callToAction)
        column.addView(row)
        if (style == NativeTemplateConst.STYLE_LARGE || style == NativeTemplateConst.STYLE_MEDIUM) {
            val media = MediaView(context).apply { mediaContent = nativeAd.mediaContent }
            column.addView(media, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize * 4))
            adView.mediaView = media
        }
        adView.addView(column)
        adView.iconView = icon
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.setNativeAd(nativeAd)
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        this.adView = adView
    }

    private fun releaseAd() {
        adView?.destroy()
        adView = null
    }
}
