package unnamed;

/** TODO */
public class ScopeMap {
}
