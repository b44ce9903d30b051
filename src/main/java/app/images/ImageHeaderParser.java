/*
 * Reads an image's type and orientation from its header, taking either a ByteBuffer or an
 * InputStream; the orientation reads also receive an ArrayPool, and every method may throw
 * IOException.
 */
package app.images;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderParser {
    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    ImageType getType(InputStream inputStream) throws IOException;

    int getOrientation(ByteBuffer buffer, ArrayPool byteArrayPool) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

}
