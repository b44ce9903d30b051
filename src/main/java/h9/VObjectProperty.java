/*
 * A plain holder for one property: an optional group, a name, a parameter map and a value. equals
 * compares all four fields with null-safe checks, and hashCode folds them together with the usual
 * 31 multiplier.
 */
package h9;

public final class VObjectProperty {
    public String group;
    public String name;
    /**
     * Compared through a_2.equals, which compares the wrapped maps.
     */
    public a_2 parameters;
    public String value;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VObjectProperty.class != obj.getClass()) {
            return false;
        }
        VObjectProperty other = (VObjectProperty) obj;
        if (this.group == null) {
            if (other.group != null) {
                return false;
            }
        } else if (!this.group.equals(other.group)) {
            return false;
        }
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!this.name.equals(other.name)) {
            return false;
        }
        if (this.parameters == null) {
            if (other.parameters != null) {
                return false;
            }
        } else if (!this.parameters.equals(other.parameters)) {
            return false;
        }
        if (this.value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!this.value.equals(other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes parameters.b, the same map that a_2.equals compares, so equal objects hash
        // equally. Worked example: with all four fields null, (0 + 31) * 31 = 961, then 961 * 31 =
        // 29791, then 29791 * 31 = 923521.
        return (((((((this.group == null ? 0 : this.group.hashCode()) + 31) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.parameters == null ? 0 : this.parameters.b.hashCode())) * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    public String toString() {
        return "VObjectProperty [group=" + this.group + ", name=" + this.name + ", parameters=" + this.parameters + ", value=" + this.value + "]";
    }
}
