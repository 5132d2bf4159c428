package unnamed;

/** TODO */
public abstract class s83 {
}
