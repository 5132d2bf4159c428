/*
 * One-argument lambda that answers true for any TimedStateNode passed to it.
 */
package unnamed;

public final class HoverIconPredicate extends AbstractLambda implements LambdaFunction1 {
    final ObjectRef $hoverIconModifierNode;

    public HoverIconPredicate(ObjectRef $hoverIconModifierNode) {
        super(1);
        this.$hoverIconModifierNode = $hoverIconModifierNode;
    }

    @Override
    public Object invoke(Object node) {
        // The generic entry casts its argument, so a non-TimedStateNode argument throws
        // ClassCastException.
        return invoke((TimedStateNode) node);
    }

    // Accepts every node
    public final Boolean invoke(TimedStateNode it) {
        return true;
    }
}
