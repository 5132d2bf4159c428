package unnamed;

import java.util.List;

public final class WindowLayoutInfo2 {
    
    public final List displayFeatures;

    /**
     * The list is kept by reference, so later changes to it change equality, hash and text.
     */
    public WindowLayoutInfo2(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    /**
     * Two {@link WindowLayoutInfo2} are considered to be equal if they are of the same
     * class and have equal feature lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Exact class match means a subclass instance is never equal, in line with a hash that
        // uses only the list.
        if (o == null || !WindowLayoutInfo2.class.equals(o.getClass())) {
            return false;
        }

        WindowLayoutInfo2 other = (WindowLayoutInfo2) o;
        return this.displayFeatures.equals(other.displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        return CollectionUtils.joinToString(displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
