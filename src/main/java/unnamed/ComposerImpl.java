package unnamed;

/** TODO */
public class ComposerImpl {
}
