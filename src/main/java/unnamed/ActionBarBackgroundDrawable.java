/*
 * Paints the background of an ActionBarContainer by passing each draw and outline request to the
 * container's own drawables. It reads the container's fields on every call rather than keeping
 * copies. In split mode only the split background is used. Otherwise the main background is drawn,
 * followed by the stacked background when the container is stacked.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {

    /**
     * Read on every call, so changes to the container's background fields or mode flags take
     * effect on the next draw.
     */
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer ctx) {

        container = ctx;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (container.mIsSplit) {
            Drawable splitBackground = container.mSplitBackground;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
            }
        } else {
            Drawable background = container.mBackground;
            if (background != null) {
                background.draw(canvas);
            }

            // Drawn after the main background so it paints over it, and skipped unless mIsStacked
            // is set even when the drawable exists.
            Drawable stackedBackground = container.mStackedBackground;
            if (stackedBackground != null && container.mIsStacked) {
                stackedBackground.draw(canvas);
            }
        }

    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        // The stacked background never shapes the outline, and when no drawable applies the
        // outline is left as it was passed in.
        if (container.mIsSplit) {
            if (container.mSplitBackground != null) {
                container.mSplitBackground.getOutline(outline);
                return;
            }
        } else {
            Drawable background = container.mBackground;
            if (background != null) {
                background.getOutline(outline);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
