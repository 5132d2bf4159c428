/*
 * A common view of a path as the platform path that draws it.
 */
package unnamed;

/** A path that a canvas can draw or clip to; Path is the platform-backed one. */
public interface PathShape {
    android.graphics.Path asAndroidPath();
}
