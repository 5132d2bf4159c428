package unnamed;

/** TODO */
public class cx0 {
}
