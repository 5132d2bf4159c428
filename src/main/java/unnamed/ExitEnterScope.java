package unnamed;

/** How content enters: see SizeScopeImpl. */
public abstract class ExitEnterScope {
}
