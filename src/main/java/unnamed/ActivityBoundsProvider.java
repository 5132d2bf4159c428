/*
 * Contract computing an activity's bounds as a Rect, plus a BoundsLogger default.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface ActivityBoundsProvider {

    BoundsLogger DEFAULT_PROVIDER = BoundsLogger.DEFAULT;

    Rect computeBounds(Activity activity);
}
