/*
 * Serves ByteBuffer-backed media: it points a MediaExtractor or a MediaMetadataRetriever at a
 * ByteBufferDataSource wrapping the buffer. As an OptionUpdater it writes nothing, so options
 * using it add no bytes to a disk-cache digest.
 */
package app.images;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import app.video.ByteBufferDataSource;
import app.video.MediaSourceInitializer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferOptionUpdater implements OptionUpdater, MediaSourceInitializer {
    @Override // app.video.MediaSourceInitializer
    public void setExtractorSource(MediaExtractor extractor, Object value) throws IOException {
        // value must be a ByteBuffer, or the cast throws ClassCastException; setRetrieverSource
        // has the same requirement.
        ByteBuffer data = (ByteBuffer) value;
        extractor.setDataSource(new ByteBufferDataSource(data));
    }

    @Override // app.images.OptionUpdater
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    @Override // app.video.MediaSourceInitializer
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object value) {
        ByteBuffer byteBuffer = (ByteBuffer) value;
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
    }
}
