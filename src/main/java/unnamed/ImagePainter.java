/*
 * Holds the given Path as is; the field is final.
 */
package unnamed;

/** The outline of any other shape: a path around it. */
public class ImagePainter extends ShapeOutline {
    public final Path path;

    public ImagePainter(Path path) {
        this.path = path;
    }
}
