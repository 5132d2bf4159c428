/*
 * Two-argument function that casts both arguments to RecurrenceDateItem and returns the first
 * unchanged; the second is only cast, so a wrong type there still throws.
 */
package unnamed;

public final class FirstArgumentSelector extends AbstractLambda implements BinaryOperation {
    public static final FirstArgumentSelector INSTANCE = new FirstArgumentSelector();

    public FirstArgumentSelector() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((RecurrenceDateItem) obj, (RecurrenceDateItem) obj2);
    }

    public final RecurrenceDateItem invoke(RecurrenceDateItem v1, RecurrenceDateItem v2) {
        return v1;
    }
}
