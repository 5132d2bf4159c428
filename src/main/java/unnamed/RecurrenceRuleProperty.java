package unnamed;

public class RecurrenceRuleProperty
        extends PropertyBase
        {

    private static final long serialVersionUID = -9188265089143001164L;
    private sl2 recur;
    
    
    public RecurrenceRuleProperty() {
        super("RRULE", wi2.getInstance());
        // Without arguments, the rule defaults to an sl2 built from "DAILY" and 1.
        recur = new sl2("DAILY",1);
        
    }
    public RecurrenceRuleProperty(String s) {
        super("RRULE", wi2.getInstance());
        // String constructors parse through setValue, so the text is kept only as an sl2.
        setValue(s);
    }

    public RecurrenceRuleProperty(ec2 params, String s) {
        super("RRULE", params, wi2.getInstance());
        setValue(s);
    }
    
    public RecurrenceRuleProperty(sl2 recur)
    {
        super("RRULE", wi2.getInstance());
        this.recur = recur;
    }
    
    public RecurrenceRuleProperty(ec2 params, sl2 recur)
    {
        super("RRULE", params, wi2.getInstance());
        this.recur = recur;
    }

    public final void validate()
    {
    
    }
    
    public final String getValue()
    {
        // The value is rebuilt from the sl2 on each call, not returned as the string given to
        // setValue.
        return getRecur().toString();
    }
    
    public final void setValue(final String s)
    {
        recur = new sl2(s);
     }
    
    public final sl2 getRecur()
    {
        return (sl2) recur;
    }

}
