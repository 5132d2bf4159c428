/*
 * Keeps the tag string taken from a PlayCoreLogger when constructed.
 */
package unnamed;

public final class AppIdHolder {
    public final String patch;

    public AppIdHolder(PlayCoreLogger playCoreLogger) {
        this.patch = playCoreLogger.tag;
    }
}
