/*
 * Only narrows the constructor, so the source must be a TagWrapper.
 */
package unnamed;

/**
 * A kept value of a SettingsHelper factory, read with provide(). See CachedFactory.
 */
public final class CachedTagProvider extends CachedFactory {
    public CachedTagProvider(TagWrapper source) {
        super(source);
    }
}
