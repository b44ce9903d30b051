/*
 * Encoder and CompositeEncoder that exposes its Json instance and accepts a JsonElement through
 * setJsonElement.
 */
package app.serialization;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface JsonElementWriter extends Encoder, CompositeEncoder {
    kotlinx.serialization.json.Json getElement();

    void setJsonElement(kotlinx.serialization.json.JsonElement jsonElement);
}
