/*
 * Base for named parameter values. A value equals only an object of the exact same class holding
 * the same stored string, and toString returns that string, null included.
 */
package vcard.types;

public abstract class ParameterValue {
    public final String value;

    public ParameterValue(String str, boolean z) {
        // When the flag is false, non-null text is lowercased: "Home" with false stores "home",
        // and with true it stays "Home".
        this.value = (str == null || z) ? str : str.toLowerCase();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParameterValue other = (ParameterValue) obj;
        String str = value;
        if (str == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!str.equals(other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 1 * 31;
        String str = value;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return value;
    }
}
