/*
 * Calendar property named NAME that holds a single text value. Each constructor passes that name
 * and the shared PropertyScribeIndex instance to the superclass, and validate accepts any value,
 * null included.
 */
package unnamed;

public class NamedValueAction extends CalendarProperty implements TextValued
{
	private String value;

	public NamedValueAction() { super("NAME", PropertyScribeIndex.getInstance()); }

	public NamedValueAction(ParameterList parameterList, String value) { super("NAME", parameterList, PropertyScribeIndex.getInstance()); this.setValue(value); }

	public NamedValueAction(String value) { super("NAME", PropertyScribeIndex.getInstance()); this.setValue(value); }

	@Override
	public final void validate() {}

	private static final long serialVersionUID = -6930099834219160086L;

	@Override
	public final String getValue() { return this.value; }

	@Override
	public final void setValue(String value) { this.value = value; }
}
