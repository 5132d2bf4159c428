package unnamed;

/** TODO */
public class Scope {
}
