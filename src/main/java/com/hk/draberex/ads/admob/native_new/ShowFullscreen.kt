/*
 * Builds a full-screen native ad view inside a host container and shows it, optionally inflating
 * off the main thread behind a loading view. run clears earlier views, inflates the layout, binds
 * the headline, body, call to action, media and icon, starts the blur bind, and wires the close
 * button and back press to one BackPressCallback. It then sets margins from the window's system UI
 * flags, waits out the minimum loading time, destroys the NativeAdView held in owner.container and
 * swaps in the new view. It writes owner.container and owner.shown, which the close and destroy
 * handlers read later.
 */
package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.hk.draberex.ads.admob.common.toLifecycleScope
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import app.ads.placement.DefaultAdPlacement
import logging.AppLogger
import app.res2.IdRes
import app.res2.LayoutRes
import app.ads.tasks.AdRequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal class ShowFullscreen(
    private val clearAll: Boolean,
    private val container: ViewGroup,
    private val useAsyncInflate: Boolean,
    private val activity: Activity,
    private val owner: NativeFullScreenAd,
    private val nativeAd: NativeAd,
    private val params: AdRequestParams,
    private val replaceExisting: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        // Remove earlier ad and loading views
        if (clearAll) {
            // Children are collected first and removed afterwards, because removing inside the
            // index loop would shift later children and skip some; only the ad and loading views
            // are removed, other children stay.
            val toRemove = ArrayList<View>()
            for (i in 0 until container.getChildCount()) {
                val child = container.getChildAt(i)
                if (child.getId() == IdRes.full_screen_native_ad_view || child.getId() == IdRes.view_loading_ads) {
                    toRemove.add(child)
                }
            }
            toRemove.forEach { container.removeView(it) }
        } else {
            // Without clearAll the container belongs to the ad alone and is emptied completely.
            container.removeAllViews()
        }

        // Create the native ad view, with a loading view in between when inflating off the main thread
        var loadingView: View? = null
        var timerJob: Job? = null
        // With async inflation the loading view is attached first and an 800 ms timer runs
        // alongside, so the ad view is never swapped in sooner, even if inflation finishes early.
        if (useAsyncInflate) {
            loadingView = withContext(Dispatchers.IO) {
                ShowLoadingInflater(activity, container).run()
            }
            // Keeps the loading view up for a minimum time
            timerJob = scope.launch {
                ShowDelay().run()
            }
        }

        // On the synchronous path there is no loading view and timerJob stays null, so the later
        // join returns at once.
        val adView: FrameLayout = if (!useAsyncInflate) {
            activity.getLayoutInflater()
                .inflate(LayoutRes.fullscreen_native_ad_layout, container, false) as FrameLayout
        } else withContext(Dispatchers.IO) {
            ShowAdViewInflater(activity, container).run()
        }

        // Bind ad elements
        val nativeAdView: NativeAdView = adView.findViewById<NativeAdView>(IdRes.native_ad_view)!!
        val blurView = adView.findViewById<ImageView?>(IdRes.ad_blur_background)

        val headlineView = nativeAdView.findViewById<TextView>(IdRes.ad_headline)!!
        headlineView.text = nativeAd.headline
        nativeAdView.headlineView = headlineView

        val bodyView = nativeAdView.findViewById<TextView>(IdRes.ad_body)!!
        // Body and call to action are registered with the NativeAdView only when the ad has them;
        // absent ones are set to GONE.
        if (nativeAd.body != null) {
            bodyView.setText(nativeAd.body)
            nativeAdView.bodyView = bodyView
        } else {
            bodyView.visibility = View.GONE
        }

        val callToActionView = nativeAdView.findViewById<TextView>(IdRes.ad_call_to_action)!!
        if (nativeAd.callToAction != null) {
            callToActionView.setText(nativeAd.callToAction)
            nativeAdView.callToActionView = callToActionView
        } else {
            callToActionView.visibility = View.GONE
        }

        val mediaView = nativeAdView.findViewById<MediaView?>(IdRes.ad_media)
        nativeAdView.mediaView = mediaView

        val iconView = nativeAdView.findViewById<ImageView>(IdRes.ad_app_icon)!!
        val iconContainer =
            nativeAdView.findViewById<View?>(IdRes.icon_container)
        // Icon has three cases: a drawable is set directly, else a URI is loaded with Glide, else
        // the icon and its container are hidden. A Glide failure is only logged and the icon stays
        // visible.
        if (nativeAd.icon != null) {
            iconView.setVisibility(View.VISIBLE)
            iconContainer?.visibility = View.VISIBLE

            if (nativeAd.icon?.getDrawable() != null) {
                iconView.setImageDrawable(nativeAd.icon!!.getDrawable())
            } else if (nativeAd.icon?.getUri() != null) {
                try {
                    Glide.with(iconView).load(nativeAd.icon?.getUri())
                        .into(iconView)
                } catch (e: Exception) {
                    Log.w("NativeFullScreenAd", "bindAdView: ", e)
                }
            } else {
                iconView.setVisibility(View.GONE)
                iconContainer?.visibility = View.GONE
            }
        } else {
            iconView.visibility = View.GONE
            iconContainer?.visibility = View.GONE
        }

        if (blurView != null) {
            // The blur runs in the activity's lifecycle scope, not the given scope, and
            // BindAdViewBlur waits for owner.blurJob if the bitmap is not ready yet.
            val lifecycleScope = activity.toLifecycleScope()
            lifecycleScope.launch {
                BindAdViewBlur(owner, activity, blurView).run()
            }
        }

        // Called after the asset views are registered with the NativeAdView.
        nativeAdView.setNativeAd(nativeAd)

        // Close button starts hidden and disabled while the countdown runs
        val countdownText = adView.findViewById<TextView>(IdRes.countdown_text)!!
        val closeButton = adView.findViewById<ImageView>(IdRes.close_button)!!
        val closeButtonContainer =
            adView.findViewById<View>(IdRes.close_button_container)!!
        // The close button stays hidden and disabled until ShowCountdown ends, three seconds after
        // the view is shown.
        closeButton.visibility = View.INVISIBLE
        countdownText.visibility = View.VISIBLE
        closeButtonContainer.isEnabled = false

        // One callback is shared by the back dispatcher, the close click listener and the destroy
        // callback, which removes it when the activity is destroyed.
        val backPressCallback = BackPressCallback(
            closeButton,
            owner,
            activity,
            params,
            nativeAd,
            replaceExisting,
            container,
            clearAll
        )
        closeButtonContainer.setOnClickListener(
            CloseClickListener(
                owner,
                activity,
                params,
                nativeAd,
                replaceExisting,
                container,
                clearAll,
                backPressCallback
            )
        )

        // Adjust the ad view margins to the window's system UI flags
        val window = activity.getWindow()
        if (window != null) {
            // The branches are checked in order: hidden navigation gives only a 40 dp top margin;
            // a layout-fullscreen flag adds a bottom margin equal to the navigation bar height.
            val flags = window.getDecorView().systemUiVisibility
            if ((flags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
                AppLogger.log("NativeFullScreenAd", "nativeFullInsets: hide navigation")
                val params = nativeAdView.getLayoutParams() as MarginLayoutParams
                params.topMargin = AdsUtils.dpToPx(40, activity)
                nativeAdView.setLayoutParams(params)
            } else if ((flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                AppLogger.log("NativeFullScreenAd", "nativeFullInsets: full screens")
                val params = nativeAdView.getLayoutParams() as MarginLayoutParams
                params.topMargin = AdsUtils.dpToPx(40, activity)
                params.bottomMargin = AdsUtils.getNavigationBarHeight(activity)
                nativeAdView.setLayoutParams(params)
            } else if (owner.activityNames.contains(activity.javaClass.getName())) {
                AppLogger.log("NativeFullScreenAd", "nativeFullInsets: edge to edge")
                val params = nativeAdView.getLayoutParams() as MarginLayoutParams
                val windowManager =
                    activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                var topMargin = 0
                // On API 30 and later the top margin is the system bars' top inset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val insets = windowManager.getCurrentWindowMetrics()
                        .getWindowInsets().getInsets(
                            WindowInsets.Type.systemBars()
                        )
                    topMargin = insets.top
                } else {
                    // Before API 30, derive the top inset from the difference between display and real size
                    val display = windowManager.getDefaultDisplay()
                    val displayPoint = Point()
                    val screenPoint = Point()
                    if (display != null) {
                        display.getSize(displayPoint)
                        display.getRealSize(screenPoint)
                    }
                    // Example: display size 1080x2220, real size 1080x2340 gives half difference
                    // 60, so topMargin is dpToPx(4) + 60; if the width shrank or the height did
                    // not, topMargin stays 0.
                    if (displayPoint.x >= screenPoint.x && displayPoint.y < screenPoint.y) {
                        val halfDifference = (screenPoint.y - displayPoint.y) / 2
                        topMargin = AdsUtils.dpToPx(4, activity) + halfDifference
                    }
                }
                params.topMargin = topMargin
                params.bottomMargin = AdsUtils.getNavigationBarHeight(activity)
                nativeAdView.setLayoutParams(params)
            } else {
                AppLogger.log("NativeFullScreenAd", "nativeFullInsets: none")
            }
        }

        // Back press and destroy callbacks
        if (activity is ComponentActivity) {
            val dispatcher =
                (activity as ComponentActivity).onBackPressedDispatcher
            dispatcher.addCallback(backPressCallback)
            AdsUtils.listenWhenDestroy(activity as ComponentActivity, ShowDestroyCallback(owner, activity, container, backPressCallback))
        }

        // Wait for the loading time, then replace the previous ad view
        timerJob?.join()
        // The NativeAdView from the previous show is destroyed before owner.container is
        // overwritten, otherwise it could no longer be reached.
        if (owner.container != null) {
            val previousNativeAdView = owner.container!!.findViewById<NativeAdView?>(IdRes.native_ad_view)
            previousNativeAdView?.destroy()
        }
        owner.container = adView
        container.addView(adView)
        // The loading view is removed only after the ad view is added, so the container is never
        // empty in between.
        if (loadingView != null) container.removeView(loadingView)

        AdsScreenRecorder.onFullScreenAdsShown(DefaultAdPlacement.NATIVE_FULL)
        // The countdown is launched without waiting, so run returns while it is still counting.
        scope.launch {
            ShowCountdown(activity, countdownText, closeButton, closeButtonContainer).run()
        }
        // When clearAll is false the container is made visible here, and CloseAdsHandler sets it
        // back to GONE on close.
        if (!clearAll) container.visibility = View.VISIBLE
        // Set last, so the destroy callback only acts once the view is attached.
        owner.shown = true
        Log.d("NativeFullScreenAd", "show: add view")
    }
}
