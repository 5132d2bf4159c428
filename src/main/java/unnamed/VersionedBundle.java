/*
 * Gives each subclass a LibraryVersion read at construction from a VERSION.txt resource next to
 * that subclass. It falls back to an unknown version whenever the file is absent, blank or
 * unreadable. loadVersion reads up to three lines and hands them to parseVersion, which splits the
 * first line into numeric fields.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public abstract class VersionedBundle {
    public static final Pattern VERSION_SEPARATOR = Pattern.compile("[-_./;:]");

    public final LibraryVersion version;

    public static LibraryVersion parseVersion(String version, String vendor, String type) {
        String buildString = null;
        if (version != null) {
            version = version.trim();
            if (version.length() != 0) {
                // For example, "2.10.3-beta" splits into 2, 10, 3 and "beta"; parts after the
                // fourth are dropped, so "1.2.3.4.5" keeps build "4".
                String[] parts = VERSION_SEPARATOR.split(version);
                // A leading separator leaves parts[0] empty, so ".5" gives major 0 and minor 5.
                int major = parseLeadingInt(parts[0]);
                int minor = parts.length>1? parseLeadingInt(parts[1]): 0;
                int patch = parts.length>2? parseLeadingInt(parts[2]): 0;
                String build = parts.length>3? parts[3]: buildString;
                return new LibraryVersion(major, minor, patch, build, vendor, type);
            }
        }
        // Null or blank input returns null, which loadVersion replaces with the unknown version.
        return (null);
    }

    public static int parseLeadingInt(String prefix) {
        CharSequence text = prefix.toString();
        int count = text.length();
        int result = 0;
        int i = 0;
        // Reads digits only up to the first non-digit, so "12rc" gives 12 and text starting with a
        // non-digit gives 0.
        while (i < count) {
            char digit = text.charAt(i);
            if (digit > '9' || digit < '0') {
                break;
            }
            digit = (char) (digit-'0');
            result = (result*10)+digit;
            i = i+1;
        }
        return (result);
    }


    public static LibraryVersion loadVersion(Class cls) {
        LibraryVersion version = null;
        try {
            InputStream in = cls.getResourceAsStream("VERSION.txt");
            if (in != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    // The first line is the version string itself; the second and third lines,
                    // trimmed, become the vendor and type arguments.
                    String vendor = reader.readLine();
                    String type = null;
                    String location = null;

                    if (vendor != null) {
                        type = reader.readLine();
                        if (type != null) {
                            type = type.trim();
                            location = reader.readLine();
                            if (location != null) {
                                location = location.trim();
                            }
                        }
                    }
                    version = parseVersion(vendor, type, location);
                } finally {
                    try {
                    	in.close();
				    } catch (IOException e) {
				        // A failed close surfaces as an unchecked exception, which the constructor
				        // catches.
				        throw new RuntimeException(e);
				    }
                }
            }
        } catch (IOException ignore) {
        }
        if (version == null) {
            version = LibraryVersion.unknownVersion();
        }
        return (version);
    }

    public VersionedBundle() {
        LibraryVersion version = null;
        try {
            version = loadVersion(getClass());
        } catch (Exception e) {
            // Any exception from loading is reported on standard error, and the version then falls
            // back to unknown.
            System.err.println("ERROR: Failed to load Version information for bundle (via "+getClass().getName()+").");
        }
        if (version == null) {
            version = LibraryVersion.unknownVersion();
        }
        this.version = (version);
    }
}
