/*
 * A LinkedHashMap in access order, so each get or put moves its entry last.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruMap {
    public final LinkedHashMap entries;

    public LruMap() {
        this.entries = new LinkedHashMap<>(0, 0.75f, true);
    }
}
