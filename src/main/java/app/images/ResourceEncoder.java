package app.images;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends FileEncoder {
    /**
     * The strategy is chosen per Options rather than fixed per encoder.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
