/*
 * Holds the emoji manager together with the tracker and node the load fills in; both of those
 * fields are mutable.
 */
package unnamed;

/**
 * What the emoji support has loaded: the metadata repository (tracker) and the text processor
 * made from it (node); both null until the load succeeds.
 */
public final class LoadState {
    public final EmojiManager emojiCompat;
    public AnalyticsTracker tracker;
    public MailEventNode node;

    public LoadState(EmojiManager emojiCompat) {
        this.emojiCompat = emojiCompat;
    }
}
