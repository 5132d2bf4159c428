/*
 * Adds nothing; the private constructor means no instance can be made.
 */
package unnamed;

/** The failed argument checks ({@link IllegalArgumentThrower}) under their short name. */
public final class ArgumentCheckFailures extends IllegalArgumentThrower {
    private ArgumentCheckFailures() {
    }
}
