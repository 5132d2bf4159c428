/*
 * A plain TextView subclass that only forwards the three-argument constructor, so subclasses must
 * call that constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that the themed text views of the app build on.
 */
public class BaseTextView extends TextView {
    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
