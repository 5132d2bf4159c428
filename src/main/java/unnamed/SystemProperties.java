/*
 * Static settings holder: a mutable Properties table that is consulted before the JVM's system
 * properties.
 */
package unnamed;

import java.util.Properties;

/** Settings of the SMB client: properties set here win over system properties; c is the default OEM encoding. */
public final class SystemProperties {
    public static final Properties properties = new Properties();
    public static final String c = "Cp850";

    private SystemProperties() {
    }

    /** The setting, else the system property of that name, else null. */
    public static String getProperty(String key) {
        String value = properties.getProperty(key);
        // Example: a key unset here but set with -D returns the system value. A key set in both
        // places returns this table's value.
        return value != null ? value : System.getProperty(key);
    }
}
