/*
 * Function2-style block that opens a replace group under key, reports slot and binder to the
 * composer's change tracking, closes the group and returns UnitValue.INSTANCE without reading its
 * second argument.
 */
package unnamed;

/**
 * Content of a slot: a group keyed by key in which the slot and its binder are recorded, so a
 * change of either is seen on recomposition.
 */
public final class SlotContentBlock implements BinaryOperation {
    public final int key;
    public final ComposeSlot slot;
    public final Object binder;

    public SlotContentBlock(int key, ComposeSlot slot, Object binder) {
        this.key = key;
        this.slot = slot;
        this.binder = binder;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(key);
        composerImpl.changed(slot);
        composerImpl.changed(binder);
        // endGroup must follow startReplaceGroup within the same call, keeping the composer's
        // group nesting balanced.
        composerImpl.endGroup(false);
        return UnitValue.INSTANCE;
    }
}
