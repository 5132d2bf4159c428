/*
 * A TextView with only the context constructor, so it can be built in code but not inflated from
 * XML attributes.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A caption under a text field (helper text or a pending message); see CaptionIndicatorController.
 */
public final class CaptionTextView extends TextView {
    public CaptionTextView(Context context) {
        super(context);
    }
}
