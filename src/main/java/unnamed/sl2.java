package unnamed;

/**
 * Recurrence rule type of the RRULE property; the same as RecurrenceRule.
 */
public class sl2 extends RecurrenceRule {
    private static final long serialVersionUID = 1L;

    public sl2(String value) {
        super(value);
    }

    public sl2(String frequency, int count) {
        super(frequency, count);
    }
}
