/*
 * Models a DURATION calendar property that keeps its value as a DurationValue. The string
 * constructor and setValue parse text into that value, and getValue prints it back with toString.
 * The Date constructor derives the value from a start and an end. Every constructor passes the
 * same property name and the shared PropertyScribeIndex instance to the superclass.
 */
package unnamed;

import java.util.Date;

public class DurationProperty extends CalendarProperty {
    private static final long serialVersionUID = 9144969653829796798L;
    /**
     * Stays null after the no-argument constructor until a setter runs, and getValue then throws
     * NullPointerException.
     */
    private DurationValue duration;

    public DurationProperty() {
        super("DURATION", PropertyScribeIndex.getInstance());
    }

    public DurationProperty(ParameterList parameterList, String aValue) {
        super("DURATION", parameterList, PropertyScribeIndex.getInstance());
        setValue(aValue);
    }

    public DurationProperty(DurationValue duration) {
        super("DURATION", PropertyScribeIndex.getInstance());
        this.duration = duration;
    }

    public DurationProperty(Date start, Date end) {
        super("DURATION", PropertyScribeIndex.getInstance());
        setDuration(new DurationValue(start, end));
    }

    public DurationProperty(ParameterList parameterList, DurationValue aDuration) {
        super("DURATION", parameterList, PropertyScribeIndex.getInstance());
        setDuration(aDuration);
    }

    public final DurationValue getDuration() {
        return this.duration;
    }

    @Override
    public final String getValue() {
        return this.duration.toString();
    }

    public final void setDuration(DurationValue aDuration) {
        this.duration = aDuration;
    }

    @Override
    public final void setValue(String aValue) {
        this.duration = new DurationValue(aValue);
    }

    @Override
    public final void validate() {
    }
}
