/*
 * Adds no behaviour. Both constructors pass arity, owner class, name, signature and flags
 * unchanged to FunctionReference.
 */
package unnamed;

/**
 * FunctionReference under the name some callers use.
 */
public abstract class NamedFunctionReference extends FunctionReference {
    public NamedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Variant that also binds a receiver object and passes it up with the rest.
     */
    public NamedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
