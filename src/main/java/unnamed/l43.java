package unnamed;

/** TODO */
public class l43 {
}
