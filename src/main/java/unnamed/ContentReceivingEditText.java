/*
 * An EditText that adds only the two-argument constructor, which Android's layout inflater calls
 * when it builds the view from XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's edit text, which receives committed keyboard content as ContentInfoCompat.
 */
public class ContentReceivingEditText extends EditText {
    public ContentReceivingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
