/*
 * View that takes no space and draws nothing, used only to carry guideline values in its layout
 * params; each setter writes one field and reapplies the params.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Invisible view whose layout params hold a guideline position.
 * <p>
 * This view never gets drawn.
 */
public final class GuidelineView extends View {

    public GuidelineView(Context context) {
        super(context);
        // Calls the superclass directly because this class's own setVisibility ignores every call,
        // so the view starts and stays GONE.
        super.setVisibility(GONE);
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    /**
     * Layout params of type GuidelineLayoutParams must already be set, or the cast throws; calling
     * setLayoutParams again makes the change take effect.
     */
    public void setGuidelineBegin(int margin) {
        GuidelineLayoutParams params = (GuidelineLayoutParams) getLayoutParams();

        params.guideBegin = margin;
        setLayoutParams(params);
    }

    public void setGuidelineEnd(int margin) {

        GuidelineLayoutParams params = (GuidelineLayoutParams) getLayoutParams();

        params.guideEnd = margin;
        setLayoutParams(params);

    }

    public void setGuidelinePercent(float percent) {
        GuidelineLayoutParams params = (GuidelineLayoutParams) getLayoutParams();

        params.guidePercent = percent;
        setLayoutParams(params);

    }
}
