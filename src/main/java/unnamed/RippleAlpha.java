/*
 * Stateless value type: every RippleAlpha equals every other, and hashCode combines the fixed
 * alphas 0.16, 0.1, 0.08 and 0.1. toString reports those same values.
 */
package unnamed;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields, any two instances are equal, and the constant hash stays consistent with
        // that.
        if (obj instanceof RippleAlpha) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f) + ErrorLogger.combineHashFloat(ErrorLogger.combineHashFloat(Float.hashCode(0.16f) * 31, 0.1f, 31), 0.08f, 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
