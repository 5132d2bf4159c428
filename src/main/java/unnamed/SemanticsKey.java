/*
 * Names a semantics property. equals is not overridden, so two keys with the same name stay
 * distinct in maps.
 */
package unnamed;

/**
 * Key of one semantics property (focused, shape, ...). Keys compare by identity, so each property
 * has exactly one key object, kept in SemanticsKeys.
 */
public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SemanticsKey: " + name;
    }
}
