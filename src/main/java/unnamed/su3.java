package unnamed;

import android.view.WindowInsets;

/**
 * The insets reader under the library's short names: f is getInsets, g is
 * getInsetsIgnoringVisibility (see {@link InsetsImpl}).
 */
public class su3 extends InsetsImpl {
    public su3(WindowInsets platform) {
        super(platform);
    }

    public r71 f(int typeMask) {
        return getInsets(typeMask);
    }

    public r71 g(int typeMask) {
        return getInsetsIgnoringVisibility(typeMask);
    }
}
