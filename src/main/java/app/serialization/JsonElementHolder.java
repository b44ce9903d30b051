/*
 * Decoder and CompositeDecoder that also exposes its Json instance and a JsonElement through
 * getters.
 */
package app.serialization;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public interface JsonElementHolder extends Decoder, CompositeDecoder {
    kotlinx.serialization.json.Json getElement();

    kotlinx.serialization.json.JsonElement getJsonElement();
}
