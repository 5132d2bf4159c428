/*
 * Supplies a fixed boolean, boxed as a Boolean on every getValue call.
 */
package unnamed;

public final class ConstantValue implements ValueProvider
{
	public final boolean value;

	public ConstantValue(boolean value)
	{
		this.value = value;
	}

	@Override
	public final Object getValue()
	{
		return Boolean.valueOf(value);
	}
}
