package unnamed;

/** TODO */
public interface Lookup {
}
