/*
 * Keeps an element's state in public fields. update overwrites all of them and sets isSetUp, while
 * refresh asks StrategyBase to invalidate the node.
 */
package unnamed;

/**
 * Node of a NodeUpdater element: update takes the element's attributes, flags and target, and
 * refresh redraws the node (both passes run on first application).
 */
public class UpdaterNode extends ModifierNode {
    public Emitter attributes;
    public TargetFunction target;
    public Object indication;
    public Object role;
    public boolean enabled;
    public boolean focusable;
    public boolean isSetUp;

    public UpdaterNode(TargetFunction target, Emitter attributes) {
        this.target = target;
        this.attributes = attributes;
    }

    public void update(Emitter attributes, Object indication, boolean focusable, boolean enabled, Object role, TargetFunction target) {
        this.attributes = attributes;
        this.indication = indication;
        this.focusable = focusable;
        this.enabled = enabled;
        this.role = role;
        this.target = target;
        // isSetUp is false after construction and becomes true at the first update; nothing here
        // resets it.
        this.isSetUp = true;
    }

    public void refresh(boolean draw) {
        // draw is not read, so every call invalidates the same way.
        StrategyBase.invalidate(this);
    }
}
