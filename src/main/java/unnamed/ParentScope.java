package unnamed;

/** TODO */
public class ParentScope {
}
