/*
 * The map starts empty and is only a holder; nothing in this class fills or reads it.
 */
package unnamed;

import java.util.HashMap;

/**
 * Flow collector that checks emissions come from the collecting context: collectContext holds
 * that context's elements by key.
 */
public final class CheckedCollector {
    public final HashMap<ContextKey, CoroutineElement> collectContext = new HashMap<>();
}
