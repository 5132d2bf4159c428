package unnamed;

/** TODO */
public class ScopeHost {
}
