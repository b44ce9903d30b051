/*
 * Inflates and fills a native ad view for a NativeBannerView, then swaps it into the banner's
 * container. It is a Runnable so NativeBannerView.show can post it with runOnUiThread. run reads
 * the banner's expanded flag, gravity, config and scope, and binds the headline, media,
 * call-to-action, icon, body and blurred background. Last, it destroys the banner's previous
 * adView and puts the new one in its place. The banner's expanded flag must be set before show
 * posts this binder, because the layout and media visibility depend on it.
 */
package com.hk.draberex.ads.admob.native_new

import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import style.StyleHelper
import app.nativead.NativeAdViewHolder
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlinx.coroutines.launch
import nativebanner.CachedNativeAd
import resources.R

internal class NativeAdBinder(
    private val banner: NativeBannerView,
    private val data: CachedNativeAd
) : Runnable {

    override fun run() {
        val nativeAd = data.ad
        val expanded = banner.expanded
        val activity = banner.activity
        val mediaHeight = AdsUtils.computeMediaHeight(activity, expanded)
        val parent = banner.container
        // The container is resized only when its height differs, so an unchanged height does not
        // trigger another layout pass.
        if (parent.layoutParams.height != mediaHeight) {
            parent.updateLayoutParams<ViewGroup.LayoutParams> {
                height = mediaHeight
            }
        }
        val layoutParams2 = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            mediaHeight
        )
        // Any gravity value other than "top" pins the ad to the bottom of the container.
        if (banner.gravity == "top") {
            layoutParams2.gravity = Gravity.TOP
        } else {
            layoutParams2.gravity = Gravity.BOTTOM
        }

        @Suppress("RemoveRedundantQualifierName")
        val bannerLayout = if (banner.expanded) {
            R.layout.expanded_banner_layout
        } else {
            R.layout.collapsed_banner_layout
        }
        val adView = activity.layoutInflater
            .inflate(bannerLayout, parent, false) as NativeAdView

        // This height is computed as for a collapsed banner. In the expanded layout it sizes the
        // constraintLayout2 block, and further down it decides whether the icon shrinks.
        val videoMediaHeight = AdsUtils.computeMediaHeight(activity, false)
        if (banner.expanded) {
            adView.findViewById<View>(R.id.constraintLayout2)?.let {
                it.layoutParams.height = videoMediaHeight
            }
        }
        adView.layoutParams = layoutParams2

        val tvTitle = adView.findViewById<TextView>(R.id.ad_headline)!!
        tvTitle.text = nativeAd.headline
        adView.headlineView = tvTitle

        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)!!
        // Screen width in dp is pixels divided by density; for example, 1080 px at density 2.75
        // gives 392 dp.
        val screenWidthDp: Int = run {
            val dm = DisplayMetrics().also {
                activity.windowManager
                    .defaultDisplay
                    .getMetrics(it)
            }
            (dm.widthPixels.toFloat() / dm.density).toInt().also { widthDp ->
                Log.i(
                    "NativeView",
                    "screenWidthDp: $widthDp  ${dm.widthPixels}  ${dm.density}"
                )
            }
        }
        // Media is hidden for a collapsed banner on screens narrower than 500 dp (392 dp in the
        // example above qualifies), or whenever the ad has no media content. mediaView is
        // registered with the ad view only when it is shown.
        if (screenWidthDp < 500 && !banner.expanded
            || nativeAd.mediaContent == null
        ) {
            mediaView.visibility = View.GONE
        } else {
            Log.d("NativeView", "bindAdView: visible media")
            mediaView.visibility = View.VISIBLE
            adView.mediaView = mediaView
            mediaView.mediaContent = nativeAd.mediaContent
        }

        val btnAdcall = adView.findViewById<Button>(R.id.ad_call_to_action)!!
        val cta = nativeAd.callToAction
        if (cta != null) {
            btnAdcall.text = cta
            adView.callToActionView = btnAdcall
            btnAdcall.visibility = View.VISIBLE
        } else {
            btnAdcall.visibility = View.GONE
        }

        val imageIcon = adView.findViewById<ImageView>(R.id.ad_app_icon)!!
        val iconContainer = adView.findViewById<View>(R.id.icon_container)

        // If the collapsed media height is smaller than the standard icon size, the icon container
        // becomes a square at 80% of that height; for example, 50 px gives 40 by 40 px.
        if (videoMediaHeight < activity.resources.getDimensionPixelSize(R.dimen.ad_native_banner_icon_size)
            && iconContainer != null
        ) {
            iconContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = (videoMediaHeight * 0.8F).toInt()
                height = width
            }
        }

        // A drawable is used directly; otherwise the icon URI is loaded with Glide. An icon with
        // neither hides both the icon and its container.
        if (nativeAd.icon != null) {
            imageIcon.visibility = View.VISIBLE
            iconContainer?.visibility = View.VISIBLE
            if (nativeAd.icon?.drawable != null) {
                imageIcon.setImageDrawable(nativeAd.icon?.drawable)
            } else if (nativeAd.icon?.uri != null) {
                try {
                    Glide
                        .with(imageIcon)
                        .load(nativeAd.icon?.uri)
                        .into(imageIcon)
                } catch (e: Exception) {
                    Log.w("NativeBannerView", "bindAdView: ", e)
                }
            } else {
                imageIcon.visibility = View.GONE
                iconContainer?.visibility = View.GONE
            }
        } else {
            imageIcon.visibility = View.GONE
            iconContainer?.visibility = View.GONE
        }

        if (nativeAd.body != null) {
            val body = adView.findViewById<TextView>(R.id.ad_body)!!
            body.text = nativeAd.body
            adView.bodyView = body
            body.visibility = View.VISIBLE
        } else {
            adView.findViewById<View>(R.id.ad_body)?.visibility = View.GONE
        }

        // The iv_dow control collapses the banner and re-shows the same cached ad, which posts a
        // fresh binder that uses the collapsed layout.
        adView.findViewById<View?>(R.id.iv_dow)?.setOnClickListener {
            banner.expand(false)
            banner.show(data)
        }

        val adHolder = adView.findViewById<ImageView>(R.id.ad_blur_background)
        Log.d(
            "NativeBannerView",
            "bindAdView: icon ${banner.hashCode()} ${adHolder != null} ${nativeAd.images.size}"
        )
        if (adHolder != null) {
            // This load is launched in the banner's scope, so a destroy that cancels the scope's
            // children before the coroutine runs skips it.
            banner.scope.launch {
                // The first image's URI is preferred, with the icon URI as the error fallback. If
                // that URI is null, the first image in the list with a non-null URI is used
                // instead, and if there is none, nothing is loaded.
                val adHolderUri = nativeAd.images.firstOrNull()?.uri
                if (adHolderUri == null) {
                    data.ad.images.forEach {
                        if (it.uri == null) {
                            return@forEach
                        }
                        Glide.with(adHolder)
                            .load(it.uri)
                            .into(adHolder)
                        return@launch
                    }
                    return@launch
                }
                Glide.with(adHolder)
                    .load(adHolderUri)
                    .error(Glide.with(adHolder).load(nativeAd.icon?.uri))
                    .into(adHolder)
            }
        }

        // setNativeAd is called only after every asset view is registered. The old adView is
        // destroyed before the new one replaces it as the container's only child.
        adView.setNativeAd(nativeAd)
        banner.config?.also { StyleHelper.applyStyle(adView, it, activity) }
        banner.adView?.destroy()
        banner.adView = adView
        parent.removeAllViews()
        parent.addView(banner.adView)
    }
}
