/*
 * List operation that applies a pending fixup list to a slot table's scope and then attaches that
 * table at a target slot. execute reads three object arguments: the target key at 0, the slot
 * table at 1 and the fixup holder at 2. It applies the holder's primary state and marks the scope
 * valid or invalid by outcome. Only after a successful apply does it attach, inside a
 * startBatch/endBatch pair on the given scope.
 */
package unnamed;

public final class NodeFixupOperation extends ListOperationBase {
    /**
     * Zero int arguments, three object arguments and mask 1, matching the three nodeArgs slots
     * read in execute.
     */
    public static final NodeFixupOperation INSTANCE = new NodeFixupOperation(0, 3, 1);

    public NodeFixupOperation(int intCount, int objectCount, int mask) {
        super(intCount, objectCount, mask);
    }

    @Override
    public final void execute(NodeArgs nodeArgs, ListWriter listWriter, NodeScope nodeScope, RequestQueue requestQueue, NodeCallback nodeCallback) {
        CompositionSlotTable root = (CompositionSlotTable) nodeArgs.get(1);
        NodeKey targetSlot = (NodeKey) nodeArgs.get(0);
        DualStateHolder fixupList = (DualStateHolder) nodeArgs.get(2);
        NodeScope nc = root.getScope();

        try {
            // A holder is built only when a callback is given; otherwise apply receives null.
            ObjectHolder holder = nodeCallback != null ? new ObjectHolder(nodeCallback, nodeScope, (byte) 10) : null;

            if (!fixupList.secondaryState.hasPending()) {
                CompositionErrorReporter.warn("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }

            fixupList.primaryState.apply(listWriter, nc, requestQueue, holder);
        } catch (Throwable e) {
            // On any failure the scope is marked invalid and the throwable is rethrown, so the
            // attach steps below never run.
            nc.setValid(false);
            throw e;
        }

        // Marking valid, then attaching inside the batch, happens only after apply returned
        // normally.
        nc.setValid(true);
        nodeScope.startBatch();
        // The attach position is the slot table's own index of the target key.
        nodeScope.attach(root, root.indexOf(targetSlot));
        nodeScope.endBatch();
    }
}
