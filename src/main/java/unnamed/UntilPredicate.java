/*
 * Filters recurrence dates against an inclusive upper bound; the Object overload casts and passes
 * the value to the typed check.
 */
package unnamed;

/**
 * Predicate that accepts values comparing less than or equal to the given bound.
 */
public final class UntilPredicate implements RecurrenceDatePredicate {

    private static final long serialVersionUID = -130394842437801858L;

    public UntilPredicate(final RecurrenceDateItem until) {
        super();
        this.until = until;
    }

    public boolean apply(final RecurrenceDateItem date) {
        // Equal dates pass because the test is <= 0, and the argument must be a DateFields or the
        // cast throws.
        return ((DateFields) date).compareTo(until) <= 0;
    }

    final RecurrenceDateItem until;

    @Override
    public String toString() {
        return "UntilCondition:" + until;
    }

    @Override
    public boolean apply(Object o) {
        return apply((RecurrenceDateItem) o);
    }
}
