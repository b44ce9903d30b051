/*
 * Adds to FileEncoder a choice of EncodeStrategy that depends on the Options.
 */
package app.images;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

public interface ResourceEncoder extends FileEncoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
