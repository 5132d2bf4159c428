/*
 * A calendar CATEGORIES property whose value is a ResourceList. The string form is the list's
 * toString, and setting a string replaces the whole list with a new one built from that text.
 */
package unnamed;

public class CategoriesProperty extends CalendarProperty {

    private static final long serialVersionUID = -7769987073466681634L;

    /**
     * Constructors that take a ResourceList store the caller's object itself, so later changes to
     * that list show up in getValue.
     */
    private ResourceList categories;

    public CategoriesProperty() {
        super("CATEGORIES", PropertyScribeIndex.getInstance());
        categories = new ResourceList();
    }

    /**
     * Returns the live list rather than a copy, so edits to it change this property.
     */
    public final ResourceList getCategories() {
        return categories;
    }

    @Override
    public final String getValue() {
        return this.getCategories().toString();
    }

    @Override
    public final void setValue(String value) {
        this.categories = new ResourceList(value);
    }

    /**
     * Checks only that the LANGUAGE parameter occurs at most once; the categories themselves are
     * not examined.
     */
    @Override
    public final void validate() throws ValidationException {
        ParameterValidator validator = ParameterValidator.getInstance();
        validator.assertOneOrLess("LANGUAGE", getParameters());
    }

    public CategoriesProperty(final String value) {
        super("CATEGORIES", PropertyScribeIndex.getInstance());
        setValue(value);
    }

    public CategoriesProperty(final ParameterList parameters, final String value) {
        super("CATEGORIES", parameters, PropertyScribeIndex.getInstance());
        setValue(value);
    }

    public CategoriesProperty(final ResourceList value) {
        super("CATEGORIES", PropertyScribeIndex.getInstance());
        this.categories = value;
    }

    public CategoriesProperty(final ParameterList parameters, final ResourceList value) {
        super("CATEGORIES", parameters, PropertyScribeIndex.getInstance());
        this.categories = value;
    }

}
