package unnamed;

/**
 * FunctionReference2 under the name some callers use.
 */
public abstract class pw0 extends FunctionReference2 {
    public pw0(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public pw0(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
