/*
 * Base type for turning one stored DataStore preference value into an object.
 */
package app.datastore;

public abstract class PreferenceValueConverter {
    public abstract Object convert(androidx.datastore.preferences.PreferencesProto.Value preferenceValue);
}
