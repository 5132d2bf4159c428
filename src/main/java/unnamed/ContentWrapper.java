/*
 * Captures the arguments of a slot render so that recomposition can repeat it: the constructor
 * binds them into content, and invoke replays that lambda with the composer it is given.
 */
package unnamed;

/**
 * Restart block of slot content: content renders the slot again (ViewHelperUtils.renderWithSlot)
 * with the stored arguments; invoke does so for a recomposition.
 */
public final class ContentWrapper implements BinaryOperation {
    public final ComposeSlot slot;
    public final Object slotContent;
    public final int key;
    public final Object slotBinder;
    public final int changed;
    public final ContentBlock content;

    public ContentWrapper(ComposeSlot slot, Object slotContent, int key, Object slotBinder, int changed) {
        this.slot = slot;
        this.slotContent = slotContent;
        this.key = key;
        this.slotBinder = slotBinder;
        this.changed = changed;
        this.content = (composer, flags) -> ViewHelperUtils.renderWithSlot(slot, slotContent, key, slotBinder, composer, flags);
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 is set on the stored flags before ChangeFlags.update turns them into the flags of
        // the replayed call.
        content.render((ComposeContext) composer, ChangeFlags.update(changed | 1));
        return UnitValue.INSTANCE;
    }
}
