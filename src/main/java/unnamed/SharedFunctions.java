package unnamed;

/** TODO */
public class SharedFunctions {
}
