/*
 * Records change operations as int opcodes in ops, with object arguments handed to data, then
 * replays them in order onto a ChangeApplier. applyChanges walks ops with read index i and a
 * separate dataIndex. Each opcode must therefore consume exactly the int operands and data entries
 * its recorder method produced. Any failure is wrapped in ApplyException, and changeApplier.finish
 * runs in every case.
 */
package unnamed;

public final class OperationRecorder implements ListWriter {
    public final p02 data;
    public final Object root;

    public final IntOpList ops;

    public OperationRecorder(final Object obj) {
        this.root = obj;
        this.ops = new IntOpList();
        this.data = new p02();
    }

    public final void applyChanges(final ChangeApplier changeApplier, final AbstractRequestQueue requestQueue) {
        final IntOpList ops = this.ops;
        final int size = ops.size;
        final p02 released = new p02();
        final p02 data = this.data;
        // i always points just past the last int read from ops, so i - 1 is the failing position
        int i = 0;
        int dataIndex = 0;
        try {
            while (true) {
                try {
                    // At the end, dataIndex is checked against data.b, then ops.size is set to 0
                    // so the next recording starts fresh.
                    if (i >= size) {
                        if (dataIndex != data.b) {
                            CompositionErrorReporter.error("Applier operation size mismatch");
                        }
                        data.j();
                        ops.size = 0;
                        return;
                    }
                    // Each case reads its own operands with i++. For example, moveNodes(2, 5, 1)
                    // records 3, 2, 5, 1, and case 3 calls moveNodes(2, 5, 1).
                    switch (ops.get(i++)) {
                        case 0:
                            changeApplier.startGroup();
                            break;

                        case 1:
                            changeApplier.insertNode(data.b(dataIndex));
                            dataIndex++;
                            break;

                        case 2: {
                            final int a = ops.get(i++);
                            changeApplier.removeNodes(a, ops.get(i++));
                            break;
                        }
                        case 3: {
                            final int a2 = ops.get(i++);
                            final int a3 = ops.get(i++);
                            changeApplier.moveNodes(a2, a3, ops.get(i++));
                            break;
                        }
                        case 4:
                            changeApplier.endGroup();
                            break;

                        case 5:
                            changeApplier.updateNode(ops.get(i++), data.b(dataIndex));
                            dataIndex++;
                            break;

                        case 6: {
                            // Opcode 6 still consumes its int operand and one data entry;
                            // otherwise every later opcode and data read would be misaligned.
                            ops.get(i++);
                            final LayoutNodeImpl node = (LayoutNodeImpl) data.b(dataIndex);
                            dataIndex++;
                            break;
                        }
                        case 7: {
                            // The operation sits at dataIndex and the element at dataIndex + 1, so
                            // dataIndex advances by two.
                            final int next = dataIndex + 1;
                            final Object value = data.b(dataIndex);
                            CompositionTraceHelpers.g(2, value);
                            final BinaryOperation binaryOperation = (BinaryOperation) value;
                            dataIndex += 2;
                            changeApplier.setModifier(data.b(next), binaryOperation);
                            break;
                        }
                        case 8: {
                            // A NodeHolder is released only if requestQueue.f held it and removed
                            // it. current then goes to released, which is carried in any
                            // ApplyException.
                            final Object current = changeApplier.current;
                            if (current instanceof NodeHolder) {
                                final NodeHolder nodeHolder = (NodeHolder) current;
                                if (((SimpleArrayList) requestQueue.f).remove(nodeHolder)) {
                                    nodeHolder.release();
                                }
                            }
                            released.g(current);
                            changeApplier.clear();
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception ex) {
                    throw new ApplyException(data, released, ops, i - 1, ex);
                }
            }
        } finally {
            // Also runs after a partial replay that threw.
            changeApplier.finish();
        }
    }

    @Override
    public final void endGroup() {
        // Opcode 4 replays as the applier's endGroup in applyChanges.
        this.ops.push(4);
    }

    @Override
    public final void insertNode(final Object element) {
        this.ops.push(1);
        // Opcode 1 pairs with exactly one data entry, matching case 1's single dataIndex step.
        this.data.g(element);
    }

    @Override
    public final void moveNodes(final int n, final int n2, final int i) {
        final IntOpList ops = this.ops;
        ops.push(3);
        ops.push(n);
        ops.push(n2);
        ops.push(i);
    }

    @Override
    public final void removeNodes(final int n, final int i) {
        final IntOpList ops = this.ops;
        ops.push(2);
        ops.push(n);
        ops.push(i);
    }

    @Override
    public final void setModifier(final Object element, final BinaryOperation element2) {
        // The BinaryOperation must go to data before element, because case 7 reads and casts it
        // first.
        this.ops.push(7);
        final p02 data = this.data;
        data.g(element2);
        data.g(element);
    }

    @Override
    public final void startGroup() {
        this.ops.push(0);
    }

    @Override
    public final void updateKeyedNode(final int i, final Object element) {
        final IntOpList ops = this.ops;
        ops.push(6);
        ops.push(i);
        this.data.g(element);
    }

    @Override
    public final void updateNodeAt(final int i, final Object element) {
        final IntOpList ops = this.ops;
        ops.push(5);
        ops.push(i);
        this.data.g(element);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }
}
