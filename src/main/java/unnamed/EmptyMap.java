/*
 * One shared map that never holds entries; AbstractMap derives get, containsKey and size from the
 * empty entry set.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Read-only map without entries.
 */
public class EmptyMap extends AbstractMap implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    /**
     * Package-private so EmptyMapHolder can extend it.
     */
    EmptyMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }
}
