package unnamed;

public abstract class Defaults4 {

    /**
     * Final and fixed at QUIET. Code wanting another mode must pass its own.
     */
    public static final ParseMode defaultMode = ParseMode.QUIET;
}
