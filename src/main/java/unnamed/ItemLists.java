/*
 * Holds a general item list and a separate pending ArrayList, with no logic.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemLists {
    public List items;
    public ArrayList pending;
}
