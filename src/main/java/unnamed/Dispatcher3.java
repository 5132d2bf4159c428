/*
 * Holds an optional Java name and keeps a static registry that maps names to shared instances. c
 * returns the instance registered for a name; if there is none, it falls back to the twin under
 * the other prefix, and otherwise creates a new one. measure always throws, and toString shows the
 * name when one is set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Base of the measure policies chosen by kind (see SortKeys); such a policy without a measure
 * throws. The same name stands for a TLS cipher suite by its Java name: t looks suites up (c),
 * sharing one instance per name, and an unknown name finds its TLS_/SSL_ twin.
 */
public class Dispatcher3 implements MeasurePolicy {
    public static final Dispatcher3 t = new Dispatcher3(null);
    private static final LinkedHashMap<String, Dispatcher3> SUITES = new LinkedHashMap<>();
    public final String javaName;

    public Dispatcher3() {
        this(null);
    }

    public Dispatcher3(String javaName) {
        this.javaName = javaName;
    }

    public Dispatcher3 c(String javaName) {
        // The lock makes the lookup and the insert one step, so concurrent callers with the same
        // name get the same instance.
        synchronized (SUITES) {
            Dispatcher3 suite = SUITES.get(javaName);
            if (suite == null) {
                // For example, TLS_X has the twin SSL_X and SSL_X has the twin TLS_X; a name with
                // neither prefix is its own twin.
                String twin = javaName.startsWith("TLS_") ? "SSL_" + javaName.substring(4)
                        : javaName.startsWith("SSL_") ? "TLS_" + javaName.substring(4) : javaName;
                suite = SUITES.get(twin);
                if (suite == null) {
                    suite = new Dispatcher3(javaName);
                }
                // The queried name is stored even when its twin matched, so a later query by
                // either name finds the same instance directly.
                SUITES.put(javaName, suite);
            }
            return suite;
        }
    }

    @Override
    public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }

    @Override
    public String toString() {
        return javaName != null ? javaName : super.toString();
    }
}
