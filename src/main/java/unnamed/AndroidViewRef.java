/*
 * Abstract platform ViewGroup: subclasses must lay out their children and implement
 * notifyDetached, which nothing shown here calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A view that hosts composed content; notifyDetached releases that content when the view leaves
 * the window for good.
 */
public abstract class AndroidViewRef extends ViewGroup {
    public AndroidViewRef(Context context) {
        super(context);
    }

    public abstract void notifyDetached();
}
