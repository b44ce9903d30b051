/*
 * Writes a data object to a file under the given Glide Options, returning a boolean result.
 */
package app.images;

import com.bumptech.glide.load.Options;
import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
