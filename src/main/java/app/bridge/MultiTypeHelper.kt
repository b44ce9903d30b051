package app.bridge

// used only by a case left out or staged: import android.content.ContentResolver
import android.content.res.AssetManager
// used only by a case left out or staged: import android.net.Uri
// used only by a case left out or staged: import android.view.MenuItem
import android.view.View
// used only by a case left out or staged: import android.view.ViewGroup
// used only by a case left out or staged: import android.webkit.WebView
// used only by a case left out or staged: import android.widget.EditText

// left out: imports used only by the left-out library-internal cases below
/*
import androidx.appcompat.widget.j4_2
import androidx.appcompat.widget.t1_2
*/
// used only by a case left out or staged: import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.paging.LoadType
// used only by a case left out or staged: import androidx.viewpager2.widget.ViewPager2

/*
import com.bumptech.glide.load.data.k
// used only by a case left out or staged: import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
// used only by a case left out or staged: import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
*/
import com.google.android.gms.internal.play_billing.zzaf
// used only by a case left out or staged: import com.google.android.material.appbar.AppBarLayout

/*
// used only by a case left out or staged: import accessibility.ConfigBridge
*/

import app.ads.actions.NotifyAction

import app.ads.tasks.AdCallbackTarget

// used only by a case left out or staged: import app.crypto2.CryptoBridge
/*
// used only by a case left out or staged: import billing.ProvidedInstance

// used only by a case left out or staged: import coordinator.LayoutParamsCompat
*/

import app.vcard.EscapeUtils

import app.delegate.Http1Codec
// used only by a case left out: import app.delegate.TaggedDelegate

/*
import http.ResponseWrapper

// used only by a case left out or staged: import app.snackbar.ScrollState
*/

// used only by a case left out or staged: import java.util.Collections
// used only by a case left out or staged: import java.util.Objects
import java.util.Optional
import java.util.concurrent.CompletableFuture
// used only by a case left out or staged: import java.util.concurrent.locks.ReentrantLock

/*
// used only by a case left out or staged: import loaders.AssetFetcherFactory
import loaders.AssetPathLoader
import loaders.ContentUriLoader
import appservice.Loader
// used only by a case left out or staged: import loaders.LoaderCache
import appservice.LoaderConfig
// used only by a case left out or staged: import appservice.LoaderFactory
// used only by a case left out or staged: import appservice.LoaderHost

// used only by a case left out or staged: import app.lifecycle.MenuCallbackHolder

import network.Call
// used only by a case left out or staged: import network.CallResponse
// used only by a case left out or staged: import network.Callback
import network.ConverterDelegate
*/

// used only by a case left out or staged: import org.chromium.support_lib_boundary.StaticsBoundaryInterface
// used only by a case left out or staged: import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
// used only by a case left out or staged: import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject

/*
// used only by a case left out or staged: import products.ProductInfo

// used only by a case left out or staged: import providers.ProvidesSource
*/

// used only by a case left out or staged: import retrofit2.HttpException

/*
// used only by a case left out or staged: import sheets.EdgeToEdgeCallback
// used only by a case left out or staged: import sheets.SheetDialog

// used only by a case left out or staged: import enums.PagerHolder
// used only by a case left out or staged: import enums.StyleConfig

// used only by a case left out or staged: import traversal.ViewTraverser

// used only by a case left out or staged: import util.SupportUtils

// used only by a case left out or staged: import viewcompat.InsetsListener
// used only by a case left out or staged: import viewcompat.InsetsState
// used only by a case left out or staged: import viewcompat.RootWindowInsetsCompat
// used only by a case left out or staged: import viewcompat.ViewCompat

import viewjson.ViewBoundsJson

// used only by a case left out or staged: import viewtree.ViewVisitor
// used only by a case left out or staged: import viewtree.ViewVisitorHost

// used only by a case left out or staged: import webcompat.PagerCallback
*/

// left out: the supertypes, all library-internal interfaces (made-up packages, obfuscated names);
// the methods that implement them are left out below.
/**
 * Implements many unrelated callback interfaces; `kind` picks the behaviour, and `delegate` holds
 * the object that behaviour works on. Each method casts delegate to one fixed type, so calling a
 * method that does not match the kind throws ClassCastException.
 */
class MultiTypeHelper /* : ConfigBridge, BiddingTokenCallback, InsetsListener, PagerCallback, Callback, ConverterDelegate,
    LoaderFactory, AssetFetcherFactory, LoaderHost, t1_2, j4_2, ViewVisitorHost, ProvidesSource */ {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Builds the default delegate for the given kind. Kinds not listed here leave delegate null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> delegate = HashMap<Any?, Any?>()
            // left out: kind 11 paging-hint internals (TaggedDelegate kind 12); no public API
            /*
            11 -> {
                val hints = Http1Codec()
                // Each hint slot gets its own TaggedDelegate(12). hintsFlow reads primary for
                // ordinal 1 and secondary for ordinal 2.
                hints.primary = TaggedDelegate(12)
                hints.secondary = TaggedDelegate(12)
                ReentrantLock()
                delegate = hints
            }
            */
            // left out: kind 13 glide model-loader cache internals (LoaderCache); no public API
            /*
            13 -> delegate = LoaderCache(500L)
            */
            21 -> delegate = StringBuilder(1024)
            // This two-element buffer is reused by viewBounds for every call, so concurrent calls
            // overwrite each other's coordinates.
            23 -> delegate = IntArray(2)
        }
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    // left out: kind 29 Play Billing internals (zzaf); no public API
    /*
    constructor(cryptoBridge: CryptoBridge) {
        this.kind = 29
        this.delegate = cryptoBridge.items as zzaf?
    }
    */

    // left out: kind 28 emoji2 EditText helper internals (StyleConfig); no public API
    /*
    constructor(editText: EditText) {
        this.kind = 28
        // Rejects a null EditText here rather than later, inside StyleConfig.
        SupportUtils.checkNotNull(editText, "editText cannot be null")
        this.delegate = StyleConfig(editText)
    }
    */

    // Splits on ';' into groups and on ',' into values; a backslash escapes the next character.
    constructor(str: String) {
        this.kind = 22
        val separator = EscapeUtils.LINE_SEPARATOR
        val groups: List<*>
        // An empty string yields no groups at all. By contrast ";" yields two empty groups.
        if (str.length == 0) {
            groups = ArrayList<List<String>>(0)
        } else {
            val arrayList = ArrayList<List<String>>()
            var arrayList2 = ArrayList<String>()
            arrayList.add(arrayList2)
            var start = 0
            var escaped = false
            for (i in 0 until str.length) {
                // The escaped character never acts as a separator. start is left unchanged, so
                // unescapeRange still sees the backslash pair.
                if (escaped) {
                    escaped = false
                    continue
                }
                when (str[i]) {
                    ',' -> arrayList2.add(EscapeUtils.unescapeRange(start, i, str))
                    ';' -> {
                        val substring = EscapeUtils.unescapeRange(start, i, str)
                        // A group with no values keeps no empty string. For example, "a;;b" gives
                        // [[a],[],[b]], but "a," gives [[a,""]].
                        if (arrayList2.isNotEmpty() || substring.length != 0) {
                            arrayList2.add(substring)
                        }
                        arrayList2 = ArrayList<String>()
                        arrayList.add(arrayList2)
                    }
                    '\\' -> {
                        escaped = true
                        continue
                    }
                    else -> continue
                }
                // Only separators reach this line; the next value starts just after the separator.
                start = i + 1
            }
            val substring2 = EscapeUtils.unescapeRange(start, str.length, str)
            if (arrayList2.isNotEmpty() || substring2.length != 0) {
                arrayList2.add(substring2)
            }
            groups = arrayList
        }
        // Groups are handed out one at a time through nextList.
        this.delegate = groups.iterator()
    }

    // left out: kind 23 view-hierarchy capture internals (ViewBoundsJson); no public API
    /*
    /**
     * A null view reports all-zero bounds instead of throwing.
     */
    override fun viewBounds(view: View?): JSONObject {
        if (view == null) {
            return ViewBoundsJson.of(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        val iArr = delegate as IntArray
        view.getLocationOnScreen(iArr)
        return ViewBoundsJson.of(iArr[0], iArr[1], width, height)
    }
    */

    // left out: onFailure, retrofit CompletableFuture call-adapter internals; no public API
    /*
    /**
     * Completes the same future that onResponse completes, so the caller sees either a body or an
     * exception.
     */
    override fun onFailure(call: Call?, th: Throwable?) {
        (delegate as CompletableFuture<Any?>).completeExceptionally(th)
    }
    */

    // left out: supportedFeatures, androidx.webkit boundary internals; no public API
    /*
    override fun supportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }
    */

    fun appendChar(char: Char) {
        (delegate as StringBuilder).append(char)
    }

    // left out: convert, retrofit Optional converter internals; no public API
    /*
    /**
     * A null converted body becomes an empty Optional instead of null.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseWrapper?
        return Optional.ofNullable((delegate as ConverterDelegate).convert(body))
    }
    */

    // left out: createWebView, androidx.webkit boundary internals; no public API
    /*
    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        return SupportUtils.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }
    */

    /**
     * Returns what was appended and clears the buffer, so each appended char is returned only
     * once.
     */
    fun drain(): String {
        val sb = delegate as StringBuilder
        val sb2 = sb.toString()
        sb.setLength(0)
        return sb2
    }

    // left out: hintsFlow, paging-hint internals that go with kind 11
    /*
    /**
     * Only PREPEND (ordinal 1) and APPEND (ordinal 2) have hint flows; REFRESH throws.
     */
    fun hintsFlow(loadType: LoadType): kotlinx.coroutines.flow.Flow<*> {
        val ordinal = loadType.ordinal
        val hints = delegate as Http1Codec
        val flow: kotlinx.coroutines.flow.Flow<*>
        when (ordinal) {
            1 -> flow = (hints.primary as TaggedDelegate).target as kotlinx.coroutines.flow.Flow<*>
            2 -> flow = (hints.secondary as TaggedDelegate).target as kotlinx.coroutines.flow.Flow<*>
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
        return flow
    }
    */

    /**
     * Once the groups run out, this returns an empty list instead of throwing.
     */
    fun nextList(): List<*> {
        val it = delegate as Iterator<*>
        if (!it.hasNext()) {
            return ArrayList<Any>(0)
        }
        return it.next() as List<*>
    }

    // left out: getStatics, androidx.webkit boundary internals; no public API
    /*
    override fun getStatics(): StaticsBoundaryInterface {
        return SupportUtils.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }
    */

    fun notifyTarget() {
        // A null delegate means nothing is notified.
        Optional.ofNullable(delegate as AdCallbackTarget?).ifPresent(NotifyAction(14))
    }

    // left out: getFirstValue (kind 29), Play Billing internals; no public API
    /*
    fun getFirstValue(): String {
        // Throws if the list is empty.
        return ((delegate as zzaf).get(0) as ProductInfo).asString()
    }
    */

    // left out: createFetcher, glide data-fetcher internals (e_2, a_2); no public API
    /*
    override fun createFetcher(uri: Uri?): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver?, uri, 1)
    }
    */

    // left out: kinds 6, 7, 15 and else of onApplyWindowInsets, AppBarLayout/CoordinatorLayout/snackbar/bottom-sheet internals; no public API
    /*
    override fun onApplyWindowInsets(view: View?, windowInsetsCompat: RootWindowInsetsCompat): RootWindowInsetsCompat {
        when (this.kind) {
            6 -> {
                val appBarLayout = delegate as AppBarLayout
                val weakHashMap = ViewCompat.viewMap
                val windowInsetsCompat2: RootWindowInsetsCompat?
                windowInsetsCompat2 = if (appBarLayout.fitsSystemWindows) windowInsetsCompat else null
                // Re-layout happens only when the stored insets change, so repeated identical
                // insets request no layout.
                if (!Objects.equals(appBarLayout.i, windowInsetsCompat2)) {
                    appBarLayout.i = windowInsetsCompat2
                    appBarLayout.setWillNotDraw(appBarLayout.x == null || appBarLayout.topInset <= 0)
                    appBarLayout.requestLayout()
                }
                return windowInsetsCompat
            }
            7 -> {
                val coordinatorLayout = delegate as CoordinatorLayout
                if (!Objects.equals(coordinatorLayout.p, windowInsetsCompat)) {
                    coordinatorLayout.p = windowInsetsCompat
                    // Only a positive top inset makes the layout draw.
                    val drawsTopInset = windowInsetsCompat.systemWindowInsetTop() > 0
                    coordinatorLayout.q = drawsTopInset
                    // The layout skips drawing only when it has neither a top inset nor a
                    // background.
                    coordinatorLayout.setWillNotDraw(!drawsTopInset && coordinatorLayout.background == null)
                    val impl: InsetsState = windowInsetsCompat.impl
                    if (!impl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        for (i in 0 until childCount) {
                            val view2 = coordinatorLayout.getChildAt(i)
                            val weakHashMap = ViewCompat.viewMap
                            if (view2.fitsSystemWindows && (view2.layoutParams as LayoutParamsCompat).behavior != null && impl.isConsumed()) {
                                break
                            }
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                return windowInsetsCompat
            }
            15 -> {
                // Left, right and bottom insets are copied; the top inset is not.
                val insets = windowInsetsCompat.systemWindowInsetLeft()
                val scrollState = delegate as ScrollState
                scrollState.insetLeft = insets
                scrollState.insetRight = windowInsetsCompat.systemWindowInsetRight()
                scrollState.insetBottom = windowInsetsCompat.systemWindowInsetBottom()
                scrollState.applyInsets()
                return windowInsetsCompat
            }
            else -> {
                // Every kind not handled above is treated as a SheetDialog.
                val dialog = delegate as SheetDialog
                val callback = dialog.edgeToEdgeCallback
                if (callback != null) {
                    // Unregisters the previous callback first, so a callback built from older
                    // insets does not stay attached.
                    dialog.behavior.W.remove(callback)
                }
                val newCallback = EdgeToEdgeCallback(dialog.container, windowInsetsCompat)
                dialog.edgeToEdgeCallback = newCallback
                newCallback.setWindow(dialog.window)
                val behavior = dialog.behavior
                val callback2 = dialog.edgeToEdgeCallback
                val callbacks = behavior.W
                // The contains check keeps the callback from being registered twice.
                if (!callbacks.contains(callback2)) {
                    callbacks.add(callback2)
                }
                return windowInsetsCompat
            }
        }
    }
    */

    // left out: onNextPage, ViewPager2 accessibility internals; no public API
    /*
    override fun onNextPage(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val target = viewPager2.currentItem - 1
        val viewPager22 = (delegate as PagerHolder).viewPager as ViewPager2
        if (viewPager22.t) {
            viewPager22.d(target, true)
        }
        // Returns true whether or not the page changed.
        return true
    }
    */

    // left out: onBiddingTokenCollected, Pangle bidding SDK (not served) and AdMob mediation internals
    /*
    override fun onBiddingTokenCollected(str: String?) {
        (delegate as SignalCallbacks).onSuccess(str)
    }
    */

    // left out: onMenuItemClick, appcompat toolbar menu internals (t1_2/j4_2); no public API
    /*
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val menuCallbackHolder = delegate as MenuCallbackHolder
        return menuCallbackHolder.windowCallback.onMenuItemSelected(0, item)
    }
    */

    // left out: kind 12 and else of build, glide model-loader internals; no public API
    /*
    /**
     * Kind 12 loads through the AssetManager delegate; every other kind gets a content-URI loader.
     * Both loaders receive this as their fetcher factory.
     */
    override fun build(config: LoaderConfig?): Loader {
        return when (this.kind) {
            12 -> AssetPathLoader(0, delegate as AssetManager?, this)
            else -> ContentUriLoader(this)
        }
    }
    */

    // left out: traverseChildren, view-hierarchy capture internals; no public API
    /*
    override fun traverseChildren(view: View?, jSONObject: JSONObject?, viewVisitor: ViewVisitor?, sortByZ: Boolean, deep: Boolean) {
        // Views without children are not traversed.
        if (view !is ViewGroup) {
            return
        }
        val viewGroup = view
        // Children are visited in ascending z; children with equal z keep child-index order. For
        // example, z values 2, 0, 2 visit child 1, then child 0, then child 2.
        if (sortByZ) {
            val byZ = HashMap<Float, ArrayList<View>>()
            for (i in 0 until viewGroup.childCount) {
                val childAt = viewGroup.getChildAt(i)
                var arrayList = byZ[childAt.z]
                if (arrayList == null) {
                    arrayList = ArrayList()
                    byZ[childAt.z] = arrayList
                }
                arrayList.add(childAt)
            }
            val arrayList2 = ArrayList(byZ.keys)
            Collections.sort(arrayList2)
            val iterator = arrayList2.iterator()
            while (iterator.hasNext()) {
                for (next in byZ[iterator.next()]!!) {
                    (viewVisitor as ViewTraverser).visit(next, this, jSONObject, deep)
                }
            }
        } else {
            for (i2 in 0 until viewGroup.childCount) {
                val childAt = viewGroup.getChildAt(i2)
                (viewVisitor as ViewTraverser).visit(childAt, this, jSONObject, deep)
            }
        }
    }
    */

    // left out: createAssetFetcher, glide asset-fetcher internals (k, e_2); no public API
    /*
    override fun createAssetFetcher(assetManager: AssetManager?, str: String?): com.bumptech.glide.load.data.e_2 {
        return k(assetManager, str, 1)
    }
    */

    // left out: onResponse, retrofit CompletableFuture call-adapter internals; no public API
    /*
    override fun onResponse(call: Call?, response: CallResponse) {
        val successful = response.raw.isSuccessful()
        val completableFuture = delegate as CompletableFuture<Any?>
        if (successful) {
            completableFuture.complete(response.body)
        } else {
            completableFuture.completeExceptionally(HttpException(response))
        }
    }
    */

    // left out: kind 27 provide, dagger-generated provider internals (ProvidesSource); no public API
    /*
    override fun provide(): Any {
        // A null result from the source is turned into an immediate NullPointerException.
        val instance = (delegate as ProvidesSource).provide() as ProvidedInstance?
        if (instance == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return instance
    }
    */

    // left out: rejectNonEmpty, Play Billing internals (a_2); no public API
    /*
    companion object {
        // Any element in the list is rejected.
        @JvmStatic
        fun rejectNonEmpty(list: List<*>) {
            // An empty list returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                com.google.android.gms.internal.play_billing.a_2.v(iterator.next())
                throw NullPointerException()
            }
        }
    }
    */
}
