package unnamed;

/** TODO */
public class e12 {
}
