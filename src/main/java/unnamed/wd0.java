package unnamed;

/**
 * AggregatingModifierNode under its short name: z is the first delegate, and the delegates are
 * linked through f.
 */
public class wd0 extends AggregatingModifierNode {
    public sx1 z;

    @Override
    protected void onDelegatesChanged() {
        z = child;
    }
}
