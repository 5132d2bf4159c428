package unnamed;

/** TODO */
public class Materializer {
}
