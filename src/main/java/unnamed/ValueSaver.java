package unnamed;

/** TODO */
public class ValueSaver {
}
