package unnamed;

/** TODO */
public class p00 {
}
