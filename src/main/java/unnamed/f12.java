package unnamed;

/** TODO */
public class f12 {
}
