/*
 * Keeps the extras in a LinkedHashMap, so iterating them follows the order they were put in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values handed to a view model factory, by key (for example the Application).
 */
public class CreationExtras {
    public final Map a = new LinkedHashMap();
}
