/*
 * Plain mutable state with no logic of its own. dirty starts true so the first read computes the
 * lines, and both query flags start false.
 */
package unnamed;

import java.util.HashMap;

/**
 * Alignment lines of a layout node: their positions (lineValues), whether they must be computed
 * again (dirty), and whether the parent read them while measuring or while laying out.
 */
public final class AlignmentInfo {
    public final HashMap<AlignmentKey, Integer> lineValues = new HashMap<>();
    public boolean dirty = true;
    public boolean queriedInMeasure;
    public boolean queriedInLayout;
}
