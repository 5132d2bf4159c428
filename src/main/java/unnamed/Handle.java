package unnamed;

/** TODO */
public class Handle {
}
