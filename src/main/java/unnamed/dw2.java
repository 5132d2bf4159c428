package unnamed;

import java.util.Set;

/**
 * Scope of an owner whose reads are observed; b is the set of scopes still valid.
 */
public class dw2 {
    public final Set b;

    public dw2(Set valid) {
        this.b = valid;
    }
}
