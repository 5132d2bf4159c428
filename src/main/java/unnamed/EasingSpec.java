/*
 * Turns a type-independent animation spec into its vector form, using the given converter.
 */
package unnamed;

/** An animation spec for values of any type: toVectorized gives its form on animation vectors. */
public interface EasingSpec {
    VectorizedEasing toVectorized(ValueConverter converter);
}
