/*
 * Serializable FactoryMap whose register method forwards a type name and builder to
 * registerExtendedFactory.
 */
package unnamed;

public final class FactoryRegistry extends FactoryMap {
    private static final long serialVersionUID = -3372324894953715583L;

    public void register(final String type, final FactoryBuilder builder) {
        super.registerExtendedFactory(type, builder);
    }
}
