package unnamed;

/** TODO */
public class MapIterator {
}
