/*
 * Implementations unpack the width with >> 32 and the height from the low 32 bits, and pack the
 * offset the same way.
 */
package unnamed;

/**
 * Places content of a size inside a space: both sizes are packed (width high, height low), and
 * the result is the content's offset, packed the same way (x high, y low).
 */
public interface Alignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
