/*
 * Three width breakpoints at 0, 480 and 900, held in a set.
 */
package unnamed;

import java.util.Set;

public abstract class WidthBreakpoints {
   public static final Set breakpoints = CollectionUtils.setOf(new FloatCompare[]{new FloatCompare(0.0F), new FloatCompare(480.0F), new FloatCompare(900.0F)});
}
