/*
 * Holds a NetBIOS name cut to at most 15 upper-case characters, plus a scope that falls back to
 * one read once from system properties; equals, hashCode and toString combine both parts.
 */
package unnamed;

import java.util.Properties;

public final class NetbiosName {
    public static final String SCOPE;
    public final String netbiosName;
    public final String scope;
    public NetbiosName(final String name, final String scope) {
        // For example, "fileserver-primary01" becomes "FILESERVER-PRIM"; name must not be null.
        this.netbiosName = ((name.length() > 15 )? name.substring(0, 15): name).toUpperCase();
        // A null or empty scope takes SCOPE, which stays null when the jcifs.netbios.scope
        // property is unset.
        this.scope = (scope == null || scope.length() <= 0) ? NetbiosName.SCOPE : scope;
    }

    public boolean equals(final Object obj) {
        if (obj instanceof NetbiosName) {
            NetbiosName name = (NetbiosName) obj;
            // Names without a scope match only each other, by name; otherwise name and scope must
            // both be equal, so a scoped name and an unscoped name never match.
            if (this.scope == null && name.scope == null) {
                return this.netbiosName.equals(name.netbiosName);
            }
            if (this.netbiosName.equals(name.netbiosName) && this.scope != null && this.scope.equals(name.scope)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int hash = this.netbiosName.hashCode();
        if (this.scope != null && this.scope.length() != 0) {
            hash += this.scope.hashCode();
        }
        return hash;
    }

    final public String toString() {
        StringBuffer result = new StringBuffer();
        String name = this.netbiosName;
        if (name == null) {
            name = "null";
        } else {
            // Mask the control characters of special names
            if (name.charAt(0) == 0x1) {
                // Positions 0, 1 and 14 are overwritten, so such a name is expected to span the
                // full 15 characters.
                char[] chars = name.toCharArray();
                chars[14] = chars[1] = chars[0] = '.';
                name = new String(chars);
            }
        }
        result.append(name);
        result.append("<");
        result.append(HexEncoder.encode(0, 2));
        result.append(">");
        if (this.scope != null) {
            result.append(".");
            result.append(this.scope);
        }
        return result.toString();
    }

    static {
        final Properties properties = SystemProperties.properties;
        SCOPE = properties.getProperty("jcifs.netbios.scope");
        properties.getProperty("jcifs.encoding", System.getProperty("file.encoding"));
    }
}
