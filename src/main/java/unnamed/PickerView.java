/*
 * Custom view that draws two choice circles side by side and fills the pressed one with the darker
 * colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The AM/PM selector of the time picker: two circles, the pressed one (0 AM, 1 PM, -1 none) drawn
 * darker.
 */
public final class PickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int amOrPmPressed = -1;

    public PickerView(Context context) {
        super(context);
    }

    public void setAmOrPmPressed(int pressed) {
        amOrPmPressed = pressed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius lets both circles fit: width 200 and height 60 give min(50, 30) = 30, with
        // centres at x 50 and x 150.
        float r = Math.min(getWidth() / 4f, getHeight() / 2f);
        for (int i = 0; i < 2; i++) {
            // -1 matches neither index, so both circles use the light colour.
            paint.setColor(i == amOrPmPressed ? 0xFF00796B : 0xFFE0E0E0);
            canvas.drawCircle(getWidth() * (i == 0 ? 0.25f : 0.75f), getHeight() / 2f, r, paint);
        }
    }
}
