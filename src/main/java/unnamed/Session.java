package unnamed;

/**
 * A session that stays active until its holder ends it.
 */
public final class Session {
    /** Cleared when the session ends, so other holders of it see that it is over. */
    public volatile boolean active = true;
}
