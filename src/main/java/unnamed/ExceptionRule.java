/*
 * Holds an EXRULE calendar property as a RecurrenceRule. setValue parses text into a new rule,
 * getValue renders the current rule with toString, and each constructor passes the EXRULE name and
 * the shared PropertyScribeIndex instance to CalendarProperty.
 */
package unnamed;

public class ExceptionRule extends CalendarProperty {

    private static final long serialVersionUID = -9171193801247139294L;

    private RecurrenceRule recur;

    public final RecurrenceRule getRecur() {
        return this.recur;
    }

    @Override
    public final String getValue() {
        // Throws NullPointerException if recur was set to null through setRecur or a
        // RecurrenceRule constructor.
        return getRecur().toString();
    }

    public final void setRecur(final RecurrenceRule recurrenceRule) {
        this.recur = recurrenceRule;
    }

    @Override
    public final void setValue(final String value) {
        this.recur = new RecurrenceRule(value);
    }

    @Override
    public final void validate() {
    }

    public ExceptionRule(final PropertyParameterList list, final String recur) {
        super("EXRULE", list, PropertyScribeIndex.getInstance());
        this.setValue(recur);
    }

    public ExceptionRule() {
        super("EXRULE", PropertyScribeIndex.getInstance());
        // The no-argument form starts from a rule built with DAILY and 1, so getValue always has a
        // rule to render.
        this.recur = new RecurrenceRule("DAILY", 1);
    }

    public ExceptionRule(final RecurrenceRule recur) {
        super("EXRULE", PropertyScribeIndex.getInstance());
        this.recur = recur;
    }

    public ExceptionRule(final PropertyParameterList list, final RecurrenceRule recur) {
        super("EXRULE", list, PropertyScribeIndex.getInstance());
        this.recur = recur;
    }
}
