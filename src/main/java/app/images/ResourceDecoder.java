/*
 * handles checks whether a source can be decoded under the given Options; decode builds a Resource
 * at the given width and height.
 */
package app.images;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object decoder, int width, int height, Options options) throws IOException;

    boolean handles(Object decoder, Options options) throws IOException;
}
