/*
 * Shared corner constants: two radii as float values, and a default corner flag that the static
 * initializer sets to CornerFull.
 */
package unnamed;

public abstract class CornerDefaults
{
	public static final float LARGE_CORNER_RADIUS = 24.0F;
	public static final float SMALL_CORNER_RADIUS = 8.0F;
	public static final Flags DEFAULT_CORNER;

	static
	{
		Flags corner = Flags.CornerFull;
		DEFAULT_CORNER = corner;
	}
}
