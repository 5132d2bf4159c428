package unnamed;

/** TODO */
public class Storage {
}
