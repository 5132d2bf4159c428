package unnamed;

/** TODO */
public class ComposerRef {
}
