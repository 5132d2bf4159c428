/*
 * Single-method contract that builds an outline object from a packed size, a layout direction and
 * a density.
 */
package unnamed;

/** A shape: a gives its outline for a size (packed floats), layout direction and density. */
public interface Shape {
    ViewHelperUtils a(long size, PlacementDirection layoutDirection, Density density);
}
