/*
 * Bundles many unrelated callback and factory roles into one class, where the constructor fixes an
 * integer `type` and an optional `target`, and each method casts `target` to the single type it
 * needs. A delegate therefore only works for the methods that match the object it was built with,
 * and any other call fails with a ClassCastException. `type` picks the branch in loader creation,
 * swipe handling and HTTP completion. Its roles include writing to a PrintWriter, scheduling
 * cascading-menu hovers, wrapping an interstitial ad, walking ad-session root views, logging
 * profile-installer and billing results, zooming, and writing Lottie network cache files.
 */
package app.delegate

import accessibility.ViewCommand
import adcallback.AdContentCallback
import app.ads.AdHandle
import android.app.Activity
import android.app.UiModeManager
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.t2_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import androidx.work.e0_2
import billing.BillingManager
import billing.BillingNotifier
import billingevents.BillingListener
import com.airbnb.lottie.network.FileExtension
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.k
import com.google.gson.internal.s_2
import com.iab.omid.library.vungle.adsession.DeviceCategory
import com.iab.omid.library.vungle.adsession.OutputDeviceStatus
import coroutine.ResumableContinuation
import delay.DelaySource
import devicestate.OutputDeviceState
import devicestate.StateJson
import engine.Job
import engine.JobFactory
import engine.JobListener
import engine.ResourceListener
import exec.TaskExecutor
import factory.ObjectFactory
import flow.SharedFlows
import freemarker.template.TemplateException
import app.bridge.MultiTypeHelper
import http.Call
import http.Callback
import http.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.channels.BufferOverflow
import loader.AssetResourceLoader
import appservice.Loader
import appservice.LoaderFactory
import loader.LoaderProvider
import loader.MultiLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader
import lottiecache.CacheProvider
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel
import org.json.JSONException
import org.json.JSONObject
import pager.PagerAccessibility
import photo.ZoomAttacher
import pools.Pool
import splash.ResultListener
import registry.AdSessionRegistry
import result.SetupResult
import session.AdSession
import streamloader.CachedLoader
import treewalk.TreeWalker
import viewstate.ChildProcessor
import viewstate.NodeProcessor
import writer.TraceWriter

/**
 * Besides the interfaces, several public methods (billing, zoom, cache file and permission
 * helpers) are called directly and also depend on `target` holding the right class.
 */
class TaggedDelegate :
    ObjectFactory, ViewCommand, AdViewParentApi, k, Callback, LoaderProvider, LoaderFactory,
    UriFetcherFactory, TraceWriter, NodeProcessor, AdHandle, ResultListener, DelaySource, t2_2 {
    /**
     * Read by createDecoder (13, 14, 15 or other), dismissSwipe (3 or other) and
     * onFailure/onResponse (10 or other); methods that do not branch on it ignore it.
     */
    @JvmField
    val type: Int

    /**
     * May be null; only the interstitial-ad methods use safe casts and tolerate null, every other
     * reader casts it unconditionally.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves `target` null, so the delegate only suits methods that never read it, such as
     * getTimeout, getAdType, createAssetFetcher or describeDevice.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(
        target: Any?,
        type: Int
    ) {
        this.type = type
        this.target = target
    }

    constructor(target: Any?) {
        type = 2
        // The cast runs here, so a non-InputContentInfo argument fails at construction rather than
        // later in requestPermission2.
        this.target = target as InputContentInfo?
    }

    constructor(type: Int) {
        this.type = type
        // Type 18 gets a MultiTypeHelper, which is what the fallback branch of createDecoder casts
        // to. Every other type gets a shared flow whose buffer drops the oldest value when full.
        target = when (type) {
            18 -> MultiTypeHelper(13)
            else -> SharedFlows.create(1, 0, BufferOverflow.DROP_OLDEST)
        }
    }

    override fun newLine() {
        (target as PrintWriter).println()
    }

    /**
     * Cancels only hover callbacks posted with this menu as their token, which is the token r
     * uses.
     */
    override fun l(menu: MenuModel, item: MenuItem) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun printError(e: Throwable) {
        (target as PrintWriter).also {
            // TemplateException is handed the writer through its own method. Every other throwable
            // prints its standard stack trace into the same writer.
            if (e is TemplateException) {
                e.d(it)
            } else {
                e.printStackTrace(it)
            }
        }
    }

    /**
     * Each branch builds a loader around `target`. Types 13 and 15 also pass this delegate back
     * in, so the loader can call createAssetFetcher or createDataFetcher on it. Type 14 first asks
     * the supplied factory for a Uri-to-AssetFileDescriptor loader.
     */
    override fun createDecoder(factory: MultiLoaderFactory): Loader {
        return when (type) {
            13 -> {
                AssetResourceLoader(0, target as AssetManager, this)
            }

            14 -> {
                val uriLoader = factory.build(Uri::class.java, AssetFileDescriptor::class.java)
                AssetResourceLoader(target as Resources, uriLoader)
            }

            15 -> {
                UriLoader(this)
            }

            else -> {
                // Any unlisted type lands here, which only works if the delegate was built with
                // type 18 or was otherwise given a MultiTypeHelper.
                CachedLoader(target as MultiTypeHelper)
            }
        }
    }

    override fun r(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        // A null token clears every pending hover callback, not just the ones for this menu.
        popup.hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        // Linear search by identity for the hovered menu. For showing menus [A, B, C] and menu B
        // the index becomes 1, and the step below moves it to 2 (C). For menu C it moves to 3,
        // which is out of range, so `next` is null.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as MenuInfo).menu) {
                break
            }
            index++
        }
        // A menu that is not currently showing schedules nothing.
        if (index == -1) {
            return
        }
        // The hover action targets the menu shown after the hovered one, if any.
        index++
        val next = if (index < showingMenus.size) showingMenus[index] as MenuInfo else null
        val runnable = HoverRunnable(this, next, item, menu, 0)
        val uptime = SystemClock.uptimeMillis() + 200L
        // Runs 200 ms from now. It is tagged with the menu so a later call to l for that menu can
        // cancel it.
        popup.hoverHandler.postAtTime(runnable, menu, uptime)
    }

    override fun getTimeout(): Long {
        // Fixed value, independent of `type` and `target`.
        return 800
    }

    override fun print2(text: String) {
        (target as PrintWriter).print(text)
    }

    override fun println(text: String) {
        (target as PrintWriter).println(text)
    }

    override fun dismissSwipe(view: View): Boolean {
        // Returns true when the action was handled, which type 3 always reports.
        return when (type) {
            3 -> {
                val item = (view as ViewPager2).currentItem + 1
                val pager = (target as PagerAccessibility).pager as ViewPager2
                if (pager.t) {
                    // Moves one page forward from the view's current item with smooth scrolling,
                    // but only when the pager's `t` flag is set.
                    pager.d(item, true)
                }
                true
            }

            else -> {
                val behavior = target as SwipeDismissBehavior<View>
                // The behavior's own check decides whether dismissal happens; when it fails
                // nothing moves and false is returned.
                if (behavior.w(view)) {
                    val isRtl = view.layoutDirection == 1
                    val direction = behavior.e
                    // Layout direction 1 is right-to-left. Direction 0 in RTL, or 1 in LTR, slides
                    // the view left by its width, and all other cases slide it right. For example,
                    // a 300 px wide view with direction 0 in LTR moves +300.
                    view.offsetLeftAndRight(
                        if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                    )
                    view.alpha = 0f
                    val listener = behavior.b
                    if (listener != null) {
                        listener.onDismiss(view)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun createAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        // Does not read `target`; the asset manager and path come in as arguments.
        return com.bumptech.glide.load.data.k(manager, path, 0)
    }

    /**
     * The `view` argument is not consulted; the result depends only on global UI-mode and
     * output-device state.
     */
    override fun describeDevice(view: View): JSONObject {
        val state = StateJson.create(0, 0, 0, 0)
        val uiModeManager: UiModeManager? = UiModes.manager
        // Without a UiModeManager the category is OTHER. Mode type 1 maps to MOBILE and 4 to CTV.
        val category = if (uiModeManager != null) {
            when (uiModeManager.currentModeType) {
                1 -> DeviceCategory.MOBILE
                4 -> DeviceCategory.CTV
                else -> DeviceCategory.OTHER
            }
        } else {
            DeviceCategory.OTHER
        }
        // Only a connected TV reports a known output device status.
        val status = if (category != DeviceCategory.CTV) OutputDeviceStatus.UNKNOWN else OutputDeviceState.status
        // Only NOT_DETECTED sets the flag, so any non-TV device always reports false.
        val noOutputDevice = when (status) {
            OutputDeviceStatus.NOT_DETECTED -> true
            else -> false
        }
        try {
            state.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            // If writing the key fails, the error is logged and the JSON is still returned,
            // without that key.
            e0_2.b("Error with setting output device status", e)
        }
        return state
    }

    /**
     * With no ad held this does nothing instead of failing.
     */
    override fun show(activity: Activity) {
        (target as InterstitialAd?)?.show(activity)
    }

    override fun getResponseInfo(): ResponseInfo? {
        return (target as InterstitialAd?)?.responseInfo
    }

    override fun setFullScreenContentCallback(callback: AdContentCallback) {
        (target as InterstitialAd?)?.fullScreenContentCallback = callback
    }

    override fun isLoaded(): Boolean {
        // Counts as loaded purely because an ad object is held; the ad itself is not queried.
        return (target as InterstitialAd?) != null
    }

    override fun getAdUnitId(): String {
        // Falls back to an empty string when no ad is held.
        return (target as InterstitialAd?)?.adUnitId ?: ""
    }

    override fun getAdType(): String {
        return "interstitial"
    }

    override fun setOnPaidEventListener(listener: OnPaidEventListener) {
        (target as InterstitialAd?)?.onPaidEventListener = listener
    }

    override fun addVisibleRootViews(
        view: View,
        obj: JSONObject,
        childProcessor: ChildProcessor,
        flag: Boolean,
        passThrough: Boolean
    ) {
        // Collects the distinct root windows of visible ad-session views, sorted by z, and then
        // walks each one.
        val rootViews = ArrayList<View>()
        val registry = AdSessionRegistry.instance
        // With no registry, no views are collected and nothing is visited.
        if (registry != null) {
            val sessions = Collections.unmodifiableCollection(registry.sessions)
            val capacity = sessions.size * 2 + 3
            // Identity map used as a set so each root view is visited once even when several
            // sessions share it. The capacity is only a sizing hint.
            val seen = IdentityHashMap<View, View>(capacity)
            sessionLoop@ for (item in sessions) {
                val session = item as AdSession
                val sessionView = session.viewRef.get() as View?
                if (sessionView != null && sessionView.isAttachedToWindow && sessionView.isShown) {
                    // Skip views that sit inside a fully transparent ancestor.
                    var current: View? = sessionView
                    // Climbs through View parents and stops at the first parent that is not a
                    // View. Any ancestor, or the view itself, with alpha 0 skips the whole
                    // session.
                    while (current != null) {
                        if (current.alpha == 0f) {
                            continue@sessionLoop
                        }
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }
                    val rootView = sessionView.rootView
                    if (rootView != null && !seen.containsKey(rootView)) {
                        seen.put(rootView, rootView)
                        // Keep the root views ordered by their z value.
                        val z = rootView.z
                        var index = rootViews.size
                        // Insertion keeps ascending z, and equal z values keep their arrival
                        // order. With existing z values [0, 2] and a new 1, the scan stops at
                        // index 1, giving [0, 1, 2].
                        while (index > 0 && rootViews[index - 1].z > z) {
                            index--
                        }
                        rootViews.add(index, rootView)
                    }
                }
            }
        }
        for (rootView in rootViews) {
            // Each root view is walked with `target` as the node processor, so `target` must
            // implement NodeProcessor.
            val processor = target as NodeProcessor
            (childProcessor as TreeWalker).visitChild(rootView, processor, obj, passThrough)
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Passes the configuration change to the held AdView through its static accessor.
        AdView.`access$001`(target as AdView, configuration)
    }

    override fun onFailure(call: Call, t: Throwable) {
        // Type 10 settles a CompletableFuture with the error, and any other type resumes a
        // continuation with a failure result. onResponse mirrors this split.
        when (type) {
            10 -> {
                (target as CompletableFuture<Any?>).completeExceptionally(t)
            }
            else -> {
                (target as ResumableContinuation<Any?>).resumeWith(Result.failure(t))
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The raw Response object is the success value, with no status-code check.
        when (type) {
            10 -> {
                (target as CompletableFuture<Any?>).complete(response)
            }
            else -> {
                (target as ResumableContinuation<Any?>).resumeWith(Result.success(response))
            }
        }
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun createDataFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun onResultCode(code: Int, data: Any?) {
        // Codes with no entry, such as 9, produce an empty message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors and `data` is cast to a nullable Throwable for the
        // stack trace. Every other code is logged at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).resultCode = code
    }

    /**
     * Clears the setup flag before notifying and reconnecting, so anything checking the flag
     * meanwhile sees the client as not ready.
     */
    fun onDisconnected() {
        Log.i("AppBillingClient", "onBillingServiceDisconnected")
        (target as BillingManager).also {
            it.isSetupFinished = false
            BillingManager.mainHandler.post(BillingNotifier(this, 1))
            (it.listeners as ArrayList<BillingListener>).forEach { listener ->
                listener.javaClass
            }
            BillingManager.reconnect(it)
        }
    }

    /**
     * Reads the factory's executors, listeners and pool and passes them to Job in a different
     * order from the one they are read in. Any field holding the wrong type fails its cast here.
     */
    override fun toBundle(): Any {
        val factory = target as JobFactory
        val firstExecutor = factory.firstExecutor as TaskExecutor
        val jobListener = factory.jobListener as JobListener
        val resourceListener = factory.resourceListener as ResourceListener
        val secondExecutor = factory.secondExecutor as TaskExecutor
        val thirdExecutor = factory.thirdExecutor as TaskExecutor
        val fourthExecutor = factory.fourthExecutor as TaskExecutor
        val pool = factory.pool as Pool
        return Job(firstExecutor, secondExecutor, thirdExecutor, fourthExecutor, jobListener, resourceListener, pool)
    }

    override fun m(): Any? {
        return (target as Class<*>).let {
            try {
                return s_2.a.a(it)
            } catch (e: Exception) {
                // Any exception from instance creation is rethrown as a RuntimeException that
                // names the class.
                throw RuntimeException("Unable to create instance of $it. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
            }
        }
    }

    fun onSetupFinished(result: SetupResult) {
        // A response code of 0 counts as success; anything else is treated as failure.
        val succeeded = result.responseCode == 0
        (target as BillingManager).also {
            it.isSetupFinished = succeeded
            Log.i("AppBillingClient", "onBillingSetupFinished: $result ----- billingSetupFinished: ${it.isSetupFinished}")
            // On success the retry delay resets to 1000 ms, both purchase kinds (1 and 2) are
            // queried, followed by details and history, and notifier 0 is posted. On failure only
            // a reconnect is started.
            if (it.isSetupFinished) {
                it.retryDelay = 1000L
                it.queryPurchases(1)
                it.queryPurchases(2)
                it.queryInAppDetails(null)
                it.querySubsDetails(null)
                it.queryHistory(null)
                BillingManager.mainHandler.post(BillingNotifier(this, 0))
            } else {
                BillingManager.reconnect(it)
            }
            // Listeners get onReady in both outcomes, after the setup flag has been updated.
            for (listener in it.listeners as ArrayList<BillingListener>) {
                listener.onReady()
            }
        }
    }

    fun scaleAbout(scaleFactor: Float, focusX: Float, focusY: Float) {
        (target as ZoomAttacher).also {
            // Zooming out (factor below 1) is always allowed. Zooming in is allowed only while the
            // current scale is below the maximum, and the check happens before scaling. For
            // example, at scale 2.9 with maximum 3, a factor of 1.2 is applied and reaches 3.48.
            if (it.getScale() < it.maxScale || scaleFactor < 1.0f) {
                it.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
                it.applyMatrix()
            }
        }
    }

    fun networkCacheDir(): File {
        File((target as CacheProvider).context.cacheDir, "lottie_network_cache").also {
            // A plain file at the cache path is deleted first so the directory can be created in
            // its place.
            if (it.isFile) {
                it.delete()
            }
            if (!it.exists()) {
                it.mkdirs()
            }
        }.let {
            return it
        }
    }

    fun requestPermission2() {
        (target as InputContentInfo).requestPermission()
    }

    @Throws(IOException::class)
    fun writeCacheFile(
        str: String,
        inputStream: InputStream,
        extension: FileExtension
    ): File {
        // The file gets the temporary suffix, and an existing file of the same name is
        // overwritten.
        val fileName = cacheFileName(str, extension, true)
        val file = File(networkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read returns -1.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    companion object {
        @JvmStatic
        fun cacheFileName(
            str: String,
            extension: FileExtension,
            temporary: Boolean
        ): String {
            // With `temporary` set, ".temp" goes in front of the extension's own suffix.
            val suffix = if (temporary) {
                ".temp" + extension.extension
            } else {
                extension.extension
            }
            var name = str.replace(Regex("\\W+"), "")
            // The name budget shrinks as the suffix grows; a 10-character suffix leaves 232
            // characters.
            val maxLength = 242 - suffix.length
            // Names that are too long are replaced by their MD5 hex digest.
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (unused: NoSuchAlgorithmException) {
                    // Without MD5 support, an over-long name is cut to the budget instead of
                    // hashed.
                    name = name.substring(0, maxLength)
                    return "lottie_cache_" + name + suffix
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (byte in bytes) {
                    // Each of the 16 digest bytes becomes two lowercase hex digits, so the hashed
                    // name is always 32 characters.
                    builder.append(String.format("%02x", byte))
                }
                name = builder.toString()
            }
            return "lottie_cache_" + name + suffix
        }
    }
}
