package unnamed;

import java.util.ArrayList;

/**
 * Plain list of objects (the nodes waiting on an applier).
 */
public final class SimpleArrayList extends ArrayList<Object> {
}
