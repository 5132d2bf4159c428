/*
 * Keeps one shared PlayCoreLogger for the extractor loop, created when the class loads.
 */
package unnamed;

/** Holds the log of the asset-pack extractor loop. */
public final class DatabaseSettingsCreator {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ExtractorLooper", (byte) 11);

    private DatabaseSettingsCreator() {
    }
}
