/*
 * Binds native ads to a FrameLayout through an AdsViewModel kept in the caller's
 * ViewModelStoreOwner, so the ad and its state outlive the view. applyNativeAd picks ad ids, hides
 * the container when none is usable, then forwards the ViewModel's LiveData to a NativeAdHelper
 * and asks for a timed reload on every resume. init sets the fallback id and remote key that
 * getAdIds reads.
 */
package com.hk.draberex.ads.admob.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adconfig.NativeAdConfig
import be.NativeAdViewProvider
import com.hk.draberex.ads.admob.common.loadList
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import app.nativead.NativeAdHelper
import app.nativead.NativeAdViewModelFactory
import kotlinx.coroutines.launch
import ads.AdManager
import ads.RemoteConfig

/**
 * Xử lý native ad dựa trên ViewModel.
 */
class ActivityNativeAdManagerImpl : NativeAdViewProvider {
    var screenName: String? = null
    var idKeys: String? = null

    internal fun init(context: Context, screenName: String?, configIdKey: String) {
        this.screenName = screenName
        this.idKeys = configIdKey
    }

    override fun applyNativeAd(
        storeOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        frameLayout: FrameLayout,
        config: NativeAdConfig
    ) {
        // Config ids win when non-empty, else getAdIds supplies them. The loop only checks that a
        // non-empty id exists: for ["", "a"] it finds "a", yet the whole list, blank included,
        // goes to NativeAdModel.
        val adIds = config.adIds?.takeIf { it.isNotEmpty() } ?: getAdIds()
        var validAdId: String? = null
        for (id in adIds) {
            if (id.isNotEmpty()) {
                validAdId = id
                break
            }
        }
        if (adIds.isEmpty() || validAdId == null) {
            // INVISIBLE with a failedHeight other than null or -1 keeps that height as blank
            // space; every other case collapses the container with GONE.
            if (config.failedType == FailedNativeType.INVISIBLE && config.failedHeight != null && config.failedHeight != -1) {
                frameLayout.apply {
                    visibility = View.INVISIBLE
                    layoutParams.height = config.failedHeight!!
                }
            } else {
                frameLayout.visibility = View.GONE
            }
            return
        }

        val screen = frameLayout.tag?.toString().orEmpty()
        val context = frameLayout.context.applicationContext
        val factory = NativeAdViewModelFactory(
            NativeAdModel(context, screen, adIds),
            config
        )
        // ViewModelProvider returns the AdsViewModel already in this store if there is one, so the
        // new model and config only take effect on first creation.
        val viewModel =
            ViewModelProvider(storeOwner, factory).get(AdsViewModel::class.java)
        viewModel.nativeAdModel.listenerRef = null
        viewModel.nativeAdModel.callbackRef = null
        val helper = NativeAdHelper(frameLayout, config, context)
        viewModel.reloadLiveData.observe(lifecycleOwner) {
            if (it != null) {
                helper.applyState(AdsUiState.LOADING)
            }
        }
        viewModel.adLiveData.observe(lifecycleOwner) {
            helper.setNativeAd(it)
        }
        viewModel.uiStateLiveData.observe(lifecycleOwner) {
            helper.applyState(it)
        }
        // repeatOnLifecycle restarts the block each time the owner reaches RESUMED; byTime true
        // subjects the reload to the ViewModel's deadline check. When the lifecycle scope is
        // cancelled the job completes and the helper is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // Mỗi lần màn hình quay lại trạng thái RESUMED thì thử tải lại quảng cáo
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.reloadNative(true)
            }
        }.invokeOnCompletion {
            helper.destroy()
        }
        return
    }


    override fun preload(
        storeOwner: ViewModelStoreOwner,
        applicationContext: Context,
        config: NativeAdConfig,
        screen: String
    ) {
        // Creating the ViewModel already starts a load in its init, so this timed reload stops
        // early if that load is still LOADING.
        val adIds = config.adIds?.takeIf { it.isNotEmpty() } ?: getAdIds()
        val factory = NativeAdViewModelFactory(
            NativeAdModel(applicationContext, screen, adIds), config
        )
        val viewModel =
            ViewModelProvider(storeOwner, factory).get(AdsViewModel::class.java)
        viewModel.reloadNative(byTime = true)
    }


    /**
     * With default ids enabled the only id is screenName, otherwise the remote list under idKeys
     * with screenName as fallback; a null screenName gives an empty list.
     */
    override fun getAdIds(): List<String> {
        return if (AdManager.getInstance().useDefaultAdIds) {
            listOfNotNull(screenName)
        } else {
            RemoteConfig.getInstance().loadList(
                key = idKeys.orEmpty(),
                default = listOfNotNull(screenName)
            )
        }
    }
}
