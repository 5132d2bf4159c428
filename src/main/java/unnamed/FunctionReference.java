/*
 * Represents a function reference whose identity is its owner, name, signature, arity and
 * receiver. The first constructor passes NO_RECEIVER, so for an unbound reference the receiver
 * that equals compares is that constant. equals and hashCode stay consistent because every field
 * that is hashed is also compared. Arity and receiver are compared but not hashed.
 */
package unnamed;

/**
 * Reference to a function, optionally bound to a receiver; equal to another reference to the same
 * member on the same receiver.
 */
public abstract class FunctionReference extends CallableRef implements ArityFunction {
    private final int arity;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FunctionReference)) {
            return false;
        }
        FunctionReference that = (FunctionReference) other;
        return name.equals(that.name) && signature.equals(that.signature) && arity == that.arity
                && ValueUtils.areEqual(receiver, that.receiver) && ValueUtils.areEqual(owner, that.owner);
    }

    @Override
    public int hashCode() {
        // With a null owner the first term is 0, giving name.hashCode() * 31 +
        // signature.hashCode().
        return ((owner == null ? 0 : owner.hashCode() * 31) + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        // The name "<init>" marks a constructor reference; any other name prints as "function"
        // followed by the name.
        return "<init>".equals(name) ? "constructor (Kotlin reflection is not available)"
                : "function " + name + " (Kotlin reflection is not available)";
    }
}
