/*
 * Implementers supply only getSize and positionOf. The short names g and B forward to them, so all
 * four methods stay consistent.
 */
package unnamed;

/**
 * Layout coordinates: size (packed width and height) and positions converted between two of them.
 * g and B are getSize and positionOf under other names.
 */
public interface Scope {
    long getSize();

    /** The packed position in this scope of the point at offset in source. */
    long positionOf(Scope source, long offset);

    default long g() {
        return getSize();
    }

    default long B(Scope source, long offset) {
        return positionOf(source, offset);
    }
}
