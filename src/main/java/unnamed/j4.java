/*
 * Adds only constructors, which pass arity, owner, name, signature and flags straight to
 * FunctionReference, with or without a bound receiver.
 */
package unnamed;

/**
 * FunctionReference under the name some callers use.
 */
public abstract class j4 extends FunctionReference {
    public j4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public j4(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
