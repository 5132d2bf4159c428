/*
 * Keeps the settings of a clickable area in an immutable element and the per-press state in its
 * Node. getSlot creates a node, and attach points an existing node at a newer element, so the node
 * always reads the latest flags and callbacks. Main-pass pointer events drive a small press cycle:
 * type 1 opens a press, type 2 closes it and runs onClick, and a state change while a press is
 * open dismisses it.
 */
package unnamed;

/**
 * Modifier element that makes a component clickable: a press and release on it runs onClick,
 * and the press is reported to the emitter as OpenEvent, then CloseEvent (released) or
 * DismissEvent (cancelled). A disabled element ignores presses.
 */
public final class ClickableElement extends ModifierElementBase {
    public final Emitter emitter;
    public final Object indication;
    public final boolean indicationSet;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Function0 onClick;

    public ClickableElement(Emitter emitter, Object indication, boolean indicationSet, boolean enabled,
                            InteractionSource interactionSource, Function0 onClick) {
        this.emitter = emitter;
        this.indication = indication;
        this.indicationSet = indicationSet;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
    }

    /** The node the element creates. */
    @Override
    public ModifierNodeBase getSlot() {
        Node node = new Node();
        attach(node);
        return node;
    }

    /** Gives an existing node this element's values. */
    @Override
    public void attach(ModifierNodeBase node) {
        ((Node) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClickableElement)) {
            return false;
        }
        ClickableElement o = (ClickableElement) other;
        // Compares the fields by identity, and indicationSet takes no part. Two elements built
        // with separate lambda instances for onClick are therefore never equal.
        return emitter == o.emitter && enabled == o.enabled && onClick == o.onClick
                && interactionSource == o.interactionSource && indication == o.indication;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal elements get equal hashes.
        return java.util.Objects.hash(emitter, enabled, onClick, interactionSource, indication);
    }

    /** The clickable node: follows the press of the first pointer through the Main pass. */
    public static final class Node extends ModifierNodeBase implements PointerInputNode {
        public ClickableElement element;
        /**
         * Holds the OpenEvent of the press in progress, or null; it is the node's only state
         * between events.
         */
        public OpenEvent press;

        @Override
        public void dispatchEvent(PointerEventData event, PointerPassType pass, long bounds) {
            // Other passes and a disabled element leave press untouched, so an open press stays
            // open if the element becomes disabled.
            if (pass != PointerPassType.Main || !element.enabled) {
                return;
            }
            // A second type-1 event while a press is open is ignored, so one press emits one
            // OpenEvent; a type-2 event with no open press does nothing.
            if (event.eventType == 1 && press == null) {
                press = new OpenEvent();
                emit(press);
            } else if (event.eventType == 2 && press != null) {
                press = null;
                // The release is emitted before onClick runs, so observers see the press end
                // first.
                emit(new CloseEvent());
                element.onClick.invoke();
            }
        }

        @Override
        public void onStateChanged() {
            // Only an open press is dismissed; with none open, a state change emits nothing.
            if (press != null) {
                press = null;
                emit(new DismissEvent());
            }
        }

        private void emit(StateEvent event) {
            // Without an emitter the events are dropped, but onClick still runs.
            if (element.emitter != null) {
                element.emitter.tryEmit(event);
            }
        }
    }
}
