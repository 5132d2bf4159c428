package unnamed;

/** TODO */
public class ScopedValue {
}
