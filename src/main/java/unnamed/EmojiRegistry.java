/*
 * Adds the process-wide lookup to EmojiManager: get returns the EmojiSupport instance, or throws
 * when none has been set up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * {@link EmojiManager} under the names the text views use: initLock and initCallbacks are its lock
 * and pendingList.
 */
public class EmojiRegistry extends EmojiManager {
    /**
     * Aliases, not copies: these refer to the same lock and list objects as the inherited fields.
     */
    public final ReentrantReadWriteLock initLock = lock;
    public final ArrayList initCallbacks = pendingList;

    public EmojiRegistry(EmojiMetadataLoader metadataLoader) {
        super(metadataLoader);
    }

    /** The emoji support of the process; it must have been set up (EmojiSupport.isConfigured). */
    public static EmojiRegistry get() {
        EmojiSupport instance = EmojiSupport.instance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }
}
