/*
 * Easing curve as a function: b maps the elapsed fraction to a progress fraction.
 */
package unnamed;

/** An easing curve: maps a fraction of the duration (0 to 1) to a fraction of the change. */
public interface EasingCurve {
    float b(float fraction);
}
