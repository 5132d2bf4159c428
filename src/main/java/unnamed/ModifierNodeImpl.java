/*
 * Forwards each placement callback to a function field.
 */
package unnamed;

/** Node that hands its layout node's coordinates to callback after each placement. */
public final class ModifierNodeImpl extends ModifierNodeBase implements GlobalPositionAwareModifierNode, BackgroundNode {
    public OneArgFunction callback;

    @Override
    public void K(Object coordinates) {
        // callback must be set before the first placement; otherwise this call throws
        // NullPointerException.
        callback.invoke(coordinates);
    }
}
