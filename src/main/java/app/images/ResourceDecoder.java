package app.images;

import app.adapter.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object decoder, int width, int height, Options options) throws IOException;

    /**
     * Both methods take the source as an untyped Object and may throw IOException.
     */
    boolean handles(Object decoder, Options options) throws IOException;
}
