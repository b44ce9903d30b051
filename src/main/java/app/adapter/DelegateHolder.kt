/*
 * Holds one untyped target and one boolean flag, and each method casts the target to the type it
 * needs: the writer for number, character and JSON string output, a menu callback holder, a
 * BottomSheetBehavior for window insets, an event sink for billing logs, a Handler for dispatch,
 * and a direction algorithm for tryMatch. The constructors or fromPosition choose the target and
 * set the flag, so a holder only works with the methods that match its target. The companion looks
 * up a PromptHolder view model from an activity or a parent fragment.
 */
package app.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.a_2
import app.extras.EmptyExtras
import app.lifecycle.MenuCallbackHolder
import app.lifecycle2.ViewModelFactory
import app.serial.json.EscapeTables
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zziv
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.iab.omid.library.mmadbridge.adsession.media.Position
import event.PayloadEvent
import insets.RootWindowInsetsCompat
import menu.MenuModel
import menu.MenuPresenterListener
import padding.ViewPadding
import state.PrimitiveSet
import state.PromptHolder
import text.DirectionAlgorithm
import transport.EventSink
import androidx.core.util.Preconditions
import viewutil.InsetsApplyListener
import viewutil.ViewUtil

class DelegateHolder : MenuPresenterListener, InsetsApplyListener {
    /**
     * Calling a method on a holder whose target has another type fails with ClassCastException at
     * the cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * What the flag means depends on the method: a reentrancy guard in onCloseMenu and dispatch, a
     * skip switch in logBillingEvent, a gesture-inset switch in onApplyWindowInsets and the
     * fallback result of tryMatch.
     */
    @JvmField
    var busy: Boolean = false

    constructor()

    /**
     * An a_2 argument resolves to this overload, which sets busy to true; the single-argument Any?
     * constructor leaves it false.
     */
    constructor(writer: a_2) {
        this.target = writer
        this.busy = true
    }

    constructor(dispatcher: Any?) {
        this.target = dispatcher
    }

    constructor(d : Any?, flag: Boolean) : this(d) {
        busy = flag
    }


    /**
     * The integral writers widen to Long and pass the decimal text to i, so writeShort(-5),
     * writeInt(-5) and writeLong(-5) all emit the same "-5".
     */
    fun writeShort(s: Short) {
        val stringRepr = s.toLong().toString()
        (target as a_2).i(stringRepr)
    }

    fun writeInt(intValue: Int) {
        val stringRepr = intValue.toLong().toString()
        (target as a_2).i(stringRepr)
    }

    fun writeLong(longValue: Long) {
        val stringRepr = longValue.toString()
        (target as a_2).i(stringRepr)
    }

    fun writeRawString(rawString: String) {
        (target as a_2).i(rawString)
    }

    fun writeChar(char: Char) {
        val writer = target as a_2
        // The character is stored at index c of the writer's CharArray, and c then advances by
        // one; d is called with the current position and a count of one before the store.
        writer.d(writer.c, 1)
        (writer.d as CharArray)[writer.c++] = char
    }

    fun writeByte(byteValue: Byte) {
        val longValue = byteValue.toLong()
        (target as a_2).i(longValue.toString())
    }

    /**
     * Wraps the string in double quotes. Only characters whose code falls inside escapeMarkers and
     * has a nonzero marker are escaped; characters past the end of the table are copied unchanged.
     */
    fun writeJsonString(nonJsonString: String) {
        val writer = target as a_2
        val rawLen = nonJsonString.length
        writer.d(writer.c, rawLen + 2)
        val buffer = writer.d as CharArray
        val quoteIdx = writer.c
        val jsStringStartIdx = quoteIdx + 1
        buffer[quoteIdx] = '"'
        // The whole source is copied right after the opening quote, so a string with nothing to
        // escape needs only this copy, the scan and the closing quote.
        nonJsonString.toCharArray(buffer, jsStringStartIdx, 0, rawLen)
        val jsStringEndIdx = jsStringStartIdx + rawLen
        var index = jsStringStartIdx
        while (index < jsStringEndIdx) {
            val root = buffer[index]
            if (root.code >= EscapeTables.escapeMarkers.size || EscapeTables.escapeMarkers[root.code].toInt() == 0) {
                ++index
                continue
            }

            // A character needing escaping was found: rewrite the rest from the source string, escaping as needed
            val length = nonJsonString.length
            // The loop restarts at the source offset of the first escapable character and
            // overwrites the buffer from that same index, since everything before it is already
            // correct; if that character sits at source offset 3, charIdx starts at 3.
            for (charIdx in index - jsStringStartIdx until length) {
                writer.d(index, 2)
                val c = nonJsonString[charIdx]

                if (c.code < EscapeTables.escapeMarkers.size) {
                    val code = EscapeTables.escapeMarkers[c.code]

                    if (code.toInt() != 0) {
                        // Marker 1 takes its replacement text from escapeStrings. Any other
                        // nonzero marker is itself the character written after a backslash, so
                        // that escape always takes two slots.
                        if (code.toInt() == 1) {
                            val escapedString = EscapeTables.escapeStrings[c.code]!!
                            writer.d(index, escapedString.length)
                            escapedString.toCharArray(writer.d as CharArray, index, 0, escapedString.length)
                            index += escapedString.length
                            // writer.c is updated at each escape, while plain characters only
                            // advance the local index; the final position is set after the closing
                            // quote.
                            writer.c = index
                        } else {
                            val escaped = writer.d as CharArray
                            escaped[index] = '\\'
                            escaped[index + 1] = code.toInt().toChar()
                            index += 2
                            writer.c = index
                        }
                        continue
                    }
                }

                (writer.d as CharArray)[index] = c
                ++index
            }
            writer.d(index, 1)
            (writer.d as CharArray)[index] = '"'
            writer.c = index + 1
            return
        }
        // This is the path with no escapes: for "ab" with c = 10, slots 10 to 13 hold a quote, a,
        // b and a quote, and c becomes 14.
        buffer[jsStringEndIdx] = '"'
        writer.c = jsStringEndIdx + 1
    }

    // 108 is the support action bar panel feature id
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        (target as MenuCallbackHolder).windowCallback.onMenuOpened(108, subMenu)
        return true
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // If dismissing the popups or the panel-closed callback leads back here, busy makes the
        // nested call return at once instead of closing a second time.
        if (busy) return
        busy = true
        val android = target as MenuCallbackHolder
        android.decorToolbar.toolbar.dismissPopupMenus()
        android.windowCallback.onPanelClosed(108, menu)
        busy = false
    }

    override fun onApplyWindowInsets(view: View, insets: RootWindowInsetsCompat, initialPadding: ViewPadding) : RootWindowInsetsCompat {
        val impl = insets.impl
        // 7 selects the system bars, 32 the mandatory system gestures
        val systemBars = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val behavior = target as BottomSheetBehavior<*>
        // The top system-bar inset is stored on behavior.w before any padding or margin is
        // changed.
        behavior.w = systemBars.top

        val isRtl = ViewUtil.isLayoutRtl(view)
        // Each side keeps the view's current padding unless its switch on the behavior is set;
        // when set, the side is rebuilt from initialPadding, so repeated inset dispatches don't
        // stack on earlier results.
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (behavior.o) {
            behavior.v = insets.systemWindowInsetBottom()
            paddingBottom = behavior.v + initialPadding.bottom
        }
        if (behavior.p) {
            // In RTL the end padding sits on the left, so start and end swap: RTL with an initial
            // end of 8 and a left inset of 24 gives a left padding of 32.
            paddingLeft = (if (isRtl) initialPadding.end else initialPadding.start) + systemBars.left
        }
        if (behavior.q) {
            paddingRight = (if (isRtl) initialPadding.start else initialPadding.end) + systemBars.right
        }

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        // A margin is only reassigned when it differs, and layoutParams is set again only if one
        // changed, so unchanged insets don't request a new layout.
        var mab = false
        if (behavior.s && layoutParams.leftMargin != systemBars.left) {
            layoutParams.leftMargin = systemBars.left
            mab = true
        }
        if (behavior.t && layoutParams.rightMargin != systemBars.right) {
            layoutParams.rightMargin = systemBars.right
            mab = true
        }

        if (behavior.u && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top
            mab = true
        }

        if (mab) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        // In this callback busy decides whether the bottom gesture inset is stored on behavior.m.
        val handleGestureInsets = busy
        if (handleGestureInsets) {
            behavior.m = gestureInsets.bottom
        }
        // behavior.P() runs only when the bottom padding was recomputed or the gesture inset was
        // stored.
        if (behavior.o || handleGestureInsets) {
            behavior.P()
        }
        return insets

    }


    /**
     * A DirectionAlgorithm argument resolves here, and busy becomes the result tryMatch returns
     * when the algorithm is absent or gives neither 0 nor 1.
     */
    constructor(algorithm: DirectionAlgorithm, flag: Boolean) : this(algorithm as Any?) {
        busy = flag
    }


    companion object {
        @JvmStatic
        fun getViewModel(fragment: Fragment, getActivity: Boolean): PromptHolder {
            val parentFragment: ViewModelStoreOwner? = if (getActivity) fragment.activity else null
            // When getActivity is true the activity is used; a null activity, or getActivity
            // false, falls back to the parent fragment, and with neither an IllegalStateException
            // is thrown.
            val target: ViewModelStoreOwner = parentFragment ?: fragment.parentFragment ?: throw IllegalStateException(
                "view model not found"
            )
            val owner = target.viewModelStore
            val isLifecycleOwner = target is HasDefaultViewModelProviderFactory
            // Owners that expose defaults supply both the factory and the creation extras; any
            // other owner gets the shared ViewModelFactory together with EmptyExtras.
            val factory: ViewModelProvider.Factory = if (isLifecycleOwner) {
                (target as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } else {
                ViewModelFactory.instance
            }

            val extras = if (isLifecycleOwner) {
                (target as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                EmptyExtras.EMPTY
            }

            val provider = PrimitiveSet(owner, factory, extras)
            val tClass = PromptHolder::class
            val qualifiedName = tClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

            // The key is built from the class's qualified name in the default-key format, so
            // repeated calls on the same owner ask for the same key.
            val canonicalName = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"

            return provider.getViewModel(tClass, canonicalName) as PromptHolder
        }

        @JvmStatic
        fun fromPosition(visibilityCondition: Position): DelegateHolder {
            // A null position throws a NullPointerException with this message, and no holder is
            // built; the holder returned has busy set to true.
            Preconditions.checkNotNull(visibilityCondition, "Position is null")
            val orthogonalPredicate = DelegateHolder()
            orthogonalPredicate.busy = true
            orthogonalPredicate.target = visibilityCondition
            return orthogonalPredicate
        }
    }

    fun busy(): Boolean = busy

    fun markBusy() {
        busy = true
    }

    fun logBillingEvent(billingEvent: zziv?) {
        // While busy is set, no event reaches the sink. Any Throwable from the cast or the send is
        // caught and only logged, so it never reaches the caller.
        if (busy) {
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.")
        } else {
            try {
                (target as EventSink).send(PayloadEvent(billingEvent, Priority.DEFAULT, null), com.vungle.ads.internal.util.m_2(5))
            } catch (throwable: Throwable) {
                zzb.zzk("BillingLogger", "logging failed.")
            }
        }
    }

    @Synchronized
    fun dispatch(entry: RecyclableResource?, isUiThread: Boolean) {
        // The method is synchronized on this holder. Off the UI thread, when no recycle is
        // running, the entry is recycled directly; on the UI thread, or if recycle calls back into
        // dispatch, the entry is posted to the handler as message 1. A null entry on the direct
        // path throws.
        if (busy.not() && isUiThread.not()) {
            busy = true
            entry!!.recycle()
            busy = false
        } else {
            (target as Handler).obtainMessage(1, entry).sendToTarget()
        }
    }

    fun tryMatch(character: Int, sequence: CharSequence?): Boolean {
        // A null sequence, a negative character, or a character greater than the sequence length
        // throws; a character equal to the length is accepted.
        if (sequence == null || character < 0 || sequence.length - character < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = target as DirectionAlgorithm? ?: return busy()
        val m = algorithm.checkRtl(character, sequence)
        // A result of 0 maps to true and 1 maps to false; any other value falls back to busy, just
        // as a null algorithm does.
        return when (m) {
            0 -> true
            1 -> false
            else -> busy()
        }
    }

    fun onPause() {

    }

    fun onResume() {

    }

    fun markIdle() {
        busy = false
    }
}
