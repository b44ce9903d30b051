/*
 * Bundles a list of entries with a delimiter, threshold, suffix and prefix, and hashes only the
 * delimiter and the two strings.
 */
package app.graphics;

import app.util.AdUtils;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey {
    public final List entries;
    public final char delimiter;
    public final double threshold;
    public final String suffix;
    public final String prefix;

    public CompositeKey(ArrayList entries, char delimiter, double threshold, String suffix, String prefix) {
        this.entries = entries;
        this.delimiter = delimiter;
        this.threshold = threshold;
        this.suffix = suffix;
        this.prefix = prefix;
    }

    /**
     * Seeds with delimiter * 31, so ',' (44) gives 1364, then adds the suffix hash; a null suffix
     * throws NullPointerException.
     */
    public static int combineHash(char delimiter, String prefix, String suffix) {
        int hash = AdUtils.accumulateHash(delimiter * 31, 31, prefix);
        return suffix.hashCode() + hash;
    }

    /**
     * Entries and threshold play no part here, so keys differing only in them hash alike.
     */
    @Override
    public final int hashCode() {
        String prefix = this.prefix;
        String suffix = this.suffix;
        return combineHash(delimiter, prefix, suffix);
    }
}
