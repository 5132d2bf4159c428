/*
 * Both constructors pass straight to RecurrenceRule: one takes a rule string, the other a
 * frequency and a count.
 */
package unnamed;

/**
 * Recurrence rule type of the RRULE property; the same as RecurrenceRule.
 */
public class Recur extends RecurrenceRule {
    private static final long serialVersionUID = 1L;

    public Recur(String value) {
        super(value);
    }

    public Recur(String frequency, int count) {
        super(frequency, count);
    }
}
