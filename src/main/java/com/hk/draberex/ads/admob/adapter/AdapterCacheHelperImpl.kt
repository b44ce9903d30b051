/*
 * Keeps one ad state per list slot in a view model and drives list view holders from it.
 * bindViewHolder reads the slot's state and shows a loaded ad, a loading view or a placeholder;
 * for an idle slot it starts a load in the activity's lifecycle scope. A finished load writes
 * AdLoaded or FAILED back into the slot. It then updates the holder directly if that holder is
 * still bound, or otherwise asks the adapter to rebind the position. recyclerView must be assigned
 * by the caller for that rebind and for the destroy hook set up in init.
 */
package com.hk.draberex.ads.admob.adapter

import adcache.AdIdle
import adcache.AdLoaded
import adcache.AdState
import adcache.AdsViewModel
import adcache.AdsViewModelFactory
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hk.draberex.ads.admob.nativead.AdsUiState
import com.hk.draberex.ads.admob.nativead.NativeAdModel
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import app.adconfig.NativeAdConfig
import extensions.clampPosition
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ads.AdManager
import extensions.getNativeRatio
import logging.AppLogger
import com.android.messenger.color.core.utility.extensions.isOnline
import app.ads.placement.NativeRecordKey
import viewholder.AdViewHolder

class AdapterCacheHelperImpl(
    activity: ComponentActivity,
    viewModelId: Int,
    val nativeConfig: NativeAdConfig,
    private val placementId: String,
    ids: List<String>,
    private val showLoadingState: Boolean,
    private val width: Int,
    private val height: Int,
    owner: ViewModelStoreOwner
) {
    /**
     * Read once at construction; every Log.d call in this class is gated by it.
     */
    private val debug = AppLogger.isDebug()

    /**
     * Slot states live in a view model from owner's store, created through the factory with
     * viewModelId, so they outlive the view holders that display them.
     */
    private val viewModel : AdsViewModel =
        ViewModelProvider(owner, AdsViewModelFactory(viewModelId))[AdsViewModel::class.java]
    /**
     * Loads run in this scope, so they are cancelled when the activity's lifecycle is destroyed;
     * that case is handled by isActive and invokeOnCompletion below.
     */
    private val lifecycleScope = activity.lifecycleScope
    /**
     * One loader serves every slot; each idle slot that binds while online calls loadAds on it.
     */
    private val adLoader = NativeAdModel(activity.applicationContext, placementId, ids)

    /**
     * While null, the destroy hook does nothing and a load that finishes after its holder was
     * unbound cannot request a rebind.
     */
    var recyclerView : RecyclerView? = null

    /** No margins are configured for list ad rows, so their layout params are left unset. */
    val applyMargins = false
    val horizontalMargin = 0
    val verticalMargin = 0

    init {
        // On activity destroy, releases the native ads of holders near the visible range and
        // detaches the adapter.
        AdsUtils.listenWhenDestroy(activity) {
            if(debug) {
                Log.d(
                    TAG,
                    "destroy $recyclerView: "
                )
            }
            recyclerView?.apply {
                val adapter = adapter ?: return@listenWhenDestroy
                if(adapter.itemCount > 0) {
                    // With no adapter or a layout manager that is not a LinearLayoutManager, the
                    // hook returns without detaching anything.
                    val manager = (layoutManager as? LinearLayoutManager) ?: return@listenWhenDestroy
                    // release the native ads held by view holders around the visible range
                    val minId = (manager.findFirstVisibleItemPosition()-1).clampPosition(adapter.itemCount)
                    val maxId = (manager.findLastVisibleItemPosition()+1).clampPosition(adapter.itemCount)
                    for (id in minId .. maxId) {
                        val viewHolder = findViewHolderForAdapterPosition(id) as? AdViewHolder
                        if(debug) {
                            Log.d(
                                TAG,
                                "view holder: $viewHolder"
                            )
                        }
                        viewHolder?.apply {
                            // Destroying and then nulling the helper means a later bind's
                            // nativeAdHelper?. calls do nothing instead of touching a destroyed
                            // ad.
                            nativeAdHelper?.destroy()
                            nativeAdHelper = null
                        }
                    }
                    this.adapter = null
                } else {
                    this.adapter = null
                }
            }
        }
    }

    fun bindViewHolder(holder: AdViewHolder, holderPos : Int, adsPos: Int)  {
        // With ads removed, every holder is hidden and shows its placeholder, whatever its slot
        // state.
        if(AdManager.get().isAdsRemoved()) {
            holder.hide()
            holder.showPlaceholder()
            return
        }

        // adsPos indexes the view model's slot list and is separate from holderPos, the adapter
        // position used only for notifyItemChanged; an out-of-range slot leaves the holder
        // untouched.
        if (adsPos < 0 || adsPos >= viewModel.items.size) return

        // The load callback reads this flag to choose between updating the holder directly and
        // requesting a rebind.
        holder.isBound = true
        when (val state = viewModel.items[adsPos]) {
            is AdLoaded -> {
                if (debug) {
                    Log.d(
                        TAG,
                        "applyAdsViewHolder: success ${holder.hashCode()}"
                    )
                }
                holder.setSize(width, height)
                holder.nativeAdHelper?.setNativeAd(state.nativeAd)
                holder.nativeAdHelper?.applyState(AdsUiState.SHOW)
                // Records the impression keyed by the config's native ratio and the item view's
                // id.
                AdsScreenRecorder.onAdsShown(NativeRecordKey(
                    nativeConfig.type.getNativeRatio(), holder.itemView.getId()
                ), placementId)
            }

            is AdIdle -> {
                if (holder.itemView
                        .context.applicationContext
                        .isOnline()
                ) {
                    // Marking LOADING before the launch means a rebind of this slot while the load
                    // runs takes the LOADING branch instead of starting a second load.
                    viewModel.items[adsPos] = AdState.LOADING
                    // show loading or hide
                    if (showLoadingState) {
                        holder.setSize(width, height)
                        holder.nativeAdHelper?.applyState(AdsUiState.LOADING)
                    } else {
                        holder.hide()
                    }
                    if (debug) {
                        Log.d(
                            TAG,
                            "applyAdsViewHolder: idle and start loading ${holder.hashCode()}"
                        )
                    }
                    // Kept in a var so invokeOnCompletion can drop it, and the finished job no
                    // longer references the holder.
                    var holderRef: AdViewHolder? = holder
                    lifecycleScope.launch {
                        val nativeAd =
                            adLoader.loadAds(
                                NativeMediaType.ALL,
                                nativeConfig.adsChoicePosition ?: AdsChoicePosition.LEFT
                            )
                        if (debug) {
                            Log.d(
                                TAG,
                                "applyAdsViewHolder: loaded native ad ${isActive} ${holderRef?.isBound} $nativeAd"
                            )
                        }
                        // isActive is false when the scope was cancelled while loadAds ran; the ad
                        // is then destroyed and the slot is not written here.
                        if (isActive) {
                            viewModel.items[adsPos] = if (nativeAd != null) {
                                if (holderRef?.isBound == true) {
                                    holderRef?.setSize(width, height)
                                    holderRef?.nativeAdHelper?.setNativeAd(nativeAd)
                                    holderRef?.nativeAdHelper?.applyState(AdsUiState.SHOW)
                                    AdsScreenRecorder.onAdsShown(
                                        NativeRecordKey(
                                            nativeConfig.type.getNativeRatio(),
                                            holderRef?.itemView?.getId() ?: 0
                                        ), placementId
                                    )
                                } else {
                                    // The holder was unbound meanwhile, so holderPos is rebound;
                                    // that later bind reads the AdLoaded state assigned just
                                    // below.
                                    recyclerView?.adapter?.notifyItemChanged(holderPos)
                                }
                                AdLoaded(nativeAd)
                            } else {
                                if (holderRef?.isBound == true) {
                                    if (showLoadingState && nativeConfig.failedType == FailedNativeType.GONE) {
                                        holderRef?.hide()
                                    }
                                    holderRef?.showPlaceholder()
                                }
                                // No branch resets FAILED, so a failed slot is not retried by
                                // later binds.
                                AdState.FAILED
                            }
                        } else {
                            nativeAd?.destroy()
                        }
                    }.invokeOnCompletion { cause ->
                        // A load cut off by cancellation returns the slot to idle so a later bind
                        // loads it again; once the view model is cleared there are no slots left.
                        if (cause != null && viewModel.items.getOrNull(adsPos) == AdState.LOADING) {
                            viewModel.items[adsPos] = state
                        }
                        holderRef = null
                    }
                } else {
                    // Offline leaves the slot idle, so the next bind of this slot tries the load
                    // again.
                    if (showLoadingState) {
                        holder.hide()
                    }
                    holder.showPlaceholder()
                }
            }

            AdState.FAILED -> {
                if (debug) {
                    Log.d(TAG, "applyAdsViewHolder: failed")
                }
                // The holder is hidden only when loading views are enabled and the config says
                // GONE; otherwise it keeps its full size while showing the placeholder.
                if (showLoadingState && nativeConfig.failedType == FailedNativeType.GONE) {
                    holder.hide()
                } else {
                    holder.setSize(width, height)
                }
                holder.showPlaceholder()
            }

            AdState.LOADING -> {
                if (debug) {
                    Log.d(TAG, "applyAdsViewHolder: loading ${holder.hashCode()}")
                }
                // This holder is not updated directly when the pending load ends. It is refreshed
                // only through notifyItemChanged, which runs only if the holder that started the
                // load is no longer bound.
                if (showLoadingState) {
                    holder.nativeAdHelper?.applyState(AdsUiState.LOADING)
                } else {
                    holder.hide()
                }
            }
        }
    }

    companion object {
        private const val TAG = "AdapterCacheHelperImpl"
    }
}
