/*
 * Short-name aliases: f and g forward the same mask to getInsets and getInsetsIgnoringVisibility,
 * so their results are identical to the long names'.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * The insets reader under the library's short names: f is getInsets, g is
 * getInsetsIgnoringVisibility (see {@link InsetsImpl}).
 */
public class InsetsTypeReader extends InsetsImpl {
    public InsetsTypeReader(WindowInsets platform) {
        super(platform);
    }

    public RectInsets f(int typeMask) {
        return getInsets(typeMask);
    }

    public RectInsets g(int typeMask) {
        return getInsetsIgnoringVisibility(typeMask);
    }
}
