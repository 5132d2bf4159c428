/*
 * Converts a map held by a SettingsHelper into a Bundle of two parallel lists that can be restored
 * pair by pair.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

/**
 * Saves the values of a saved-state map (SettingsHelper kind 12, whose owner is the map) into a
 * Bundle: the keys under "keys" and the values under "values", in the same order.
 */
public final class MapObserver {
    public final SettingsHelper state;
    public final byte kind;

    public MapObserver(SettingsHelper state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    public Bundle saveState() {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        for (Object o : ((Map) state.owner).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Keys must be Strings, or this cast throws ClassCastException.
            keys.add((String) entry.getKey());
            values.add(entry.getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keys", keys);
        // Index i of "values" belongs to index i of "keys", both in the map's iteration order; the
        // values go in as one serializable ArrayList.
        bundle.putSerializable("values", values);
        return bundle;
    }
}
