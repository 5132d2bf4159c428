package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Small list builders.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** The list itself, or the shared empty or single-element list for short ones. */
    public static List optimizeReadOnly(List list) {
        switch (list.size()) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
