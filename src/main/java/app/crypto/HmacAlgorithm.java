/*
 * Acts as one of four unrelated objects chosen by the constructor, and its four instance fields
 * change meaning with it: an HMAC tag computer, a holder of channel settings, a holder of nine
 * duration buckets with a list and callback, or a stack of output buffers over a CountingOutput.
 * Instance methods work only on an object built by the matching constructor and throw otherwise.
 * In buffer mode the calls must run push, then pop, then commit before the next push.
 */
package app.crypto;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import app.adapter.ByteBufferState;

import channel.ChannelSource;

import collector.ChannelCollector;

import com.google.android.material.datepicker.o_2;

import listeners.CallbackHolder;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.channels.BufferOverflow;

public final class HmacAlgorithm implements tags.TagComputer {
    /**
     * Key in HMAC mode, collector for channel settings, CallbackHolder for buckets, or the
     * CountingOutput being written in buffer mode.
     */
    public final Object sink;
    
    /**
     * Per-thread Mac holder in HMAC mode; in buffer mode the top ByteBufferState of a linked
     * stack, null when the stack is empty.
     */
    public Object macLocal;
    /**
     * Algorithm name in HMAC mode; in buffer mode the node last popped and not yet committed,
     * which blocks pushBuffer until commitBuffer clears it.
     */
    public Object pending;
    /**
     * Full tag length in bytes in HMAC mode; in buffer mode the stack depth, raised by pushBuffer
     * and lowered by popBuffer.
     */
    public int tagSize;
    public static Handler handler;
    public static HandlerThread handlerThread;
    public HmacAlgorithm(String algorithm, SecretKeySpec key)
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException {
        // The thread-local reads pending and sink only on its first get, so it can be made before
        // those fields are set; that first get runs at the end, after both are assigned.
        ThreadLocal macThreadLocal = new MacThreadLocal(this);
        this.macLocal = macThreadLocal;
        this.pending = algorithm;
        this.sink = key;
        // Keys under 16 bytes are rejected before the name is checked, so a 15-byte key throws
        // this even with an unknown algorithm.
        if (key.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException(
                    "key size too small, need at least 16 bytes");
        }
        // Exact, case-sensitive match, so "HmacSHA256" is rejected; each accepted name sets the
        // digest length, for example 32 bytes for SHA-256.
        switch (algorithm) {
            case "HMACSHA1":
                this.tagSize = 20;
                break;
            case "HMACSHA256":
                this.tagSize = 32;
                break;
            case "HMACSHA384":
                this.tagSize = 48;
                break;
            case "HMACSHA512":
                this.tagSize = 64;
                break;
            default:
                throw new NoSuchAlgorithmException("unknown Hmac algorithm: " + algorithm);
        }
        // Creates the Mac for this thread so that bad keys fail early.
        macThreadLocal.get();
    }

    /**
     * Feeds data to this thread's Mac and finishes it; doFinal resets the Mac so the next call
     * starts fresh. The tag is cut to its first tagSizeReq bytes: with HMACSHA256 a request of 16
     * keeps 16 of 32 bytes, 33 throws, and a negative size fails in Arrays.copyOf.
     */
    @Override
    public byte[] computeTag(int tagSizeReq, byte[] data)
            throws InvalidAlgorithmParameterException {
        if (tagSizeReq > this.tagSize) {
            throw new InvalidAlgorithmParameterException(
                            "tag size too big");
        }
        Object threadLocal = this.macLocal;
        ((Mac)((MacThreadLocal)threadLocal).get()).update(data);
        return Arrays.copyOf(
                ((Mac)((MacThreadLocal)threadLocal).get()).doFinal(),
                tagSizeReq);
    }

    /**
     * Stores the channel settings as given, with no checks: capacity goes to tagSize and the
     * overflow policy to pending.
     */
    public HmacAlgorithm(int capacity, BufferOverflow onBufferOverflow, ChannelSource source, ChannelCollector collector) {
        this.macLocal = source;
        this.tagSize = capacity;
        this.pending = onBufferOverflow;
        this.sink = collector;
    }

    // Holds nine duration buckets, a listener list and a callback.
    public HmacAlgorithm() {
        // Slots start null; incrementBucket does nothing when handed a null bucket.
        this.macLocal = new SparseIntArray[9];
        this.pending = new ArrayList<>();
        this.sink = new CallbackHolder(this);
        this.tagSize = 1;
    }

    /**
     * Starts buffer mode with an empty stack, nothing pending and depth zero.
     */
    public HmacAlgorithm(streams.CountingOutput output) {
        this.sink = output;
        this.macLocal = null;
        this.pending = null;
        this.tagSize = 0;
    }

    // Restores the previous output buffer and keeps the current one as pending.
    public void popBuffer() {
        // Needs a prior pushBuffer; with an empty stack state is null and the reads below throw.
        // The output gets back its saved buffer and count, while the bytes written since the push
        // move into the popped node, which becomes pending.
        streams.CountingOutput target = (streams.CountingOutput) this.sink;
        ByteArrayOutputStream current = target.out;
        int currentCount = target.count;
        ByteBufferState state = (ByteBufferState) this.macLocal;
        target.out = (ByteArrayOutputStream) state.buffer;
        target.count = state.count;
        this.pending = state;
        this.macLocal = (ByteBufferState) state.next;
        --this.tagSize;
        state.buffer = current;
        state.count = currentCount;
    }

    // Saves the current output buffer on a stack and starts a fresh one.
    public void pushBuffer() {
        // Refuses a push while a popped buffer is still pending, so each push and pop pair is
        // closed by a commit.
        if ((ByteBufferState) this.pending != null) {
            throw new RuntimeException("BUG: Invalid newbuf() before copy()");
        } else {
            ByteBufferState state = new ByteBufferState(3);
            state.buffer = null;
            state.count = 0;
            state.next = null;
            streams.CountingOutput target = (streams.CountingOutput) this.sink;
            state.buffer = target.out;
            state.count = target.count;
            // Links the saved output onto the stack so popBuffer restores buffers in last-in,
            // first-out order.
            state.next = (ByteBufferState) this.macLocal;
            this.macLocal = state;
            ++this.tagSize;
            target.out = new ByteArrayOutputStream();
            target.count = 0;
        }
    }

    /**
     * Captures the output's current byte count and the stack depth in the returned object.
     */
    public o_2 snapshot() {
        streams.CountingOutput source = (streams.CountingOutput) this.sink;
        o_2 result = new o_2(source);
        result.b = source.count;
        result.c = this.tagSize;
        return result;
    }

    // Appends the pending buffer to the current output.
    public void commitBuffer() {
        // Requires a pending node from popBuffer, or this throws. Example: output at count 5,
        // push, write 3 bytes, pop restores count 5, then this appends the 3 bytes for a count of
        // 8.
        byte[] bytes = ((ByteArrayOutputStream) ((ByteBufferState) this.pending).buffer).toByteArray();
        int length = ((ByteBufferState) this.pending).count;
        streams.CountingOutput target = (streams.CountingOutput) this.sink;
        target.out.write(bytes, 0, length);
        target.count += length;
        // Clearing pending lets the next pushBuffer proceed.
        this.pending = null;
    }

    /**
     * Counts one sample in the bucket for its duration rounded to the nearest second: 1,499,999
     * microseconds goes to index 1, 1,500,000 to index 2. Null buckets and negative durations are
     * ignored.
     */
    public static void incrementBucket(SparseIntArray buckets, long microseconds) {
        if (buckets != null) {
            final int index = (int) ((((long) 500000) + microseconds) / ((long) 1000000));
            if (microseconds >= 0L) {
                int prev = buckets.get(index);
                buckets.put(index, prev + 1);
            }
        }
    }
}
