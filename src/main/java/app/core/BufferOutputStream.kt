/*
 * Adapts three kinds of byte destination to OutputStream. Kind 0 writes straight to a
 * FileOutputStream, kind 1 appends to a DataBuffer, and any other kind writes into a
 * BufferedDataSink's buffer and then emits complete segments. Each override casts delegate
 * according to kind, so the kind given at construction must match the delegate's runtime type or a
 * ClassCastException follows. The file constructor always uses kind 0, while the sink constructor
 * takes the kind from the caller.
 */
package app.core

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import sinks.BufferedDataSink
import sinks.DataBuffer
import sinks.DataSink

/**
 * Output stream that writes to a file, a buffer or a buffered sink, depending on [kind].
 */
internal class BufferOutputStream private constructor(
    val kind: Int,
    val delegate: Any,
) : OutputStream() {
    /**
     * The kind must agree with the sink's runtime type: 1 for a DataBuffer, and any other non-zero
     * value for a BufferedDataSink.
     */
    constructor(sink: DataSink, kind: Int) : this(kind, sink)

    constructor(stream: FileOutputStream) : this(0, stream)

    override fun write(data: Int) {
        when (kind) {
            0 -> {
                (delegate as FileOutputStream).write(data)
            }

            1 -> {
                (delegate as DataBuffer).writeByte(data)
            }
            else -> {
                val bufferSink = delegate as BufferedDataSink
                // Writing after the sink is closed throws here instead of reaching the buffer.
                if (bufferSink.closed) throw IOException("closed")
                // toByte keeps only the low 8 bits, as OutputStream requires; for example, 0x1FF
                // becomes -1.
                bufferSink.buffer.writeByte(data.toByte().toInt())
                // Called after every write so that full segments move on without waiting for
                // flush.
                bufferSink.emitCompleteSegments()
            }
        }
    }

    override fun write(data: ByteArray) {
        when (kind) {
            0 -> {
                (delegate as FileOutputStream).write(data)
            }
            else -> {
                // OutputStream's default write(ByteArray) forwards to the three-argument write
                // below with offset 0 and the whole length.
                super.write(data)
            }
        }
    }

    override fun write(
        data: ByteArray,
        offset: Int,
        byteCount: Int,
    ) {
        when (kind) {
            0 -> {
                (delegate as FileOutputStream).write(data, offset, byteCount)
            }

            1 -> {
                (delegate as DataBuffer).write(data, offset, byteCount)
            }

            else -> {
                val bufferSink = delegate as BufferedDataSink
                if (bufferSink.closed) throw IOException("closed")
                bufferSink.buffer.write(data, offset, byteCount)
                bufferSink.emitCompleteSegments()
            }
        }
    }

    override fun flush() {
        when (kind) {
            0 -> {
                (delegate as FileOutputStream).flush()
            }
            1 -> {
            }
            else -> {
                val bufferSink = delegate as BufferedDataSink
                // On a closed sink, flush is skipped silently, whereas write throws.
                if (!bufferSink.closed) bufferSink.flush()
            }
        }
    }

    override fun close() {
        // Only a BufferedDataSink delegate is closed; a file stream or DataBuffer delegate is left
        // open.
        when (kind) {
            0,
            1,
            -> {
            }

            else -> (delegate as BufferedDataSink).close()
        }
    }

    override fun toString(): String {
        // Kinds 1 and 2 describe themselves through the delegate's toString; every other kind uses
        // Object's default.
        when (kind) {
            1 -> return "${delegate}.outputStream()"
            2 -> return "${delegate}.outputStream()"
            else -> return super.toString()
        }
    }
}
