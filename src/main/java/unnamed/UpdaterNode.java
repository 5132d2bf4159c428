package unnamed;

/** TODO */
public class UpdaterNode {
}
