/*
 * Copies each element of the list argument into the output, with element i going to position index
 * + i, and reports each write through notifyChanged right after set. An empty list writes nothing.
 */
package unnamed;

import java.util.List;

public final class ListValuesCopyOp extends ListOperationBase {

    public static final ListValuesCopyOp INSTANCE = new ListValuesCopyOp(0, 2, 1);

    public ListValuesCopyOp(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }

    @Override
    public final void apply(NodeArgs in, ListWriter out, NodeScope local, RequestQueue requestQueue,
                      NodeCallback callback) {
        int index = ((IndexHolder) in.get(0)).index;
        List<?> values = (List<?>) in.get(1);

        for (int i = 0, l = values.size(); i < l; i++) {
            Object value = values.get(i);
            out.set(index + i, value);
            out.notifyChanged(index + i, value);
        }
    }
}
