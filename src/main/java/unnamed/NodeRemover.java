/*
 * Removes slots from the end of the current group in scope. Each removed value that is a
 * RememberObserverHolder is queued on the request queue, and each ScopeUpdateRecord has c()
 * called, before K cuts the slots and the slot cursor is moved back.
 */
package unnamed;

public final class NodeRemover extends ListOperationBase {

    public static final NodeRemover INSTANCE = new NodeRemover(1, 0, 2);

    @Override
    public final void apply(
            NodeArgs args, ListWriter writer, NodeScope scope,
            RequestQueue result, NodeCallback callback) {
        // Removes the last 'removeCount' slots of the current group.
        int removeCount = args.c(0);

        int currentRoot =
                scope.O(scope.b, scope.q(scope.v));
        int activeIndex =
                scope.f(scope.b, scope.q(scope.v + 1));

        // Start from the last 'removeCount' slots
        for (int i = Math.max(currentRoot, activeIndex - removeCount); i < activeIndex; i++) {
            Object value = scope.c[scope.g(i)];

            if (value instanceof RememberObserverHolder) {
                result.g((RememberObserverHolder) value);
            } else if (value instanceof ScopeUpdateRecord) {
                ((ScopeUpdateRecord) value).c();
            }
        }

        // The count and the range are checked only after the loop; a count larger than the group
        // was already clamped in the loop.
        if (removeCount <= 0) {
            StateCheckFailures.a("Check failed");
        }

        int group = scope.v;
        int slotsStart = scope.O(scope.b, scope.q(group));
        int removeStart = scope.f(scope.b, scope.q(group + 1)) - removeCount;
        if (removeStart < slotsStart) {
            StateCheckFailures.a("Check failed");
        }

        scope.K(removeStart, removeCount, group);

        int currentSlot = scope.i;
        // The cursor moves back by the count when it sits at or past the group start, so 16
        // becomes 14 with removeCount 2.
        if (currentSlot >= slotsStart) {
            scope.i = currentSlot - removeCount;
        }
    }

    public NodeRemover(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
