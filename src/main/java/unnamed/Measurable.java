/*
 * Lets a layout policy measure a child once into a Placeable under packed constraints, and read
 * the data the child gives its parent without measuring it.
 */
package unnamed;

/**
 * A child that a measure policy can measure once per pass with packed constraints (see
 * ConstraintUtil). Its parent data is what the child's modifiers tell the parent layout.
 */
public interface Measurable {
    Placeable measure(long constraints);

    Object getParentData();

    /** Reads the parent data, for policies that only need it looked up before measuring. */
    default Object prepare() {
        return getParentData();
    }
}
