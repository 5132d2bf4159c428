/*
 * Holds the platform scroll friction, read once from ViewConfiguration when the class initializes.
 */
package unnamed;

import android.view.ViewConfiguration;

/** Platform defaults of flings. */
public final class FlingDefaults {
    /** The scroll friction of the platform's scrollers. */
    public static final float friction = ViewConfiguration.getScrollFriction();

    private FlingDefaults() {
    }
}
