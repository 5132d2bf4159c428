/*
 * Mutable property reference built from an owner class, a name and a signature, with the receiver
 * either unbound or given by the caller.
 */
package unnamed;

public class MutablePropertyRefImpl extends MutablePropertyRef {

    public MutablePropertyRefImpl(DeclarationContainer owner, String name, String signature) {
        // The last argument is 1 when the owner is not a ClassRef and 0 when it is; the owner must
        // also be a FragmentClassProvider or the cast throws.
        super(
                CallableRef.NO_RECEIVER,
                ((FragmentClassProvider) owner).getJavaClass(),
                name,
                signature,
                !(owner instanceof ClassRef) ? 1 : 0
        );
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }

    @Override
    public void set(Object receiver, Object value) {
        getMutableSetter();
        throw null;
    }

    public MutablePropertyRefImpl(Class owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    public MutablePropertyRefImpl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
