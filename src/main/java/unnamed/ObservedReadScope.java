/*
 * Wraps the set of scopes still valid for an observed owner.
 */
package unnamed;

import java.util.Set;

/**
 * Scope of an owner whose reads are observed; b is the set of scopes still valid.
 */
public class ObservedReadScope {
    public final Set b;

    public ObservedReadScope(Set valid) {
        this.b = valid;
    }
}
