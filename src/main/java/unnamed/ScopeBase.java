package unnamed;

/** TODO */
public abstract class ScopeBase {
}
