/*
 * One-method interface whose test returns a boolean on each call and takes no argument.
 */
package unnamed;

/**
 * Condition that is checked on demand.
 */
public interface Acceptor {
    boolean test();
}
