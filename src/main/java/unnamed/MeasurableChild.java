/*
 * Adds short-named aliases over Measurable. p casts the measured result to af2, so any other
 * Placeable would throw ClassCastException.
 */
package unnamed;

/** Measurable under its short name: p measures, t is the parent data. */
public interface MeasurableChild extends Measurable {
    /** The measured child; every placeable made by the layout tree is an af2. */
    default af2 p(long constraints) {
        return (af2) measure(constraints);
    }

    default Object t() {
        return getParentData();
    }
}
