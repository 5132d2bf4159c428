/*
 * Single-method interface, so a lambda can serve as a policy, as MutationPolicies shows.
 */
package unnamed;

/**
 * Decides whether a new value of a state counts as a change.
 */
public interface MutationPolicy {
    boolean equivalent(Object a, Object b);
}
