/*
 * A value holder around a list of display features; its equality, hash and text all come from that
 * list.
 */
package unnamed;

import java.util.List;

public final class DisplayFeatureLayoutInfo {
    
    public final List displayFeatures;

    /**
     * The list is kept by reference, so later changes to it change equality, hash and text.
     */
    public DisplayFeatureLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    /**
     * Two {@link DisplayFeatureLayoutInfo} are considered to be equal if they are of the same
     * class and have equal feature lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class match means a subclass instance is never equal, in line with a hash that
        // uses only the list.
        if (o == null || !DisplayFeatureLayoutInfo.class.equals(o.getClass())) {
            return false;
        }

        DisplayFeatureLayoutInfo other = (DisplayFeatureLayoutInfo) o;
        return this.displayFeatures.equals(other.displayFeatures);
    }

    @Override
    public int hashCode() {
        // Using the list's hash keeps the hashes of equal instances equal, because equals compares
        // the same list.
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        // The items are framed by the WindowLayoutInfo prefix and the "] }" suffix, with ", "
        // between them; the last two arguments go to joinToString unchanged.
        return CollectionUtils.joinToString(displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
