/*
 * When constructed, reads a comma list of id names from its layout attributes into a growable int
 * array. applyToReferenced then looks each id up through layout.a and hands that view this view's
 * visibility and elevation. referenceIds and referenceCount form one list together: only the first
 * referenceCount slots hold ids.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An invisible view of a constraint layout that refers to other views of it by id
 * (constraint_referenced_ids) and passes its own visibility and elevation on to them.
 */
public abstract class ReferenceHelperView extends View {
    public int[] referenceIds = new int[32];
    public int referenceCount;

    public ReferenceHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /** Reads the referenced ids (index 0 of LayoutStyleables.CONSTRAINT_LAYOUT, a comma list of id names). */
    public void initAttributes(AttributeSet attrs) {
        // With no attribute set the list stays empty, at referenceCount 0.
        if (attrs == null) return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, LayoutStyleables.CONSTRAINT_LAYOUT);
        String ids = a.getString(0);
        // The string is read before recycle, because a TypedArray must not be used after it is
        // recycled.
        a.recycle();
        if (ids == null) return;
        for (String name : ids.split(",")) {
            // Names are trimmed, so "a, b" finds both. An unknown name gives id 0 and is skipped.
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            if (id == 0) continue;
            // When the array is full its capacity doubles: the 33rd id grows it from 32 to 64
            // slots.
            if (referenceCount == referenceIds.length) referenceIds = java.util.Arrays.copyOf(referenceIds, referenceCount * 2);
            referenceIds[referenceCount++] = id;
        }
    }

    /** Called before the layout measures its children. */
    public void updatePreLayout(ConstraintLayout layout) {
    }

    /** Gives each referenced view this view's visibility, and raises it by this view's elevation. */
    public void applyToReferenced(ConstraintLayout layout) {
        int visibility = getVisibility();
        float elevation = getElevation();
        for (int i = 0; i < referenceCount; i++) {
            View view = layout.a.get(referenceIds[i]);
            if (view == null) continue;
            view.setVisibility(visibility);
            // Elevation is added, not set, so two calls raise a view by twice the elevation. Zero
            // or negative elevation leaves translationZ unchanged.
            if (elevation > 0f) view.setTranslationZ(view.getTranslationZ() + elevation);
        }
    }
}
