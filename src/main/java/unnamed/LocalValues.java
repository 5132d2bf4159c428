package unnamed;

/** TODO */
public class LocalValues {
}
