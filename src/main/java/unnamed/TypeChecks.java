package unnamed;

/**
 * TODO
 */
public final class TypeChecks {
    private TypeChecks() {
    }
}
