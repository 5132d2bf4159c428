/*
 * Plain mutable holder. Both fields are public and start as null and 0.
 */
package unnamed;

/**
 * Drawing properties of a shape drawable that depend on its place in the view tree: the elevation
 * overlay settings and the summed elevation of the parent views.
 */
public final class SwipeProperties {
    public ElevationConfig elevationConfig;
    public float parentElevation;
}
