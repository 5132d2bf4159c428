/*
 * Sets a view's pointer icon from a PointerIconType, and touches the view only when the icon
 * actually changes.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper INSTANCE = new PointerIconHelper();

    public final void applyPointerIcon(View view, PointerIconType iconType) {
        Context context = view.getContext();
        // A SystemPointerIconType supplies its own system icon type; every other kind, including
        // null, falls back to the fixed type 1000.
        PointerIcon newPointer = iconType instanceof SystemPointerIconType
                ? PointerIcon.getSystemIcon(context, ((SystemPointerIconType) iconType).type)
                : PointerIcon.getSystemIcon(context, 1000);
        // Skips setPointerIcon when the view already has an equal icon, so repeated calls leave
        // the view alone.
        if (!Equality.equal(view.getPointerIcon(), newPointer)) {
            view.setPointerIcon(newPointer);
        }
    }
}
