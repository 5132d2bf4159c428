/*
 * Two stateless static helpers: i wraps the data index in a one-element list, and g hands an arity
 * check to TypeChecks.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Slot-table helpers of the composition trace (ObjectHolder.getItems). */
public final class CompositionTraceHelpers {
    private CompositionTraceHelpers() {
    }

    /**
     * The trace entries that the writer's current group adds in front of its children's: the
     * group is identified by its data index. The child argument names the child the trace came
     * from; it adds nothing here.
     */
    public static List i(SlotWriterPosition writer, Integer child, int group, Object dataIndex) {
        // Collections.singletonList is immutable, so a caller that adds entries must copy it
        // first.
        return Collections.singletonList(dataIndex);
    }

    /** Checks that value is a function of the given arity before it is cast to one. */
    public static void g(int arity, Object value) {
        TypeChecks.checkFunctionArity(arity, value);
    }
}
