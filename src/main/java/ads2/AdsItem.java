/*
 * An immutable list entry holding one integer ad index. Equality, hashing and the text form all
 * use that index alone, so two entries with the same index are equal.
 */
package ads2;

public final class AdsItem extends ChatItem {
    public final int inListAdIndex;

    public AdsItem(int inListAdIndex) {
        this.inListAdIndex = inListAdIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AdsItem)) {
            return false;
        }
        AdsItem other = (AdsItem) o;
        return inListAdIndex == other.inListAdIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(inListAdIndex);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdsItem(inListAdIndex=").append(inListAdIndex).append(')').toString();
    }
}
