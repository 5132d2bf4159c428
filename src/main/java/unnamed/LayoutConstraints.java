/*
 * Snapshots each identified child of a ConstraintLayout into a ConstraintEntry, whose layout and
 * propertySet maps hold the values as strings. copyFrom rebuilds the whole map on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

/** The constraints of the children of a layout, by view id: size, margins, visibility and alpha. */
public class LayoutConstraints {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /** Replaces the entries with those of the layout's children that have an id. */
    public void copyFrom(ConstraintLayout layout) {
        // Clearing first means children removed since the last copy leave no stale entries.
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int id = child.getId();
            // Children without an id cannot be keyed and are skipped; if two children share an id,
            // only the later one is kept.
            if (id == View.NO_ID) continue;
            ConstraintEntry entry = new ConstraintEntry();
            entry.viewId = id;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp != null) {
                // Width and height are stored raw, so MATCH_PARENT and WRAP_CONTENT appear as
                // their negative constants, -1 and -2.
                entry.layout.values.put("layout_width", String.valueOf(lp.width));
                entry.layout.values.put("layout_height", String.valueOf(lp.height));
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                    entry.layout.values.put("layout_marginLeft", String.valueOf(m.leftMargin));
                    entry.layout.values.put("layout_marginTop", String.valueOf(m.topMargin));
                    entry.layout.values.put("layout_marginRight", String.valueOf(m.rightMargin));
                    entry.layout.values.put("layout_marginBottom", String.valueOf(m.bottomMargin));
                }
            }
            // Visibility is stored as the View constant's number, for example 8 for GONE; alpha
            // prints as a float such as 1.0.
            entry.propertySet.values.put("visibility", String.valueOf(child.getVisibility()));
            entry.propertySet.values.put("alpha", String.valueOf(child.getAlpha()));
            constraints.put(id, entry);
        }
    }
}
