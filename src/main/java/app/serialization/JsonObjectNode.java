/*
 * JsonConfig subclass that only passes its settings and descriptor to the parent constructor.
 */
package app.serialization;

import app.descriptors.JsonDescriptor;

public final class JsonObjectNode extends JsonConfig {
    public JsonObjectNode(JsonSettings jsonSettings, JsonDescriptor jsonDescriptor) {
        super(jsonSettings, jsonDescriptor);
    }
}
