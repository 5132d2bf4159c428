package unnamed;

/** TODO */
public class SaveScope {
}
