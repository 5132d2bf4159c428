package unnamed;

/** Logs a stored preference; the same as {@link Helpers} (inherited). */
public abstract class PreferenceLogger extends Helpers {
}
