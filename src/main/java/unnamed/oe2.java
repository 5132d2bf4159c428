package unnamed;

/** TODO */
public class oe2 {
}
