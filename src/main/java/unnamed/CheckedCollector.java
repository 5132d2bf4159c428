package unnamed;

/** TODO */
public class CheckedCollector {
}
