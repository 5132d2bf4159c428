package unnamed;

/**
 * An action mode; see {@link SupportActionMode}.
 */
public abstract class ActionModeBase extends SupportActionMode {
}
