/*
 * The iCalendar RESOURCES property, held as a ResourceList that the string form is parsed into and
 * printed back from. Validation allows at most one ALTREP and one LANGUAGE parameter.
 */
package unnamed;

public class ResourcesProperty extends CalendarProperty {

   private static final long serialVersionUID = -848562477226746807L;
   private ResourceList resources;

   public ResourcesProperty(ParameterList parameters, String value) {
      super("RESOURCES", parameters, PropertyScribeIndex.getInstance());
      // The string goes through setValue, so it is parsed into a new ResourceList during
      // construction.
      this.setValue(value);
   }

   public ResourcesProperty(ResourceList resources) {
      super("RESOURCES", PropertyScribeIndex.getInstance());
      this.resources = resources;
   }

   public ResourcesProperty(ParameterList parameters, ResourceList resources) {
      super("RESOURCES", parameters, PropertyScribeIndex.getInstance());
      this.resources = resources;
   }

   public ResourcesProperty() {
      super("RESOURCES", PropertyScribeIndex.getInstance());
      this.resources = new ResourceList();
   }

   public final ResourceList getResources() {
      return this.resources;
   }

   @Override
   public final String getValue() {
      // The text is whatever ResourceList.toString produces. A null list passed to a constructor
      // makes this call throw NullPointerException.
      return this.getResources().toString();
   }

   @Override
   public final void setValue(String value) {
      this.resources = new ResourceList(value);
   }

   @Override
   public final void validate() throws ValidationException {
      ParameterValidator.getInstance().assertOneOrLess("ALTREP", this.getParameters());
      ParameterValidator.getInstance().assertOneOrLess("LANGUAGE", this.getParameters());
   }
}
