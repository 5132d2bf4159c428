/*
 * Mutable record that pairs a view with a HashMap of captured properties; capture methods fill
 * values, and the view reference never changes.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The property values a transition captured for one view, at the start or at the end of a scene
 * change, keyed by property name.
 */
public final class TransitionValues {
    public final View view;
    public final Map<String, Object> values = new HashMap<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
