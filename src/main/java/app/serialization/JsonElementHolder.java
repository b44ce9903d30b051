package app.serialization;

import app.encoding.CompositeDecoder;
import app.encoding.Decoder;

/**
 * A single object serves as both Decoder and CompositeDecoder.
 */
public interface JsonElementHolder extends Decoder, CompositeDecoder {
    JsonConfig getElement();

    kotlinx.serialization.json.b_2 getJsonElement();
}
