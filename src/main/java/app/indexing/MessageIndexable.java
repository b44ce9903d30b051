/*
 * Passes the given type string to Firebase App Indexing's IndexableBuilder unchanged.
 */
package app.indexing;

import com.google.firebase.appindexing.builders.IndexableBuilder;

public final class MessageIndexable extends IndexableBuilder {

    public MessageIndexable(String fqdn) {
        super(fqdn);
    }
}
