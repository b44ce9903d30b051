package app.delegate

// used only by a case left out or staged: import android.content.Context
import android.content.SharedPreferences
// used only by a case left out or staged: import android.graphics.Bitmap
import android.graphics.Rect
// used only by a case left out or staged: import android.os.Handler
// used only by a case left out or staged: import android.view.View
// left out: imports used only by the left-out library-internal cases below
/*
// used only by a case left out or staged: import animation.CompositionFactory
// used only by a case left out or staged: import animation.CompositionResult
// used only by a case left out or staged: import api.ApiCall
// used only by a case left out or staged: import api.ApiResponse
// used only by a case left out or staged: import api.Callback
// used only by a case left out or staged: import api.Errors
// used only by a case left out or staged: import app.adapter.ContinuationCallback
*/
// used only by a case left out or staged: import app.bridge.MultiTypeHelper
/*
// used only by a case left out or staged: import app.crypto2.ActionConfig
// used only by a case left out or staged: import app.functions.BooleanCallback
*/
import androidx.work.impl.Processor as WorkProcessor
import androidx.work.impl.StartStopToken as WorkSpecId
/*
// used only by a case left out or staged: import bytes.ByteSink
// used only by a case left out or staged: import bytes.SegmentBuffer
// used only by a case left out or staged: import cards.Card
// used only by a case left out or staged: import collection.KeyedMap
*/
// used only by a case left out or staged: import com.airbnb.lottie.network.FileExtension
// used only by a case left out or staged: import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
// used only by a case left out or staged: import com.github.mangstadt.vinnie.SyntaxStyle
/*
// used only by a case left out or staged: import com.squareup.okhttp.HttpUrl
// used only by a case left out or staged: import com.squareup.okhttp.Protocol
// used only by a case left out or staged: import com.squareup.okhttp.Request
// used only by a case left out or staged: import com.squareup.okhttp.Response
// used only by a case left out or staged: import decode.DecodeListener
// used only by a case left out or staged: import dispatch.TypedRunnable
*/
import com.google.crypto.tink.subtle.Hex
import androidx.work.impl.utils.taskexecutor.TaskExecutor
// used only by a case left out or staged: import ezvcard.VCardVersion
/*
// used only by a case left out or staged: import folding.EscapeRule
// used only by a case left out or staged: import folding.EscapeTables
// used only by a case left out or staged: import hooks.HttpHooks
// used only by a case left out or staged: import http.ChunkedSource
// used only by a case left out or staged: import http.ExchangeStream
// used only by a case left out or staged: import http.FixedLengthSink
// used only by a case left out or staged: import http.HeaderUtils
// used only by a case left out or staged: import http.RequestEngine
// used only by a case left out or staged: import http.RetryableBuffer
// used only by a case left out or staged: import http.StreamResponseBody
// used only by a case left out or staged: import http.TransportStream
// used only by a case left out or staged: import http.UnknownLengthSource
// used only by a case left out or staged: import input.ErrorTrackingStream
// used only by a case left out or staged: import insets.PaddingSnapshot
*/
import java.io.CharConversionException
// used only by a case left out or staged: import java.io.File
// used only by a case left out or staged: import java.io.FileInputStream
import java.io.FileNotFoundException
// used only by a case left out or staged: import java.io.FileOutputStream
// used only by a case left out or staged: import java.io.IOException
// used only by a case left out or staged: import java.io.InputStream
// used only by a case left out or staged: import java.io.OutputStreamWriter
// used only by a case left out or staged: import java.net.Proxy
// used only by a case left out or staged: import java.nio.charset.Charset
// used only by a case left out or staged: import java.util.concurrent.ConcurrentHashMap
// used only by a case left out or staged: import java.util.concurrent.atomic.AtomicReference
// used only by a case left out or staged: import java.util.zip.ZipInputStream
/*
// used only by a case left out or staged: import layout.InsetsApplier
// used only by a case left out or staged: import logging.Logger2
// used only by a case left out or staged: import net.Call
// used only by a case left out or staged: import net.HttpCodec
// used only by a case left out or staged: import net.RawResponse
// used only by a case left out or staged: import pool.BitmapStore
// used only by a case left out or staged: import reflection.Key2
// used only by a case left out or staged: import result.FetchResult
// used only by a case left out or staged: import serial.Serializer
// used only by a case left out or staged: import serialcache.CacheEntry
// used only by a case left out or staged: import serialcache.SerializerCache
// used only by a case left out or staged: import stream.BodySource
// used only by a case left out or staged: import stream.ChunkedBodySink
// used only by a case left out or staged: import tasks.CodeRunnable
// used only by a case left out or staged: import util.CoreFunctions
// used only by a case left out or staged: import vcard.CardWriter
// used only by a case left out or staged: import viewcompat.InsetsListener
// used only by a case left out or staged: import viewcompat.RootWindowInsetsCompat
*/
import androidx.work.impl.utils.StopWorkRunnable as StopWorkTask

/**
 * Both slots are untyped and their meaning depends on the constructor used; each method casts them
 * to the types it expects, so calling a method on an instance built for another purpose fails with
 * ClassCastException.
 */
// left out: the supertypes, all library-internal interfaces (okhttp, glide, material, kotlinx.serialization);
// the methods that implement them are left out below.
class Http1Codec /* : HttpCodec, DecodeListener, InsetsListener, TransportStream, SerializerCache */ {

    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor()

    // The two values are stored in reverse order.
    constructor(z: Boolean, compute: Any?, processor: Any?) {
        secondary = compute
        primary = processor
    }

    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor) {
        primary = processor
        secondary = workTaskExecutor
    }

    constructor(i: Int) {
        when (i) {
            // left out: case 13 of the int constructor, internal KeyedMap; no public API
            /*
            13 -> {
                primary = AtomicReference<Any?>()
                secondary = KeyedMap()
            }
            */
            // left out: kind 9 pairs buffers through TaggedDelegate kind 22, library internals of a shrunk build
            /*
            9 -> {
                val b_ = MultiTypeHelper(23)
                primary = b_
                secondary = TaggedDelegate(b_, 22)
            }
            */
            else -> {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    // left out: kotlinx.serialization serializer-cache constructor (BooleanCallback); no public API
    /*
    constructor(compute: BooleanCallback) {
        primary = compute
        secondary = ConcurrentHashMap<Any, Any>()
    }
    */

    constructor(compute: Any?, vCardWriter: Any?) {
        primary = compute
        secondary = vCardWriter
    }

    // left out: markFilled, glide stream-decoder internals; no public API
    /*
    override fun markFilled() {
        val b1 = primary as RecyclableBufferedInputStream
        synchronized(b1) {
            b1.d = b1.b.size
        }
    }
    */

    // left out: deliverBitmap, glide stream-decoder internals (BitmapStore); no public API
    /*
    override fun deliverBitmap(bitmap: Bitmap?, b_: BitmapStore) {
        try {
            val c1 = (secondary as ErrorTrackingStream).exception
            // When the stream recorded an error, the decoded bitmap is handed back to the store
            // before the error is thrown.
            if (c1 != null) {
                if (bitmap != null) {
                    b_.put(bitmap)
                }
                throw c1
            }
        } catch (undeclared: Throwable) {
            // The recorded exception is thrown inside this try, so it reaches this catch and is
            // passed through as-is rather than wrapped.
            throw rethrow(undeclared)
        }
    }
    */

    // left out: onApplyWindowInsets, material padding-insets internals (InsetsApplier); no public API
    /*
    override fun onApplyWindowInsets(view: View, e2_: RootWindowInsetsCompat): RootWindowInsetsCompat {
        // The applier gets a fresh copy, so the stored snapshot it was built from is never handed
        // to it and stays as first recorded.
        val w_ = PaddingSnapshot()

        val c1 = secondary as PaddingSnapshot
        w_.start = c1.start
        w_.top = c1.top
        w_.end = c1.end
        w_.bottom = c1.bottom

        return (primary as InsetsApplier).applyInsets(view, e2_, w_)
    }
    */

    // left out: getCachedInstance, kotlinx.serialization serializer-cache internals; no public API
    /*
    override fun getCachedInstance(c_: Key2): Serializer {
        val c1 = secondary as ConcurrentHashMap<Any, Any>
        val c4 = CoreFunctions.javaClassOf(c_)
        var o: Any? = c1[c4]
        if (o == null) {
            o = CacheEntry(
                (primary as BooleanCallback).invoke(c_) as Serializer
            )
            // Two threads can both miss and build an entry; putIfAbsent keeps the first one
            // stored, and both callers return that same entry.
            val o1 = c1.putIfAbsent(c4, o)
            if (o1 != null) {
                o = o1
            }
        }
        return (o as CacheEntry).serializer
    }
    */

    // left out: the HttpCodec/TransportStream methods, okhttp 2 Http1xStream internals of a shrunk build; no public API
    /*
    override fun createRequestBody(p_: Request, l: Long): ByteSink {
        // Chunked encoding is checked first, so it wins even when a length is known; a length of
        // -1 means unknown.
        val equalsIgnoreCase = "chunked".equals(p_.c.v("Transfer-Encoding"), true)
        val c1 = secondary as ExchangeStream
        if (equalsIgnoreCase) {
            // The body may only be opened right after the headers (state 1); opening it moves the
            // exchange to state 2.
            if (c1.state != 1) {
                throw IllegalStateException("state: ${c1.state}")
            }
            c1.state = 2
            return ChunkedBodySink(c1)
        }
        return if (l != -1L) {
            if (c1.state != 1) {
                throw IllegalStateException("state: ${c1.state}")
            }
            c1.state = 2
            FixedLengthSink(c1, l)
        } else {
            throw IllegalStateException("Cannot stream a request body without chunked encoding or a known content length!")
        }
    }

    override fun returnConnection(i_: RequestEngine) {
        val c1 = secondary as ExchangeStream
        HttpHooks.instance.releaseFor(c1.connection, i_)
    }

    override fun writeRequestHeaders(p_: Request) {
        val b1 = primary as RequestEngine

        // -1 marks headers as not yet sent, so a second call on the same engine throws.
        if (b1.sentRequestMillis != -1L) {
            throw IllegalStateException()
        }
        b1.sentRequestMillis = System.currentTimeMillis()
        val type = b1.connection.route.proxy.type()
        val g1 = b1.connection.protocol
        val builder = StringBuilder()
        builder.append(p_.b)
        builder.append(' ')
        val a: HttpUrl = p_.a
        // Plain http through an HTTP proxy uses the full URL as the request target; every other
        // case uses the path form from requestPath.
        if (a.a != "https" && type == Proxy.Type.HTTP) {
            builder.append(a)
        } else {
            builder.append(ActionConfig.requestPath(a))
        }
        // Only HTTP_1_0 gets "HTTP/1.0"; every other protocol is written as "HTTP/1.1".
        val s = builder.append(' ').append(if (g1 == Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
            .toString()
        (secondary as ExchangeStream).writeRequest(p_.c, s)
    }

    override fun readResponseHeaders(): Response? {
        return (secondary as ExchangeStream).readResponse()
    }

    override fun openResponseBody(r_: Response): StreamResponseBody {
        val d = RequestEngine.hasBody(r_)
        val k1 = r_.k as ContinuationCallback
        val c1 = secondary as ExchangeStream

        // A response with no body gets an empty fixed-length source and skips the state check.
        val a_: BodySource = if (!d) {
            c1.newFixedLengthSource(0L)
        } else if ("chunked".equals(r_.c("Transfer-Encoding"), true)) {
            // Chunked and read-until-close sources both need state 4 and move it to 5.
            if (c1.state != 4) {
                throw IllegalStateException("state: ${c1.state}")
            }
            c1.state = 5
            ChunkedSource(c1, primary as RequestEngine)
        } else {
            val a = HeaderUtils.contentLength(k1)
            if (a != -1L) {
                c1.newFixedLengthSource(a)
            } else {
                if (c1.state != 4) {
                    throw IllegalStateException("state: ${c1.state}")
                }
                c1.state = 5
                UnknownLengthSource(c1)
            }
        }
        return StreamResponseBody(k1, CoreFunctions.buffer(a_))
    }

    override fun cancel() {
        val g1 = isReusable()
        val c1 = secondary as ExchangeStream
        // When the exchange is not idle (state 0), only the onIdle mark is set, and nothing is
        // recycled or closed here.
        if (g1) {
            c1.onIdle = 1
            if (c1.state == 0) {
                c1.onIdle = 0
                HttpHooks.instance.recycle(c1.pool, c1.connection)
            }
        } else {
            c1.onIdle = 2
            if (c1.state == 0) {
                // State 6 marks the socket as closed, which makes isReusable return false.
                c1.state = 6
                c1.connection.socket.close()
            }
        }
    }

    override fun finishRequest() {
        (secondary as ExchangeStream).sink.flush()
    }

    override fun isReusable(): Boolean {
        val b1 = primary as RequestEngine
        // "Connection: close" on either the request or the response rules out reuse, whatever the
        // state.
        return if ("close".equals(b1.networkRequest.c.v("Connection"), true)) {
            false
        } else if ("close".equals(b1.response().c("Connection"), true)) {
            false
        } else (secondary as ExchangeStream).state != 6
    }


    override fun writeRequestBody(l_: RetryableBuffer) {
        val c1 = secondary as ExchangeStream
        if (c1.state != 1) {
            throw IllegalStateException("state: ${c1.state}")
        }
        // The whole content is copied into a new buffer and written in one call; state moves from
        // 1 to 3.
        c1.state = 3
        val f_ = SegmentBuffer()
        val d = l_.content
        d.copyTo(f_, 0L, d.size)
        val c4 = f_.size
        c1.sink.write(f_, c4)
    }
    */

    // left out: fetchComposition, lottie network-fetcher internals; no public API
    /*
    fun fetchComposition(context: Context, s: String, stream: InputStream, s1: String?, s2: String?): CompositionResult? {
        // A missing content type is treated as JSON.
        val mime = s1 ?: "application/json"
        val contains = mime.contains("application/zip")
        val b1 = primary as TaggedDelegate?;
        val extension: FileExtension
        val z_: CompositionResult?
        if (contains || mime.contains("application/x-zip") || mime.contains("application/x-zip-compressed") || s.split(
                "?"
            )[0].endsWith(
                ".lottie"
            )
        ) {
            Logger2.debug()
            extension = FileExtension.ZIP
            // The response is cached to a file and parsed from there only when both s2 and the
            // delegate are present; otherwise the stream is parsed directly.
            if (s2 != null && b1 != null) {
                val file = b1.writeCacheFile(s, stream, extension)
                z_ = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), s)
            } else {
                z_ = CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        } else {
            Logger2.debug()
            extension = FileExtension.JSON
            if (s2 != null && b1 != null) {
                val file = b1.writeCacheFile(s, stream, extension)
                z_ = CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), s)
            } else {
                z_ = CompositionFactory.fromJsonStream(stream, null)
            }
        }
        // The temp file is renamed only after a parse with a value; every ".temp" in the full path
        // is removed, and a failed rename is only logged.
        if (s2 != null && (z_!!.value != null) && b1 != null) {
            val s3 = TaggedDelegate.cacheFileName(s, extension, true)
            val file = File(b1.networkCacheDir(), s3)
            val s4 = file.absolutePath.replace(".temp", "")
            val file1 = File(s4)
            val renameTo = file.renameTo(file1)
            file1.toString()
            Logger2.debug()
            if (!renameTo) {
                Logger2.warning("Unable to rename cache file " + file.absolutePath + " to " + file1.absolutePath + ".")
            }
        }
        return z_
    }
    */

    // left out: writeVCard, ezvcard writer internals (CardWriter, EscapeTables, l_2); no public API
    /*
    fun writeVCard(stream: FileOutputStream) {
        // Without a fixed version, 3.0 is the default and each card's own version is applied in
        // the loop.
        val version = (secondary as VCardVersion?) ?: VCardVersion.V3_0
        val d_  = CardWriter(
            if (version === VCardVersion.V4_0) ezvcard.util.l_2(
                stream,
                Charset.forName("UTF-8")
            ) else OutputStreamWriter(stream),
            version
        )
        d_.enabled = true
        val g1 = d_.target as CardWriter
        g1.enabled = false
        val g2 = g1.target as SyntaxStyle
        val map = EscapeTables.bySyntax[g2] as Map<*, *>
        val b1 = false
        g1.escapeRule = (map[b1] as Map<*, *>)[b1] as EscapeRule
        d_.strict = true
        d_.escapeRule = null
        d_.timezone = null
        for (c_ in primary as Collection<Card>) {
            if ((secondary as VCardVersion?) == null) {
                val b2 = c_.version ?: VCardVersion.V3_0
                g1.target = b2.a()
                d_.version = b2
            }
            d_.write(c_)
            // Flushing after each card puts every completed card in the stream even if a later
            // write fails.
            d_.flush()
        }
    }
    */

    // left out: postMessage, androidx.core font-request callback internals; no public API
    /*
    fun postMessage(d_: FetchResult) {
        val b1 = d_.status
        val c1 = secondary as Handler
        val b2 = primary as ContinuationCallback
        // Status 0 posts the value; any other status is posted as a code.
        if (b1 == 0) {
            c1.post(TypedRunnable(27,b2, d_.value))
        } else {
            c1.post(CodeRunnable(b1, 3, b2))
        }
    }
    */

    // left out: onFailure/onResponse, retrofit call-callback internals; no public API
    /*
    override fun onFailure(i_: Call, e: IOException) {
        try {
            (primary as Callback).onFailure(secondary as ApiCall, e)
        } catch (e1: Throwable) {
            // Non-fatal errors from the callback are printed and not rethrown to the caller.
            Errors.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    override fun onResponse(i_: Call, g0_: RawResponse) {
        val b1 = primary as Callback
        val c1 = secondary as ApiCall

        val k1: ApiResponse
        try {
            k1 = c1.parseResponse(g0_)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            try {
                b1.onFailure(c1, e)
            } catch (e1: Throwable) {
                Errors.throwIfFatal(e1)
                e1.printStackTrace()
            }
            return
        }

        try {
            b1.onResponse(c1, k1)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            e.printStackTrace()
        }
    }
    */

    fun readKeysetBytes(): ByteArray {
        val c1 = secondary as String?
        return try {
            val string = (primary as SharedPreferences).getString(c1, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value ${c1} does not exist")
            Hex.decode(string)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value ${c1} is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value ${c1} is not a valid hex string")
        }
    }

    // Rethrows any throwable without declaring it.
    private fun rethrow(thrown: Throwable): RuntimeException {
        // The return type lets callers write "throw rethrow(e)", so the compiler sees that path
        // end while the throwable itself, checked or not, goes out unchanged.
        throw thrown
    }

    fun stopWork(workSpecId: WorkSpecId, i: Int) {
        // The stop task runs on the executor, not on the calling thread.
        val l_ = StopWorkTask(primary as WorkProcessor, workSpecId, false, i)
        (secondary as TaskExecutor).executeOnTaskThread(l_)
    }
}
