/*
 * Adds no behavior to ScrollableRecyclerView; it only exposes the Context and AttributeSet
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class CustomAttributeView extends ScrollableRecyclerView {

    public CustomAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
