/*
 * Reads a .9.png, scans its four border lines for opaque black runs, and returns the inside of the
 * image with a serialized chunk and padding for a NinePatchDrawable. createChunkFromRawBitmap
 * drives the work. markedRanges scans the top and left lines for stretch divs, and the bottom and
 * right lines for the content area. serialize packs the divs, the padding and one colour entry per
 * region into a byte array.
 */
package com.android.messenger.color.core.utility.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the chunk of a raw nine-patch image (a .9.png as drawn, not compiled by aapt): black pixels on the
 * top and left border mark the stretchable ranges, on the bottom and right border the content area.
 */
public class NinePatchChunk {
    private static final int NO_COLOR = 0x00000001;

    public static ImageLoadingResult createChunkFromRawBitmap(Context context, InputStream stream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Density scaling is off so the one-pixel border stays one pixel wide and lines up with
        // the pixels inside it.
        options.inScaled = false;
        Bitmap raw = BitmapFactory.decodeStream(stream, null, options);
        // Three pixels is the smallest size that leaves one pixel inside the border.
        if (raw == null || raw.getWidth() < 3 || raw.getHeight() < 3) {
            throw new ChunkNotSerializedException("not an image with a nine-patch border");
        }
        int width = raw.getWidth() - 2;
        int height = raw.getHeight() - 2;
        List<Integer> xDivs = markedRanges(raw, true, 0);
        List<Integer> yDivs = markedRanges(raw, false, 0);
        if (xDivs.isEmpty() || yDivs.isEmpty()) {
            throw new DivLengthException("the top and left borders mark no stretchable range");
        }
        Rect padding = new Rect();
        List<Integer> horizontal = markedRanges(raw, true, raw.getHeight() - 1);
        List<Integer> vertical = markedRanges(raw, false, raw.getWidth() - 1);
        if (!horizontal.isEmpty()) {
            padding.left = horizontal.get(0);
            // The runs give offsets inside the border. With a width of 20 and a bottom run from 4
            // to 15, the list is [4, 16] and the padding is 4 on each side; without a run, the
            // padding stays 0.
            padding.right = width - horizontal.get(horizontal.size() - 1);
        }
        if (!vertical.isEmpty()) {
            padding.top = vertical.get(0);
            padding.bottom = height - vertical.get(vertical.size() - 1);
        }
        Bitmap content = Bitmap.createBitmap(raw, 1, 1, width, height);
        return new ImageLoadingResult(content, serialize(xDivs, yDivs, padding, xDivs.size() + 1, yDivs.size() + 1),
                padding);
    }

    /** Start and end offsets (inside the border) of each run of black pixels on one border line. */
    private static List<Integer> markedRanges(Bitmap bitmap, boolean alongX, int line) {
        List<Integer> divs = new ArrayList<>();
        int length = (alongX ? bitmap.getWidth() : bitmap.getHeight()) - 2;
        boolean inRun = false;
        for (int i = 0; i < length; i++) {
            int pixel = alongX ? bitmap.getPixel(i + 1, line) : bitmap.getPixel(line, i + 1);
            // Only fully opaque pure black counts as a mark; any other colour or any partial alpha
            // ends a run.
            boolean marked = Color.alpha(pixel) == 255 && (pixel & 0xFFFFFF) == 0;
            if (marked != inRun) {
                divs.add(i);
                inRun = marked;
            }
        }
        if (inRun) {
            // A run that reaches the last pixel is closed at the length, so the list always holds
            // start and end pairs.
            divs.add(length);
        }
        return divs;
    }

    private static byte[] serialize(List<Integer> xDivs, List<Integer> yDivs, Rect padding, int columns, int rows) {
        // One colour entry per region of the grid: two x divs give three columns and two y divs
        // give three rows, so nine entries.
        int colors = columns * rows;
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors))
                .order(ByteOrder.nativeOrder());
        // The 32-byte header is four count bytes, then seven ints; the first two and the last of
        // these are 0, and the middle four are the padding. The divs and colours follow in native
        // byte order.
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) colors);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (int div : xDivs) {
            buffer.putInt(div);
        }
        for (int div : yDivs) {
            buffer.putInt(div);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}
