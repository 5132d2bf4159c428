/*
 * Gathers constraint widgets into dependency groups by walking anchors recursively: each call adds
 * a widget to a group and spreads through its links. The other static helpers (hint set, int
 * binary search, body-allowed test, undispatched block run, arity check, gesture block run) are
 * independent one-liners that share no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers: grouping of dependent constraint widgets, plus small helpers of other parts
 * (autofill hint sets, paragraph search, request-body rule, undispatched context switch,
 * gesture blocks).
 */
public class ConstraintDependencyUpdater {

    /**
     * Puts w in group (a new group added to groups when null) along with every widget connected
     * to its sides on that axis (0 horizontal, 1 vertical), and returns the group.
     */
    public static LinearSystem update(ConstraintWidget w, int orientation, ArrayList groups, LinearSystem group) {
        if (group == null) {
            group = new LinearSystem();
            groups.add(group);
        }
        // Stops the walk at a widget already grouped; widgets linked both ways would otherwise
        // recurse without end.
        if (group.widgets.contains(w)) return group;
        group.widgets.add(w);
        // Composite widgets pull their children in before the anchors spread the group further.
        if (w instanceof CompositeNode) ((CompositeNode) w).collectChildren(orientation, group, groups);
        if (orientation == 0) {
            w.leftAnchor.updateDependents(orientation, group, groups);
            w.rightAnchor.updateDependents(orientation, group, groups);
        } else {
            w.topAnchor.updateDependents(orientation, group, groups);
            w.bottomAnchor.updateDependents(orientation, group, groups);
            w.baselineAnchor.updateDependents(orientation, group, groups);
        }
        // The center anchor is followed on either axis.
        w.centerAnchor.updateDependents(orientation, group, groups);
        return group;
    }

    /** Same as update, in the argument order of a helper's children. */
    public static LinearSystem collectDependents(ConstraintWidget w, int orientation, ArrayList groups, LinearSystem group) {
        return update(w, orientation, groups, group);
    }

    /** An autofill type of the single hint. */
    public static HintKeySet hintSet(String hint) {
        return new HintKeySet(Collections.singleton(hint));
    }

    /** Binary search of a sorted list of numbers: the index, or -(insertion point + 1). */
    public static int search(List sorted, int value) {
        int lo = 0, hi = sorted.size() - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int v = ((Number) sorted.get(mid)).intValue();
            if (v < value) lo = mid + 1;
            else if (v > value) hi = mid - 1;
            else return mid;
        }
        // Example: searching 4 in [1, 3, 5] ends with lo 2, so the result is -3.
        return -(lo + 1);
    }

    /** Whether an HTTP method may carry a request body (all but GET and HEAD). */
    public static boolean permitsBody(String method) {
        // The comparison is case-sensitive, so only uppercase GET and HEAD are refused; a null
        // method throws NullPointerException.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Runs block with value in context, without dispatching: the block sees context as its
     * coroutine context and resumes the caller's continuation when done.
     */
    public static Object update(CoroutineContext context, Object value, Object countOrElement, BinaryFunction block, Continuation continuation) {
        // The wrapper reports context as its own and forwards results straight to the caller's
        // continuation, so no dispatcher is involved.
        Continuation inContext = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
        return block.invoke(value, inContext);
    }

    /** Checks that block is a function of the given arity before it is called. */
    public static Object g(int arity, Object block) {
        // Null passes through; arity is used only in the error message.
        if (block != null && !(block instanceof Function)) throw new ClassCastException(block.getClass().getName() + " cannot be cast to a function of arity " + arity);
        return block;
    }

    /** Runs a gesture block in the scope of the pointer input. */
    public static Object runGestureBlock(GestureScope scope, BinaryFunction block, Continuation continuation) {
        // The scope goes to the block as its first argument, with the caller's continuation
        // second.
        return block.invoke(scope, continuation);
    }
}
