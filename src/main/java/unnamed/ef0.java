package unnamed;

/** A shape: a gives its outline for a size (packed floats), layout direction and density. */
public interface ef0 {
    ViewHelperUtils a(long size, pd1 layoutDirection, Density density);
}
