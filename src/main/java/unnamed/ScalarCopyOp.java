/*
 * Stores its single object argument as the local scope's value and leaves the output list and
 * callback untouched.
 */
package unnamed;

public final class ScalarCopyOp extends ListOperationBase {

    public static final ScalarCopyOp INSTANCE = new ScalarCopyOp(0, 1, 1);

    public ScalarCopyOp(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }

    @Override
    public final void apply(NodeArgs in, ListWriter out, NodeScope local, RequestQueue requestQueue, NodeCallback callback) {
        local.setValue(in.get(0));
    }

}
