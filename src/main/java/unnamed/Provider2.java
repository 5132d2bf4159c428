package unnamed;

/**
 * A kept value of a SettingsHelper factory, read with provide(). See CachedFactory.
 */
public final class Provider2 extends CachedFactory {
    public Provider2(TagWrapper source) {
        super(source);
    }
}
