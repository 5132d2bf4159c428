/*
 * Only passes the description up; it has no state or methods of its own.
 */
package unnamed;

/**
 * The named matcher under the name the bit-set matcher uses; it adds nothing to NamedCharMatcher.
 */
public abstract class NamedMatcher extends NamedCharMatcher {
    public NamedMatcher(String description) {
        super(description);
    }
}
