package app.util

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import androidx.datastore.core.CorruptionException
// left out with their cases: import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
// left out with their cases: import app.adapter.ImageReference
// left out with their cases: import com.bumptech.glide.d_2
import com.bumptech.glide.load.EncodeStrategy
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.splash.BaseSplashActivity
// left out with their cases: import com.squareup.okhttp.b_2
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Optional
import java.util.logging.Level
import kotlin.coroutines.Continuation
// left out with their cases: import app.carousel.CarouselCallback
import splash.ResultListener
// left out with their cases: import mh.CollectionUtils2
import androidx.emoji2.text.EmojiSpan as TextSpan
// left out with their cases: import o8.NavigationListener
import okhttp3.Protocol
import okio.ByteString
// left out with their cases: import tj.DataBuffer
// left out with their cases: import z7.EncodeOptions
// left out with their cases: import z7.GifWriter
// left out with their cases: import app.core.AdsInitializer
// left out with their cases: import m8.GifState
// left out with their cases: import m8.FrameLoader
import ui.overlay.AdOverlay
// left out with their cases: import app.sqlite.SqliteConfig
// left out with their cases: import app.sqlite.SqliteHelper
// left out with their cases: import app.sqlite.SqliteOpenFactory
// left out with their cases: import ud.ViewListener
// left out with their cases: import w8.ScrollCallback
import app.privacy.ConsentManager
// left out with their cases: import yd.ChipCallback
import app.ads.tasks.AdRequestParams as ResultCallback
import app.ads.tasks.AdCallbackTarget
// left out with their cases: import v8.GifEncoderUtil
import com.android.billingclient.api.BillingResult as BillingResponse
import app.data.NoAdsModel
import app.ads.actions.NotifyAction
import app.storage2.ViewHelper
// left out with their cases: import t0.SpanRange
// left out with their cases: import uj.HexUtils
// left out with their cases: import enums.RangeChecks
// left out with their cases: import h2.TextUtil

/** Miscellaneous helper methods */
// left out: supertypes AdsInitializer, GifWriter, NavigationListener, SqliteOpenFactory, b_2, ViewListener, ScrollCallback, ChipCallback, with their methods below
open class AppUtils(@JvmField val mode: Int) : /* AdsInitializer, */ ResultListener, /* GifWriter, NavigationListener, */
    AdOverlay, /* SqliteOpenFactory, b_2, ViewListener, ScrollCallback, */ ConsentManager /* , ChipCallback */ {

    // left out: mode 1's constructor takes app.carousel.CarouselCallback, which no file declares
    /*
    constructor(first: CarouselCallback, second: CarouselCallback) : this(1) {
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }
    */

    open fun processSpannable(spannable: Spannable): Boolean {
        return false
    }

    open fun log(level: Level, msg: String) {
        when (mode) {
            // Mode 25 writes to standard output instead of the Android log.
            25 -> {
                System.out.println("[" + level + "] " + msg)
            }
            else -> {
                // Level.OFF is dropped on the Android log path, but mode 25 prints every level.
                if (level != Level.OFF) {
                    Log.println(toAndroidPriority(level), "EventBus", msg)
                }
            }
        }
    }

    // left out: joins the text through h2.TextUtil.concat, a string helper that the shrinker made and no file declares
    /*
    open fun log(level: Level, msg: String, th: Throwable) {
        when (mode) {
            25 -> {
                val out: PrintStream = System.out
                out.println("[" + level + "] " + msg)
                th.printStackTrace(out)
            }
            else -> {
                if (level != Level.OFF) {
                    Log.println(
                        toAndroidPriority(level),
                        "EventBus",
                        TextUtil.concat(msg, "\n").append(Log.getStackTraceString(th)).toString()
                    )
                }
            }
        }
    }
    */

    // left out: AdsInitializer, which no file declares; ViewHelper has no continuation, and AdsUtils.computeMediaHeight is an Activity extension of one argument
    /*
    override fun initAds(context: Context, config: ViewHelper) {
        @Suppress("UNCHECKED_CAST")
        AdsUtils.computeMediaHeight(java.lang.Boolean.TRUE, config.continuation as Continuation<Any?>)
    }
    */

    override fun updateBounds(displayBean: NoAdsModel?, startTest: Int?, endTest: Int?, screenWidth: Int?, screenHeight: Int?) {
    }

    // left out: GifWriter (Glide's ResourceEncoder of a GifDrawable) reads GifDrawable's package-private GifState and GifFrameLoader's decoder; no public API
    /*
    /**
     * An IOException yields false instead of being thrown. data must be an ImageReference holding
     * a GifState, or the casts throw ClassCastException.
     */
    override fun writeGifData(data: Any, file: File, options: EncodeOptions): Boolean {
        val imageReference = data as ImageReference
        val drawable = imageReference.get() as GifState
        var success = false
        return try {
            // The read-only view has its own position, so writing it out never moves or changes
            // the decoder's buffer.
            GifEncoderUtil.write((drawable.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(), file)
            success = true
            success
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            success
        }
    }
    */

    override fun canRequestAds(): Boolean {
        return false
    }

    // left out: GifWriter's other member, with writeGifData
    /*
    /**
     * SOURCE makes Glide cache the original GIF bytes rather than a transformed result.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }
    */

    // left out: com.squareup.okhttp.b_2's member; no file declares b_2 and no served library holds it
    /*
    override fun createList(): ArrayList<Any> {
        val elements = ArrayList<Any>()
        return elements
    }
    */

    // left out: SqliteOpenFactory builds sqlite-framework's internal FrameworkSQLiteOpenHelper (SqliteConfig, SqliteHelper: no file declares them)
    /*
    override fun createDatabase(b_: SqliteConfig): SqliteHelper {
        val context = b_.context
        val name = b_.name
        val callback = b_.callback
        val useNoBackupDirectory = b_.useNoBackupDirectory
        val allowDataLossOnRecovery = b_.allowDataLossOnRecovery
        return FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }
    */

    override fun attachView(activity: Activity, layout: FrameLayout, type: String, nativeID: String) {
        layout.setVisibility(View.GONE)
        Optional.ofNullable<Any>(null).ifPresent(NotifyAction(17))
    }

    override fun onCompressedAsset() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(resultCode: Int, error: Any?) {
        val errorKey: String =
            when (resultCode) {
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
        // Codes 6, 7 and 8 are failures, logged as errors together with error. error must then be
        // a Throwable or null, or the cast throws. Unlisted codes log an empty message.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", errorKey)
        } else {
            Log.e("ProfileInstaller", errorKey, error as Throwable?)
        }
    }

    // left out: a member of o8.NavigationListener, ud.ViewListener, w8.ScrollCallback or yd.ChipCallback, which no file declares
    /*
    override fun launchPurchase(activity: Activity, productId: String, flag: Boolean) {
    }
    */

    override fun setDisplayMode(t: Int) {
    }

    override fun gatherConsent(activity: BaseSplashActivity, callback: AdCallbackTarget) {
        // The splash proceeds at once, without showing anything.
        callback.proceed()
    }

    override fun detachView(layout: FrameLayout) {
    }

    // left out: as launchPurchase; DataStore's public CorruptionHandler has handleCorruption only as a suspend function
    /*
    /**
     * Corruption is rethrown, so it surfaces as a failure and no replacement value is produced.
     */
    override fun handleCorruption(ex: CorruptionException): Any {
        throw ex
    }
    */

    override fun showDialog(
        activity: Activity,
        layout: FrameLayout,
        onAdCompleted: ResultCallback?
    ) {
        layout.setVisibility(View.GONE)
        // The callback runs only when one was passed in.
        Optional.ofNullable(onAdCompleted).ifPresent(NotifyAction(18))
    }

    // left out: as launchPurchase
    /*
    override fun isEnabled(): Boolean {
        return false
    }
    */

    // left out: t0.SpanRange, which no file declares
    /*
    open fun getStart(item: Any): Int {
        return (item as SpanRange).start
    }

    open fun getEnd(item: Any): Boolean {
        return (item as SpanRange).ended
    }
    */

    companion object {

        @JvmField
        var instance: AppUtils? = null

        @JvmStatic
        fun toAndroidPriority(level: Level): Int {
            // Levels below FINE map to VERBOSE; FINE and CONFIG to DEBUG; INFO to INFO; WARNING to
            // WARN; SEVERE and above to ERROR.
            val value = level.intValue()
            return if (value < Level.INFO.intValue()) {
                if (value < Level.FINE.intValue()) Log.VERBOSE else Log.DEBUG
            } else {
                if (value < Level.WARNING.intValue()) Log.INFO
                else if (value < Level.SEVERE.intValue()) Log.WARN
                else Log.ERROR
            }
        }

        // left out: okio's internal ByteString(ByteArray) constructor, and enums.RangeChecks and glide.d_2, which no file declares
        /*
        @JvmStatic
        fun toByteString(byteArray: ByteArray): ByteString {
            val length = byteArray.size
            RangeChecks.checkOffsetAndCount(byteArray.size, 0, length)
            d_2.d(length, byteArray.size)
            // The copy means later writes to byteArray do not change the returned ByteString.
            val copy = Arrays.copyOfRange(byteArray, 0, length)
            return ByteString(copy)
        }
        */

        @JvmStatic
        fun logConsumeResponse(billingResult: BillingResponse) {
            Log.d("AppBillingClient", "onConsumeResponse: " + billingResult.responseCode + "  message: " + billingResult.debugMessage)
        }

        /**
         * Binary search over textBytes, which must hold byte-wise sorted lines each ending in
         * '\n'. The labels of splitBytes from index onward are compared as if joined by dots, and
         * the whole matching line is returned as UTF-8, or null when no line matches.
         */
        @JvmStatic
        fun findPublicSuffix(textBytes: ByteArray, splitBytes: Array<ByteArray>, index: Int): String? {
            var start = 0
            var end = textBytes.size
            while (start < end) {
                // The midpoint can fall inside a line, so step back to that line's first byte.
                var publicSuffixOffset = (start + end) / 2
                // Back up to the start of the line.
                while (publicSuffixOffset > -1) {
                    if (textBytes[publicSuffixOffset] == '\n'.code.toByte()) {
                        break
                    }
                    publicSuffixOffset--
                }
                // The scan stops on the previous '\n' or at -1, so one step forward lands on the
                // line's first byte (0 for the first line).
                publicSuffixOffset++

                // Move the limit to the end of the line.
                var limit = publicSuffixOffset + 1
                // Every line, including the last, needs a trailing '\n'; otherwise this scan runs
                // past the array.
                while (textBytes[limit] != '\n'.code.toByte()) {
                    limit++
                }

                // Figure out how long the line is.
                val publicSuffixLength = limit - publicSuffixOffset

                // Compare the labels, joined by dots, with the line.
                var labelStart = index
                var expectDot = false
                var current = 0
                var compare: Int
                var skipCount = 0
                while (true) {
                    val domainByte: Int
                    if (expectDot) {
                        domainByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are masked to 0..255 so the comparison follows the unsigned byte
                        // order the list is sorted in.
                        domainByte = splitBytes[labelStart][current].toInt() and 0xff
                    }
                    compare = domainByte - (textBytes[publicSuffixOffset + skipCount].toInt() and 0xff)

                    if (compare != 0) break

                    skipCount++
                    current++

                    if (skipCount == publicSuffixLength) {
                        break
                    }

                    // At the end of a label, a '.' is compared next. current is set to -1 because
                    // it is incremented before the next label byte is read.
                    if (splitBytes[labelStart].size == current) {
                        if (labelStart == splitBytes.size - 1) {
                            break
                        } else {
                            labelStart++
                            expectDot = true
                            current = -1
                        }
                    }
                }

                // A negative difference means the domain sorts before this line, so the lower half
                // is searched next.
                if (compare < 0) {
                    end = publicSuffixOffset - 1
                } else if (compare > 0) {
                    start = limit + 1
                } else {
                    // All compared bytes matched, so the shorter remainder sorts first. For labels
                    // ["co","uk"] and the line "co.uk", both remainders are 0 and "co.uk" is
                    // returned.
                    val suffixLength: Int = publicSuffixLength - skipCount

                    var labelLength: Int = splitBytes[labelStart].size - current
                    var i: Int = labelStart + 1
                    val size: Int = splitBytes.size
                    while (i < size) {
                        labelLength += splitBytes[i].size
                        i++
                    }

                    if (labelLength < suffixLength) {
                        end = publicSuffixOffset - 1
                    } else if (labelLength > suffixLength) {
                        start = limit + 1
                    } else {
                        val publicSuffix = String(textBytes, publicSuffixOffset, publicSuffixLength, StandardCharsets.UTF_8)

                        return publicSuffix
                    }
                }
            }
            return null
        }

        // left out: the stdlib's internal collectionSizeOrDefault (mh.CollectionUtils2); encodeProtocols with it
        /*
        @JvmStatic
        fun protocolsToStrings(protocols: List<Protocol>): ArrayList<String> {
            val filtered = ArrayList<Protocol>()
            for (protocol in protocols) {
                if (protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val result = ArrayList<String>(CollectionUtils2.collectionSizeOrDefault(filtered, 10))
            for (protocol in filtered) {
                result.add(protocol.toString())
            }
            return result
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = DataBuffer()
            for (protocol in protocolsToStrings(protocols)) {
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }
        */

        // left out: okio's internal ByteString(ByteArray) constructor and utf8 field, and uj.HexUtils (okio's internal decodeHexDigit)
        /*
        /**
         * Decode the base64-encoded data in `encoded` by converting it to a byte array and
         * returning the result as a new [ByteString]. If `encoded` does not represent
         * valid base64 data, this will return null.
         */
        @JvmStatic
        fun decodeBase64(encoded: String): ByteString? {
            // Ignore trailing '=' padding and whitespace.
            var limit = encoded.length
            while (limit > 0) {
                val c = encoded[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                } else {
                    limit--
                }
            }

            // If the input includes internal '=' padding, this will return null.
            val out = ByteArray((limit * 6L / 8L).toInt())
            // The output is sized from limit, which still counts internal whitespace, so it can be
            // too large; the copy at the end trims it. Long arithmetic keeps limit * 6 from
            // overflowing Int.
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = encoded[pos]

                val bits: Int
                // Both the standard and the URL-safe alphabets are accepted ('+' or '-' is 62, '/'
                // or '_' is 63). Whitespace may appear anywhere. Any other character, including an
                // internal '=', makes the result null.
                when (c) {
                    in 'A'..'Z' -> bits = c - 'A'
                    in 'a'..'z' -> bits = c - 'a' + 26
                    in '0'..'9' -> bits = c - '0' + 52
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                inCount += 1
                // word is never reset. Older bits shift out, and only its low 24 bits are read,
                // through the shifts and the toByte truncation.
                if (inCount % 4 == 0) {
                    // We've accumulated 24 bits (4 chars). Emit 3 bytes.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // inCount counts only alphabet characters, so whitespace never shifts the 4-character
            // grouping.
            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }
                // For example, "QQ" gives the bits 010000 010000. The first 8 bits, 0x41, are
                // emitted and the last 4 are dropped.
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out byte array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)

            // Copy the decoded bytes to a new, right-sized byte array.
            val prefix = Arrays.copyOf(out, outCount)
            return ByteString(prefix)
        }

        /** Decode the hex-encoded data in `hex`.  */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Odd-length input throws IllegalArgumentException. An empty string gives an empty
            // ByteString.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first digit of each pair is the high nibble, so "4f" decodes to 0x4f.
                val d1 = HexUtils.decodeHexDigit(hex[i * 2]) shl 4
                val d2 = HexUtils.decodeHexDigit(hex[i * 2 + 1])
                result[i] = (d2 + d1).toByte()
            }
            return ByteString(result)
        }

        /** Returns a [ByteString] that encodes the UTF-8 bytes of `utf8String`.  */
        @JvmStatic
        fun encodeUtf8(utf8String: String): ByteString {
            val utf8 = ByteString(utf8String.toByteArray(Charset.forName("UTF-8")))
            // The source string is stored on the result along with its bytes.
            utf8.utf8 = utf8String
            return utf8
        }
        */

        /**
         * Returns false for a null argument, a negative length, a missing or non-empty selection,
         * or a broken surrogate pair. It also returns false when no TextSpan overlaps the range,
         * in which case nothing is deleted.
         */
        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null) return false
            if (connection == null) return false
            if (beforeLength < 0 || afterLength < 0) return false

            var start: Int
            var end: Int

            val selStart: Int = Selection.getSelectionStart(editable)
            val selEnd: Int = Selection.getSelectionEnd(editable)

            if (selStart == -1 || selEnd == -1) return false
            if (selEnd != selStart) return false

            if (inCodePoints) {
                // Step back over whole code points; an unpaired surrogate makes the range invalid.
                start = selStart
                run {
                    var remaining = Math.max(beforeLength, 0)
                    val bufferEnd = editable.length
                    if (start in 0..bufferEnd) {
                        var waitingHighSurrogate = false
                        while (remaining != 0) {
                            // Running past index 0 is accepted unless a low surrogate is still
                            // waiting for its high half. Fewer code points than requested may then
                            // be removed.
                            if (--start < 0) {
                                start = if (waitingHighSurrogate) -1 else 0
                                break
                            }
                            val c: Char = editable[start]
                            if (waitingHighSurrogate) {
                                if (!Character.isHighSurrogate(c)) {
                                    start = -1
                                    break
                                }
                                waitingHighSurrogate = false
                                --remaining
                            } else if (!Character.isSurrogate(c)) {
                                --remaining
                            } else if (Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            } else {
                                // Walking backwards, a low surrogate comes first, so the character
                                // before it must be its high surrogate.
                                waitingHighSurrogate = true
                            }
                        }
                    } else {
                        start = -1
                    }
                }
                // Step forward over whole code points; an unpaired surrogate makes the range invalid.
                end = selEnd
                run {
                    var remaining = Math.max(afterLength, 0)
                    val bufferEnd = editable.length
                    if (end in 0..bufferEnd) {
                        var waitingLowSurrogate = false
                        while (remaining != 0) {
                            // Hitting the buffer end stops early without error, unless it splits a
                            // pair whose high surrogate was already passed.
                            if (end >= bufferEnd) {
                                if (waitingLowSurrogate) {
                                    end = -1
                                }
                                break
                            }

                            val c: Char = editable[end]
                            if (waitingLowSurrogate) {
                                if (!Character.isLowSurrogate(c)) {
                                    end = -1
                                    break
                                }
                                waitingLowSurrogate = false
                                --remaining
                                ++end
                            } else if (!Character.isSurrogate(c)) {
                                --remaining
                                ++end
                            } else if (Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            } else {
                                // A high surrogate is stepped over but counted only once its low
                                // surrogate follows.
                                ++end
                                waitingLowSurrogate = true
                            }
                        }
                    } else {
                        end = -1
                    }
                }
                if (start == -1 || end == -1) return false
            } else {
                // Here the lengths are UTF-16 units, clamped to the buffer, so a surrogate pair
                // may be split.
                start = Math.max(selStart - beforeLength, 0)
                end = Math.min(selEnd + afterLength, editable.length)
            }

            // Widen the range to cover every span it touches and delete it.
            val unwanted = editable.getSpans(start, end, TextSpan::class.java)
            // The range is widened to the full extent of every overlapping span, so no span is
            // left partly deleted. The bounds are then re-clamped to the buffer.
            if (unwanted != null && unwanted.isNotEmpty()) {
                for (obj in unwanted) {
                    val st = editable.getSpanStart(obj)
                    val en = editable.getSpanEnd(obj)
                    start = Math.min(st, start)
                    end = Math.max(en, end)
                }
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                // The batch edit groups the deletion into one update for the input method.
                connection.beginBatchEdit()
                editable.delete(start, end)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Return whether the runtime is Dalvik.
         */
        @JvmStatic
        fun isDalvik(): Boolean {
            // Calling equals on the literal keeps a missing property (null) from throwing.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
