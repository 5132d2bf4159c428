/*
 * Models an RSVP parameter holding a Boolean, with shared TRUE and FALSE instances, and prints the
 * value as upper-case text.
 */
package unnamed;

public class RsvpParameter extends PropertyParameter {
   public static final RsvpParameter TRUE;
   public static final RsvpParameter FALSE;
   private static final String VALUE_TRUE = "TRUE";
   private static final String VALUE_FALSE = "FALSE";
   private static final long serialVersionUID = -5381653882942018012L;
   private Boolean rsvp;

   static {
      TRUE = new RsvpParameter("TRUE");
      FALSE = new RsvpParameter("FALSE");
   }

   public RsvpParameter(Boolean rsvp) {
      super("RSVP", FactoryMap.getInstance());
      this.rsvp = rsvp;
   }

   /**
    * Boolean.valueOf is true only for "true" in any letter case; "yes" or null give false, so
    * getValue then returns "FALSE".
    */
   public RsvpParameter(String value) {
      this(Boolean.valueOf(value));
   }

   public final Boolean getRsvp() {
      return this.rsvp;
   }

   @Override
   public final String getValue() {
      return this.getRsvp().toString().toUpperCase();
   }
}
