/*
 * Only a second name; the private constructor means no instances of it exist.
 */
package unnamed;

/** The empty read-only map under its short name (its INSTANCE is {@link EmptyMap#INSTANCE}). */
public final class EmptyMapHolder extends EmptyMap {
    private EmptyMapHolder() {
    }
}
