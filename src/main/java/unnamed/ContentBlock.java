package unnamed;

/** TODO */
public interface ContentBlock {
}
