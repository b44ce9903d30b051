package app.serialization;

import app.encoding.CompositeEncoder;
import app.encoding.Encoder;

/**
 * Mirrors JsonElementHolder for encoding: it accepts an element instead of exposing one.
 */
public interface JsonElementWriter extends Encoder, CompositeEncoder {
    JsonConfig getElement();

    void setJsonElement(kotlinx.serialization.json.b_2 jsonElement);
}
