/*
 * Line-height span that rewrites font metrics so each line is exactly ceil(lineHeight) pixels
 * tall. Descent keeps the same share of the line it had before, and ascent takes the rest.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
	public final float lineHeight;

	public FixedLineHeightSpan(float lineHeight) {
		this.lineHeight = lineHeight;
	}

	@Override
	public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
		int fmHeight = fm.descent - fm.ascent;
		// Metrics with zero or negative height are left unchanged, which also avoids dividing by
		// zero below.
		if (fmHeight <= 0) {
			return;
		}
		int i = (int) (float) Math.ceil(this.lineHeight);
		int d = fm.descent;
		// Example: ascent -8, descent 2, lineHeight 19.2 gives i = 20, scale 2.0, new descent 4
		// and ascent -16.
		int newDescent = (int) Math.ceil((double) d * (i * 1.0f / fmHeight));
		fm.descent = newDescent;
		fm.ascent = newDescent - i;
	}
}
