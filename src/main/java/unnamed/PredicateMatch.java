/*
 * Holds a value that has passed every check so far. filter returns this same object while the
 * predicate accepts the value, and otherwise switches to a FilteredValue that carries the message
 * and both rules.
 */
package unnamed;

/**
 * A value that satisfied the present validation condition.
 */
public final class PredicateMatch extends ChangedFlags {

    public final Object value;
    public final ParseMode rule;
    public final BoundsProvider fallbackRule;

    public PredicateMatch(Object value, ParseMode rule, BoundsProvider fallbackRule) {
        this.value = value;
        this.rule = rule;
        this.fallbackRule = fallbackRule;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ChangedFlags filter(String message, UnaryFunction predicate) {
        // The predicate's result is unboxed to boolean, so it must return a Boolean; a null result
        // throws NullPointerException.
        if ((boolean) predicate.invoke(value)) {
            return this;
        } else {
            return new FilteredValue(value, message, fallbackRule, rule);
        }
    }
}
