package unnamed;

public final class FirstArgumentSelector extends AbstractLambda implements BinaryOperation {
    public static final FirstArgumentSelector INSTANCE = new FirstArgumentSelector();

    public FirstArgumentSelector() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Item2) obj, (Item2) obj2);
    }

    /**
     * Ignores v2 and always returns the first argument, even when it is null.
     */
    public final Item2 invoke(Item2 v1, Item2 v2) {
        return v1;
    }
}
