package unnamed;

/** TODO */
public class ScopeUpdateRecord {
}
