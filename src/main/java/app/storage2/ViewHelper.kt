package app.storage2

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
// left out: import used only by the left-out onNavigationItemSelected
/*
import android.view.MenuItem
*/
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.WorkDatabase
// left out: imports used only by the left-out members
/*
import app.home.navigation.HomeFragmentHolder
import adjson.BoundsJson
import adjson.OutputDeviceStatusHolder
*/
import com.android.messenger.color.core.utility.extensions.ViewActionRunnable
// left out: imports used only by the left-out members and supertypes
/*
import com.google.android.material.navigation.d_2
import com.iab.omid.library.mmadbridge.adsession.DeviceCategory
import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus
import adwalker.ViewVisitorImpl
import menu.MenuBuilder
import menu.MenuCallback
import compat.HandlerApi28
import bytesink.HeaderSink
import headers.HeaderEntry
import headers.HeaderTable
import android.app.UiModeManager
import android.content.Context
import adsupport.ErrorLog
import lookup.LookupListener
import lookup.LookupResult
import adregistry.TrackingRegistry
import adprocessor.ViewTreeVisitor
import adprocessor.ViewVisitor
*/
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.KeyStore
// left out: imports used only by the left-out members
/*
import java.util.Collections
import java.util.IdentityHashMap
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
*/

// left out: supertypes MenuCallback, ViewTreeVisitor: material menu / OMID walker internals; no public API
open class ViewHelper /* : MenuCallback, ViewTreeVisitor */ {

    @JvmField
    var target: Any? = null

    constructor()

    constructor(value: Any?) {
        this.target = value
    }

    // The mode picks which object this helper wraps.
    constructor(mode: Int) {
        when (mode) {
            // Mode 13 wraps the Android keystore; it must be loaded before any entry is read, and
            // failures surface as unchecked IllegalStateException.
            13 -> {
                target = null
                try {
                    target = KeyStore.getInstance("AndroidKeyStore")
                    (target as KeyStore).load(null)
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
            }
            // left out: mode 14: LookupListener is a library-internal lookup type; no public API
            /*
            // Mode 14 wraps a LookupListener bound to this helper.
            14 -> target = LookupListener(this)
            */
            else -> {
                // Any other mode wraps a main-looper Handler made asynchronous where possible.
                val mainLooper = Looper.getMainLooper()
                // Below API 28 the three-argument constructor is reached by reflection; the true
                // flag asks for asynchronous messages.
                target = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(mainLooper)
                } else {
                    try {
                        val constructor = android.os.Handler::class.java.getDeclaredConstructor(
                            android.os.Looper::class.java,
                            android.os.Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        constructor.newInstance(
                            mainLooper,
                            null as android.os.Handler.Callback?,
                            true
                        ) as android.os.Handler
                    } catch (e: IllegalAccessException) {
                        // This fallback Handler is synchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // The constructor's own exception is rethrown unwrapped, so callers see
                        // the real failure rather than the reflection wrapper.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
            }
        }
    }

    fun hideKeyboard() {
        // A null target makes this a no-op.
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    fun restoreFocus() {
        val view = (target as View?)
        if (view != null) {
            var findFocus: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                findFocus = view.rootView.findFocus()
            } else {
                findFocus = view
                view.requestFocus()
            }
            if (findFocus == null) {
                findFocus = view.rootView.findViewById(16908290)
            }
            // The action is posted only when the window has focus, and it runs later on the view's
            // thread.
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(ViewActionRunnable(findFocus, 2))
            }
        }
    }

    // left out: findByKey: LookupResult is a library-internal lookup type; no public API
    /*
    fun findByKey(key: Int): LookupResult? {
        return null
    }
    */

    // left out: findByIndex: LookupResult is a library-internal lookup type; no public API
    /*
    fun findByIndex(index: Int): LookupResult? {
        return null
    }
    */

    fun handleCommand(command: Int, arg: Int, data: Bundle?): Boolean {
        return false
    }

    // left out: getCachedPattern: pattern cache over obfuscated androidx.work.a_2; no public API
    /*
    @Suppress("UNCHECKED_CAST")
    fun getCachedPattern(pattern: String): Pattern {
        // The target must be the shared cache object, which is also the lock for every read and
        // write.
        val patternCache = this.target as androidx.work.a_2
        var compiledPattern: Pattern?
        synchronized(patternCache) {
            compiledPattern = (patternCache.d as LinkedHashMap<String, Pattern>)[pattern]
        }
        // Compiling happens outside the lock, so two threads may compile the same pattern; the
        // later store wins and both results match.
        return if (compiledPattern != null) compiledPattern!! else Pattern.compile(pattern)
            .also {
                synchronized(patternCache) {
                    (patternCache.d as LinkedHashMap<String, Pattern>)[pattern] = it
                }
            }
    }
    */

    constructor(workDatabase: WorkDatabase) {
        target = workDatabase
    }

    // left out: buildOutputDeviceInfo: OMID ad-session device json internals; OMID SDK not served
    /*
    override fun buildOutputDeviceInfo(view: View): JSONObject {
        // Bounds are all zero; only the noOutputDevice flag varies.
        val result = BoundsJson.fromBounds(0, 0, 0, 0)
        val uiModeManager = view.context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        // Mode types 1 and 4 are the normal and television UI modes.
        val deviceCategory = if (uiModeManager != null) {
            when (uiModeManager.currentModeType) {
                1 -> DeviceCategory.MOBILE
                4 -> DeviceCategory.CTV
                else -> DeviceCategory.OTHER
            }
        } else {
            DeviceCategory.OTHER
        }
        // Only the TV category reads the stored status, so other categories always report
        // noOutputDevice false.
        var outputDeviceStatus = if (deviceCategory == DeviceCategory.CTV) {
            OutputDeviceStatusHolder.outputDeviceStatus
        } else {
            OutputDeviceStatus.UNKNOWN
        }
        val noOutputDevice = when (outputDeviceStatus) {
            OutputDeviceStatus.NOT_DETECTED -> true
            else -> false
        }
        // If the put fails, the error is logged and the object is returned without the key.
        try {
            result.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            ErrorLog.logError("Error with setting output device status", e)
        }
        return result
    }
    */

    // left out: reportVisibleViews: OMID ad-session view walker internals; OMID SDK not served
    /*
    // Collects the distinct root views of visible tracked views, ordered by z.
    override fun reportVisibleViews(
        view: View?,
        output: JSONObject?,
        nextVisitor: ViewVisitor?,
        allVisible: Boolean,
        avoidPicture: Boolean
    ) {
        val visibleRootViews = ArrayList<View?>()
        val registry = TrackingRegistry.instance
        // With no registry, nothing is visited.
        if (registry != null) {
            val tree = Collections.unmodifiableCollection(registry.events)
            // Identity keys mean each root view object is counted once, even if views compare
            // equal.
            val rootViewSet = IdentityHashMap<View?, View?>(tree.size * 2 + 3)
            outer@ for (event in tree) {
                val trackedTreeView = event.viewReference.get()
                if (!(trackedTreeView != null && trackedTreeView.isAttachedToWindow && trackedTreeView.isShown)) {
                    continue
                }
                var currView: View? = trackedTreeView
                while (currView != null) {
                    // A fully transparent ancestor hides the tracked view, so the whole event is
                    // skipped.
                    if (currView.alpha == 0.0f) {
                        continue@outer
                    }
                    val currParent = currView.parent
                    currView = if (currParent is View) currParent else null
                }
                val rootView = trackedTreeView.rootView
                if (rootView != null && !rootViewSet.containsKey(rootView)) {
                    rootViewSet[rootView] = rootView
                    val rootViewZ = rootView.z
                    var i = visibleRootViews.size
                    // Insertion keeps ascending z and is stable: only strictly higher z shifts
                    // left. With z values [0, 2], a root at z 1 goes to index 1.
                    while (i > 0 && visibleRootViews[i - 1]!!.z > rootViewZ) {
                        i--
                    }
                    visibleRootViews.add(i, rootView)
                }
            }
        }
        // nextVisitor must be a ViewVisitorImpl and target a ViewTreeVisitor, or the casts throw.
        for (rootView in visibleRootViews) {
            (nextVisitor as ViewVisitorImpl)
                .visit(
                    rootView,
                    this.target as ViewTreeVisitor,
                    output,
                    avoidPicture
                )
        }
    }
    */

    // left out: onNavigationItemSelected: material NavigationBarPresenter internals (d_2); no public API
    /*
    override fun onNavigationItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val navigationBarPresenter: d_2 = this.target as d_2
        val listener = navigationBarPresenter.g
        // Without a listener, selection changes nothing.
        if (listener != null) {
            val homeFragment = (listener as HomeFragmentHolder).homeFragment
            val home = homeFragment.homeViewModel
            val menuItemId = item.itemId
            val tabIndex = home.tabIndexState
            if (menuItemId == app.res4.ResourceIds.messageFragment){
                // Tab indexes are 0 messages, 1 contacts, 2 theme explore, 3 more; the state is
                // set only when it differs. Unknown ids leave it alone.
                if(tabIndex.value != 0){
                    tabIndex.i(0)
                }
            }else if (menuItemId == app.res4.ResourceIds.contactFragment){
                if(tabIndex.value != 1){
                    tabIndex.i(1)
                }
            }else if (menuItemId == app.res4.ResourceIds.themeExploreFragment){
                if(tabIndex.value != 2){
                    tabIndex.i(2)
                }
            }else if (menuItemId == app.res4.ResourceIds.moreFragment){
                if(tabIndex.value != 3){
                    tabIndex.i(3)
                }
            }
        }
        return false
    }
    */

    // left out: onMenuClosed: override of the left-out material menu callback; no public API
    /*
    override fun onMenuClosed(menu: MenuBuilder) {
    }
    */

    // left out: writeHeaders: okhttp HPACK writer internals (header table/sink of a shrunk build); no public API
    /*
    fun writeHeaders(headerBlock: ArrayList<HeaderEntry>) {
        for (i in 0 until headerBlock.size) {
            val name = headerBlock[i].name.j()
            val index = HeaderTable.nameToIndex[name]
            val sink = target as HeaderSink
            if (index != null) {
                // Position plus one keeps a zero first byte free for the literal-name form below.
                // It uses a 4-bit prefix, capped at 15.
                writeVarInt(index + 1, 15)
                val value = headerBlock[i].value
                // The length uses a 7-bit prefix with the high bit left clear.
                writeVarInt(value.c(), 127)
                sink.write(value)
            } else {
                // A zero byte marks a name written out in full instead of by table position.
                sink.writeByte(0)
                writeVarInt(name.c(), 127)
                sink.write(name)
                val value2 = headerBlock[i].value
                writeVarInt(value2.c(), 127)
                sink.write(value2)
            }
        }
    }
    */

    // left out: writeVarInt: okhttp HPACK writer internals (shrunk-build sink); no public API
    /*
    // Writes the value into the prefix, then the rest in 7-bit groups with a continuation bit.
    fun writeVarInt(prefixValue: Int, p1Bits: Int) {
        val sink = target as HeaderSink
        // p1Bits is the largest value the prefix holds; smaller values fit in one byte.
        if (prefixValue < p1Bits) {
            sink.writeByte(prefixValue)
            return
        }
        // Example with p1Bits 127 and value 300: write 127, then 173 remains; write 0xAD (0x80 or
        // 45), then 1. That decodes as 45 + 1 × 128 = 173.
        sink.writeByte(p1Bits)
        var remaining = prefixValue - p1Bits
        while (remaining >= 128) {
            sink.writeByte(0x80 or (remaining and 0x7f))
            remaining = remaining ushr 7
        }
        sink.writeByte(remaining)
    }
    */
}
