package unnamed;

/** TODO */
public class y00 {
}
