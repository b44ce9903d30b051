/*
 * Supplies the shared JsonMapSerializer instance through serializer().
 */
package app.serialization;

import app.serializers.Serializer;

public final class JsonMapCompanion {
    public final Serializer serializer() {
        return JsonMapSerializer.INSTANCE;
    }
}
