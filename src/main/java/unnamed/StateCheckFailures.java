/*
 * Non-instantiable alias of Assertions that adds no members.
 */
package unnamed;

/** The failed state checks ({@link Assertions}) under their short name. */
public final class StateCheckFailures extends Assertions {
    private StateCheckFailures() {
    }
}
