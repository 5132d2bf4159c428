/*
 * Wraps a cipher suite name; toString returns that name unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite, by its Java name; instances holds the ones created so far by name.
 */
public final class CipherSuite {
    /**
     * A LinkedHashMap, so iterating it yields suites in the order they were put; the constructor
     * itself never adds to it.
     */
    public static final LinkedHashMap instances = new LinkedHashMap();
    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
