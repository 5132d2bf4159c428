/*
 * Wraps a platform path so it can be used as a PathShape; the no-argument form starts with an
 * empty platform path.
 */
package unnamed;

/** A path backed by a platform path, which holds its segments. */
public class Path implements PathShape {
    public final android.graphics.Path internalPath;

    public Path() {
        this(new android.graphics.Path());
    }

    public Path(android.graphics.Path internalPath) {
        this.internalPath = internalPath;
    }

    @Override
    public final android.graphics.Path asAndroidPath() {
        // Returns the same object, not a copy, so edits to it change this path.
        return internalPath;
    }
}
