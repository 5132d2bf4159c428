package unnamed;

/** TODO */
public class ModifiedSet {
}
