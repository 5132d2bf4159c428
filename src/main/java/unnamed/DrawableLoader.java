/*
 * A thin wrapper that resolves a drawable through the given context's getDrawable; an unknown id
 * throws Resources.NotFoundException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables from the app's resources for the LED and rating widgets. */
public class DrawableLoader {
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
