/*
 * Builds a lookup table so a switch over a preference value's ValueCase can branch on small fixed
 * numbers. Each listed case gets a number from 1 to 8, and any case not listed stays 0.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;

public abstract class ValueCaseSwitchMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    static {
        // The array is sized from the enum itself, so indexing by any constant's ordinal stays
        // within bounds.
        int[] is = new int[PreferencesProto.Value.ValueCase.values().length];
        is[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
        is[PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
        is[PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
        is[PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
        is[PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
        is[PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
        is[PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
        is[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = is;
    }
}
