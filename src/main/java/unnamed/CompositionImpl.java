/*
 * Holds two ScopeSlotMap instances, created with the object and never replaced because both fields
 * are final.
 */
package unnamed;

/**
 * A composition with its observations: g maps the states read to the scopes that read them, t the
 * derived states to the scopes that depend on them.
 */
public class CompositionImpl implements Composition {
    public final ScopeSlotMap g = new ScopeSlotMap();
    public final ScopeSlotMap t = new ScopeSlotMap();
}
