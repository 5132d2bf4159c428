package unnamed;

/** TODO */
public class ComposeContext {
}
