/*
 * Holds listeners in a hash set, so each listener is registered at most once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The registered listeners of an asset-pack state update; guarded by this object.
 */
public final class ListenerSet {
    public final Set listeners = new HashSet();
}
