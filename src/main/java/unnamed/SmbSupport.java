/*
 * Copies every system property whose name begins with jcifs. into SystemProperties.properties,
 * once per process.
 */
package unnamed;

/** One-time setup of the SMB client: copies the jcifs.* system properties into its settings. */
public final class SmbSupport {
    private static boolean done;

    private SmbSupport() {
    }

    public static synchronized void init() {
        // done is set before copying and the method is synchronized, so repeated or concurrent
        // calls copy only once; properties set afterwards are never picked up.
        if (done) return;
        done = true;
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("jcifs.")) SystemProperties.properties.setProperty(name, System.getProperty(name));
        }
    }
}
