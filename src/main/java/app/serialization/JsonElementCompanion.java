/*
 * serializer() returns a single static Serializer taken from the kotlinx json package.
 */
package app.serialization;

import app.serializers.Serializer;

public final class JsonElementCompanion {
    public final Serializer serializer() {
        return kotlinx.serialization.json.c_2.a;
    }
}
