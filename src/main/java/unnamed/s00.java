package unnamed;

/** TODO */
public class s00 {
}
