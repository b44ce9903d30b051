/*
 * Supplies the shared JsonListSerializer instance through serializer().
 */
package app.serialization;

import app.serializers.Serializer;

public final class JsonListCompanion {
    public final Serializer serializer() {
        return JsonListSerializer.INSTANCE;
    }
}
