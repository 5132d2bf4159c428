/*
 * A contract for building an outline from a packed size, a layout direction and a density, plus a
 * shared constant AC whose toString is "Dispatchers".
 */
package unnamed;

/** A shape: its outline for a size (two floats packed), layout direction and density. */
public interface DispatcherHolder {
    /** The default dispatcher source; reading it initializes the dispatcher classes. */
    DispatcherProvider AC = new DispatcherProvider() {
        @Override
        public String toString() {
            return "Dispatchers";
        }
    };

    ViewHelperUtils createOutline(long size, LayoutDir layoutDirection, PixelDensity density);
}
