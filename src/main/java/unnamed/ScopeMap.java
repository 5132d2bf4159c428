package unnamed;

import java.util.HashMap;

/**
 * Map from anchors to the scope entries kept for them.
 */
public final class ScopeMap extends HashMap<Object, Object> {
}
