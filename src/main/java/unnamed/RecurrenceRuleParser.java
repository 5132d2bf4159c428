/*
 * Parses an RRULE value into a RecurrenceRule and wraps it in a RecurrenceIterable, rejecting
 * values that have no FREQ part.
 */
package unnamed;

/**
 * Reads an RRULE value (such as FREQ=MONTHLY;BYDAY=2TU;COUNT=10) into a RecurrenceIterable.
 */
public class RecurrenceRuleParser {
    /**
     * Parameters are accepted for the property's sake and not used by the rule. Throws
     * IllegalArgumentException when the value has no FREQ part.
     */
    public RecurrenceIterable parse(String value, CaseInsensitiveMultiMap parameters, RuleParseSettings settings) {
        RecurrenceRule rule = new RecurrenceRule(value);
        // FREQ is the only part checked here. "COUNT=5" alone fails, while a FREQ with any value
        // passes.
        if (rule.get("FREQ") == null) {
            throw new IllegalArgumentException("Recurrence rule without FREQ: " + value);
        }
        return new RecurrenceIterable(rule);
    }
}
