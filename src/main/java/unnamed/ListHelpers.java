/*
 * Small list builders: a singleton wrapper, a walk up a slot table's group parents that records
 * each visited group, and a size-based shrink to shared empty or singleton lists.
 */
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

    /**
     * The trace of group in writer's table, innermost first: one entry per group from group up to
     * the root, each with the group's index, child on the first entry (null above) and as key the
     * index of the group it was reached from (childIndex for the first).
     */
    public static List collectEntries(NodeScope writer, Object child, int group, Integer childIndex) {
        java.util.ArrayList<ItemEntry> entries = new java.util.ArrayList<>();
        Integer key = childIndex;
        Object value = child;
        // Each step reads the parent field at slot 2 of the group's record; the walk ends at a
        // negative index or at groupGapStart. Example: group 5 with parent 2, whose parent is 0,
        // whose parent is -1, gives (5, child, childIndex), (2, null, 5), (0, null, 2).
        for (int g = group; g >= 0 && g < writer.groupGapStart; g = writer.groups[g * NodeScope.FIELDS + 2]) {
            entries.add(new ItemEntry(g, value, key));
            // Later entries carry the index of the group just left as their key, and no child
            // value.
            key = g;
            value = null;
        }
        return entries;
    }

    /** The list itself, or the shared empty or single-element list for short ones. */
    public static List optimizeReadOnly(List list) {
        // Lists of two or more come back as the same object, so later changes to the argument show
        // through the result.
        switch (list.size()) {
            case 0:
                return EmptyList.INSTANCE;
            // A one-element list is copied into a new immutable singleton list.
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
