/*
 * The three levels of reaction when a parse check fails.
 */
package unnamed;

/**
 * What a failed check does: STRICT throws, LOG logs, QUIET lets it pass silently.
 */
public enum ParseMode {
    STRICT, LOG, QUIET
}
