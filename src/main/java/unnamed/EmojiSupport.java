/*
 * Holds the single process-wide emoji manager in instance, which is volatile so a value set on one
 * thread is seen by the others.
 */
package unnamed;

/**
 * The process-wide {@link EmojiManager}, set up once with the loader of the emoji font.
 */
public final class EmojiSupport extends EmojiRegistry {
    public static volatile EmojiSupport instance;

    public EmojiSupport(EmojiMetadataLoader metadataLoader) {
        super(metadataLoader);
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    /**
     * Throws, as EmojiRegistry.get does, while instance is unset.
     */
    public static EmojiSupport getInstance() {
        return (EmojiSupport) get();
    }
}
