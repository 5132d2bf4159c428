package unnamed;

/**
 * Density under the name shapes and insets take it; every density made here (Density.of, measure
 * scopes) is a PixelDensity, so it can be passed under either name.
 */
public interface PixelDensity extends Density {
}
