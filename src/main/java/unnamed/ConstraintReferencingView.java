/*
 * Base for ConstraintLayout helper views that push their own visibility and elevation onto the
 * views they reference. initAttributes sets usesVisibility and usesElevation when the styled
 * attributes contain two particular indexes. On attach, onAttachedToWindow copies visibility to
 * each referenced view found in the parent's id map and adds elevation to its translationZ. Later
 * setVisibility and setElevation calls, and updatePreLayout, go through applyToReferenced on the
 * parent ConstraintLayout. Subclasses supply applyConstraints.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintReferencingView extends ReferenceHelperView {
    /**
     * When true, onAttachedToWindow copies this view's visibility to each referenced view.
     */
    public boolean usesVisibility;
    /**
     * When true, onAttachedToWindow adds this view's positive elevation to each referenced view's
     * translationZ.
     */
    public boolean usesElevation;

    public abstract void applyConstraints(LayoutState layoutState, int i, int i2);

    public ConstraintReferencingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initAttributes(AttributeSet attributeSet) {
        super.initAttributes(attributeSet);
        // A view created without an AttributeSet keeps both flags false, so attaching leaves the
        // referenced views untouched.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, LayoutStyleables.CONSTRAINT_LAYOUT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.usesVisibility = true;
                } else if (index == 22) {
                    this.usesElevation = true;
                }
            }
            // The TypedArray is recycled as soon as the two flags have been read.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void updatePreLayout(ConstraintLayout constraintLayout) {
        applyToReferenced(constraintLayout);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.usesVisibility || this.usesElevation) {
            ViewParent parent = getParent();
            // Only a ConstraintLayout parent has the id-to-view map used below; with any other
            // parent, nothing is propagated.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Propagate this helper's visibility and elevation to every referenced view
                for (int i = 0; i < this.referenceCount; i++) {
                    int id = this.referenceIds[i];
                    View view = (View) constraintLayout.a.get(id);
                    // Ids that have no view in the parent's map are skipped.
                    if (view != null) {
                        if (this.usesVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added rather than set, so a view's own translationZ is
                        // kept: a view at 2 with helper elevation 4 ends at 6. An elevation of
                        // zero or less changes nothing.
                        if (this.usesElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent parent = getParent();
        // Until the view has a ConstraintLayout parent, the change affects only this view.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyToReferenced((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyToReferenced((ConstraintLayout) parent);
        }
    }
}
