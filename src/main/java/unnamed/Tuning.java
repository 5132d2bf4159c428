/*
 * Holds one constant; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Factor by which overscroll stretches the edge effect, per scrolled pixel. */
public final class Tuning {
    private Tuning() {
    }

    public static final int value = 1;
}
