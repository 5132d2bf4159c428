package unnamed;

/** TODO */
public class ListProducer {
}
