/*
 * Value object keyed only by the platform type, so two instances with the same type are equal and
 * hash alike.
 */
package unnamed;

/** Pointer icon given by a platform icon type (android.view.PointerIcon.TYPE_*). */
public final class SystemPointerIconType implements PointerIconType {
    public final int type;

    public SystemPointerIconType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SystemPointerIconType && ((SystemPointerIconType) other).type == type;
    }

    @Override
    public int hashCode() {
        // The type itself is the hash, which stays consistent with equals.
        return type;
    }
}
