/*
 * The receiver, owner, name, signature and flags go straight to CallableRef. Subclasses supply
 * only set, while the reflective accessors always throw UnsupportedOperationException.
 */
package unnamed;

/**
 * Reference to a mutable property. Its getter and setter objects need full reflection, which this
 * app does not ship, so asking for them fails.
 */
public abstract class MutablePropertyRef extends CallableRef implements PropertyRef {
    public MutablePropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /**
     * Writing works without reflection, because each subclass implements it directly.
     */
    public abstract void set(Object receiver, Object value);

    public Object getGetter() {
        throw new UnsupportedOperationException("Kotlin reflection is not available: getter of " + name);
    }

    public Object getMutableSetter() {
        throw new UnsupportedOperationException("Kotlin reflection is not available: setter of " + name);
    }

    @Override
    public String toString() {
        // toString needs no reflection, so it still works and carries the same notice.
        return "property " + name + " (Kotlin reflection is not available)";
    }
}
