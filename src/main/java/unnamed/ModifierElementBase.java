/*
 * Both default chains end at a fixed point: creation ends in getSlot, which throws, and updating
 * ends in attach, which does nothing. The two static helpers only forward to the ComposerImpl they
 * are given and use no element state.
 */
package unnamed;

/**
 * A modifier element that makes and updates one modifier node. Subclasses make the node under
 * one of the names create, createNode or getSlot, and update it under one of update, applyTo or
 * attach; each name here falls through to the next, so overriding any one of them is enough.
 */
public abstract class ModifierElementBase implements StateHolder, ChildItem {
    public ModifierNodeBase create() {
        return createNode();
    }

    public ModifierNodeBase createNode() {
        return getSlot();
    }

    public ModifierNodeBase getSlot() {
        // Reached only when none of create, createNode and getSlot is overridden. The message
        // names the concrete class, showing which element has no node factory.
        throw new IllegalStateException(getClass().getName() + " makes no node");
    }

    public void update(ModifierNodeBase node) {
        applyTo(node);
    }

    public void applyTo(ModifierNodeBase node) {
        // A ModifierNode goes to the more specific overload, which by default also lands in
        // attach. Both branches therefore end in attach unless an override intervenes.
        if (node instanceof ModifierNode) {
            applyTo((ModifierNode) node);
        } else {
            attach(node);
        }
    }

    public void applyTo(ModifierNode node) {
        attach(node);
    }

    /** Gives node this element's values; an element without values has nothing to give. */
    public void attach(ModifierNodeBase node) {
    }

    /** Sets value on the composer's current node through setter (for NodeUpdater's callers). */
    public static void setValue(ComposerImpl composer, BinaryOperation setter, Object value) {
        // Static, so callers without an element instance can use it; it only forwards to
        // composer.apply.
        composer.apply(value, setter);
    }

    /** Runs block on the composer's current node when it is reused. */
    public static void runUpdate(ComposerImpl composer, OneArgFunction block) {
        composer.update(block);
    }
}
