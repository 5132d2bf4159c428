/*
 * Single function class switched on kind. Only kind 7 does work, delegating to the owner's a; its
 * casts throw ClassCastException on a wrong owner or argument type.
 */
package unnamed;

/**
 * One-argument function of its owner. Kind 7 resolves a font request on the owning resolver;
 * every other kind returns its argument.
 */
public final class KeyExtractor implements Function1 {
    public final Object owner;
    public final byte kind;

    public KeyExtractor(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return kind == 7 ? ((FontFamilyResolverImpl) owner).a((TypefaceRequest) arg) : arg;
    }
}
