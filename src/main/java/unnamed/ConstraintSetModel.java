/*
 * Maps view ids to constraint entries; createConstraint builds an entry from one XML tag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** A constraint set read from XML: the constraint entry of each view, by view id. */
public class ConstraintSetModel {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /** An entry for the tag's view (its android:id), with the tag's own attributes as layout values. */
    public static ConstraintEntry createConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        // Yields -1 when the tag carries no id attribute.
        entry.viewId = attrs.getIdAttributeResourceValue(-1);
        entry.override = override;
        // All of the tag's attributes land in the layout part; the other parts stay empty.
        entry.layout.fillFromAttributes(context, attrs);
        return entry;
    }
}
