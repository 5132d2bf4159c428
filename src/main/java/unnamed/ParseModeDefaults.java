/*
 * Holds the fixed default parse mode as a single constant.
 */
package unnamed;

public abstract class ParseModeDefaults {

    /**
     * Final and fixed at QUIET. Code wanting another mode must pass its own.
     */
    public static final ParseMode defaultMode = ParseMode.QUIET;
}
