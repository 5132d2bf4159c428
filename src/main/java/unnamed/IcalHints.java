/*
 * Hints live in one static concurrent map, so any thread can set or read them and a change applies
 * to the whole process at once.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide switches that relax calendar parsing and validation, keyed by hint name
 * (for example "ical4j.parsing.relaxed"). A hint never set counts as disabled.
 */
public final class IcalHints {
    private static final ConcurrentHashMap<String, Boolean> HINTS = new ConcurrentHashMap<>();

    private IcalHints() {
    }

    public static void setHintEnabled(String key, boolean enabled) {
        // A later call replaces the earlier value for the same key.
        HINTS.put(key, enabled);
    }

    public static boolean isHintEnabled(String key) {
        // An absent key yields null, which is not TRUE, so it reads as disabled.
        return Boolean.TRUE.equals(HINTS.get(key));
    }
}
