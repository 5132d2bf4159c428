/*
 * The three guide fields start at -1 and are plain writable fields; width and height go unchanged
 * to ConstraintLayout.LayoutParams.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Layout parameters of a guideline: its distance from the start or end, or its position as a fraction. -1 means unset. */
public class GuidelineLayoutParams extends ConstraintLayout.LayoutParams {
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1f;

    public GuidelineLayoutParams(int width, int height) {
        super(width, height);
    }
}
