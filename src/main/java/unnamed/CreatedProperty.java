/*
 * Builds CREATED calendar properties from nothing, a text value or a date value, optionally with a
 * parameter list, and every constructor uses PropertyScribeIndex.getInstance().
 */
package unnamed;

/**
 * Defines an iCalendar CREATED property. Date values are stored in UTC.
 */
public class CreatedProperty extends UtcDateProperty {

    private static final long serialVersionUID = -8658935097721652961L;

    /**
     * Default Constructor
     */
    public CreatedProperty() {
        super("CREATED", PropertyScribeIndex.getInstance());
    }


    public CreatedProperty(PropertyParameterList parameterList, String value){
        super("CREATED", parameterList,  PropertyScribeIndex.getInstance());
        setValue(value);
    }

    public CreatedProperty(String value){
        super("CREATED", PropertyScribeIndex.getInstance());
        setValue(value);
    }
    public CreatedProperty(PropertyParameterList parameterList, DateValue dateValue){
        super("CREATED", parameterList, PropertyScribeIndex.getInstance());
        // setUtc(true) changes the caller's own DateValue before it is stored, so that object
        // stays UTC for anyone else holding it.
        dateValue.setUtc(true);
        this.setDate(dateValue);
    }
    public CreatedProperty(DateValue dateValue){
        super("CREATED", PropertyScribeIndex.getInstance());
        dateValue.setUtc(true);
        this.setDate(dateValue);
    }
}
