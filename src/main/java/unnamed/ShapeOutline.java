/*
 * Narrows ViewHelperUtils to its outline role; subclasses supply the outline. Every inherited
 * drag-helper and typeface method throws UnsupportedOperationException, so an outline passed where
 * a drag callback or font factory is expected fails on the first such call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;

/**
 * Base of the outlines of shapes (rectangle, rounded rectangle, general path). ViewHelperUtils
 * also serves as a drag-helper callback and a typeface factory; those roles do not apply to an
 * outline, so their methods throw.
 */
public abstract class ShapeOutline extends ViewHelperUtils {
    private static UnsupportedOperationException notOutline() {
        // A new exception is built for each call, so each throw carries its own stack trace.
        return new UnsupportedOperationException("Not a role of an outline");
    }

    @Override
    public void onEdgeSwiped(View view, int first, int second) {
        throw notOutline();
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
        throw notOutline();
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        throw notOutline();
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left) {
        throw notOutline();
    }

    @Override
    public FloatRect createFontProvider() {
        throw notOutline();
    }

    @Override
    public Typeface createFromFontFamilyFile(Context context, FontFamilyInfo family, Resources resources, int style) {
        throw notOutline();
    }

    @Override
    public Typeface createFromFontWeights(Context context, FontWeightStyle[] fonts, int style) {
        throw notOutline();
    }
}
