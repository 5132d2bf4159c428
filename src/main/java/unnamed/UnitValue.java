/*
 * The private constructor leaves INSTANCE as the only object of this class, and it still equals
 * Unit.INSTANCE.
 */
package unnamed;

/**
 * Unit under the name some callers use; VALUE and INSTANCE are the same object.
 */
public final class UnitValue extends Unit {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue VALUE = INSTANCE;

    private UnitValue() {
    }
}
