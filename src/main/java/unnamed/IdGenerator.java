package unnamed;

/** TODO */
public class IdGenerator {
}
