package unnamed;

/** TODO */
public class cl2 {
}
