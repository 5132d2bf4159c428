package unnamed;

public class RecurrenceRuleProperty
        extends PropertyBase
        {

    private static final long serialVersionUID = -9188265089143001164L;
    private Recur recur;
    
    
    public RecurrenceRuleProperty() {
        super("RRULE", RRulePropertyFactory.getInstance());
        // Without arguments, the rule defaults to a Recur built from "DAILY" and 1.
        recur = new Recur("DAILY",1);
        
    }
    public RecurrenceRuleProperty(String s) {
        super("RRULE", RRulePropertyFactory.getInstance());
        // String constructors parse through setValue, so the text is kept only as a Recur.
        setValue(s);
    }

    public RecurrenceRuleProperty(PropertyParameterList params, String s) {
        super("RRULE", params, RRulePropertyFactory.getInstance());
        setValue(s);
    }
    
    public RecurrenceRuleProperty(Recur recur)
    {
        super("RRULE", RRulePropertyFactory.getInstance());
        this.recur = recur;
    }
    
    public RecurrenceRuleProperty(PropertyParameterList params, Recur recur)
    {
        super("RRULE", params, RRulePropertyFactory.getInstance());
        this.recur = recur;
    }

    public final void validate()
    {
    
    }
    
    public final String getValue()
    {
        // The value is rebuilt from the Recur on each call, not returned as the string given to
        // setValue.
        return getRecur().toString();
    }
    
    public final void setValue(final String s)
    {
        recur = new Recur(s);
     }
    
    public final Recur getRecur()
    {
        return (Recur) recur;
    }

}
