/*
 * Subclass of Unit with its own singleton, equal to Unit.INSTANCE through Unit.equals.
 */
package unnamed;

/**
 * Unit under the name some callers use.
 */
public final class UnitSingleton extends Unit {
    public static final UnitSingleton a = new UnitSingleton();

    private UnitSingleton() {
    }
}
