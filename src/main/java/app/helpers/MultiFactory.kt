/*
 * Bundles many unrelated interface implementations into one class, where each method answers for
 * one interface and only [m] reads the shared kind field. It creates ciphers with an optional
 * provider, SHA-256 digest holders and navigation back stack entries with a fresh random id. It
 * adjusts a native ad container when the ad fails and adds window insets to a view's stored
 * padding. Several overrides return fixed defaults or throw when called.
 */
package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.h1_2
import androidx.lifecycle.w_2
import animvalues.Frame
import app.crypto.CipherFactory
import appservice.DelegatingLoader
import appservice.Loader
import appservice.LoaderListener
import appservice.LoaderRegistry
import appservice.StreamSource
import bitmappool.BitmapStore
import com.google.crypto.tink.shaded.protobuf.z_2
import com.google.gson.internal.LinkedTreeMap
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import components.InitialPadding
import components.StoreProvider
import corecompat.RootWindowInsetsCompat
import decoding.DecodeListener
import defaults.DefaultProvider
import digests.DigestHolder
import keyframes.FrameSequence
import app.adconfig.NativeAdConfig
import nativeads.NativeAdViewProvider
import pools.PoolFactory
import viewinsets.InsetsListener
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

open class MultiFactory : com.google.gson.internal.k, z_2, CipherFactory, DefaultProvider, NativeAdViewProvider,
    FrameSequence, PoolFactory, LoaderListener, InsetsListener, DecodeListener {

    /** Selects which collection [m] creates. */
    @JvmField
    var kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(prefix: String?) : this(prefix, "(.*)")

    /**
     * This constructor sets kind to 10, so [m] returns a LinkedTreeMap. An invalid valuePattern
     * still makes Pattern.compile throw PatternSyntaxException here.
     */
    constructor(prefix: String?, valuePattern: String?) {
        kind = 10
        // The compiled pattern is not kept.
        Pattern.compile("^" + prefix + ":" + valuePattern, Pattern.CASE_INSENSITIVE)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(algorithm: String, provider: Provider?): Any? {
        // With no provider, the default provider lookup picks the Cipher implementation. Otherwise
        // the given provider is used.
        if (provider == null) {
            return Cipher.getInstance(algorithm)
        }
        return Cipher.getInstance(algorithm, provider)
    }

    companion object {
        @JvmStatic
        fun createNavBackStackEntry(
            context: Context,
            destination: androidx.navigation.g_2,
            bundle: Bundle?,
            state: Lifecycle.State,
            provider: StoreProvider
        ): androidx.navigation.c_2 {
            // A new random UUID is drawn on each call, so two entries built for the same
            // destination still get distinct ids.
            val id: String = UUID.randomUUID().toString()
            return androidx.navigation.c_2(
                context,
                destination,
                bundle,
                state,
                provider,
                id,
                null
            )
        }
    }

    override fun showFailedState(
        owner: h1_2,
        lifecycle: w_2,
        container: FrameLayout,
        config: NativeAdConfig,
    ) {
        // Only an INVISIBLE failure with a set height keeps the space. For example, a
        // placeholderHeight of 120 leaves the container invisible and 120 high. A height of -1, or
        // any other failed type, hides the container with GONE.
        if (config.failedType == FailedNativeType.INVISIBLE) {
            val height = config.placeholderHeight
            if (height != -1) {
                container.visibility =
                    View.INVISIBLE
                container.layoutParams.height = height
                return
            }
        }
        container.visibility =
            View.GONE
    }

    override fun isCacheEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun currentFrame(): Frame {
        throw IllegalStateException("not implemented")
    }

    override fun create(): Any {
        val holder: DigestHolder
        // Each call builds a new digest instance. A missing SHA-256 algorithm is rethrown
        // unchecked, because this create() declares no checked exceptions.
        try {
            holder = DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        return holder
    }
    /**
     * The value never changes, and progress runs from 0 at startDelayProgress to 1 at endProgress.
     */
    override fun hasValueChanged(progress: Float): Boolean { return false }
    override fun startDelayProgress(): Float { return 0f }

    override fun onApplyInsets(
        view: View,
        insets: RootWindowInsetsCompat,
        insetsData: InitialPadding,
    ): RootWindowInsetsCompat {
        // The insets are added to the values stored in insetsData, so every call adds on top of
        // the earlier totals.
        insetsData.bottom += insets.bottomInset()
        // A layout direction of 1 means right-to-left, so the left and right insets swap between
        // start and end. For example, an RTL view with left 10 and right 20 adds 20 to start and
        // 10 to end.
        val result =
            view.layoutDirection == 1
        val result1: Int = insets.leftInset()
        val result2: Int = insets.rightInset()
        insetsData.start += (if (result) result2 else result1)
        insetsData.end += (if (result) result1 else result2)
        view.setPaddingRelative(insetsData.start, insetsData.top, insetsData.end, insetsData.bottom)
        return insets
    }

    override fun requestAd(
        owner: h1_2,
        context: Context,
        config: NativeAdConfig,
        placement: String,
    ) {
    }

    override fun isEmpty(): Boolean { return true }
    override fun release() {}
    override fun onDecoded(bitmap: Bitmap, pool: BitmapStore) {}
    override fun l(): MutableList<Any?> { return Collections.emptyList() }

    /**
     * A new collection is built on each call. Kinds 14 to 17 pick a specific type, and every other
     * kind, including 10, gets a LinkedTreeMap.
     */
    override fun m(): Any {
        return when (kind) {
            14 -> TreeSet<Any>()
            15 -> ArrayDeque<Any>()
            16 -> ConcurrentSkipListMap<Any, Any>()
            17 -> TreeMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }
    override fun endProgress(): Float { return 1.0f }

    override fun createLoader(registry: LoaderRegistry): Loader { return DelegatingLoader(registry.build(StreamSource::class.java, InputStream::class.java), 1) }
}
