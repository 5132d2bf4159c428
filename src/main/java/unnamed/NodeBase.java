package unnamed;

/** TODO */
public interface NodeBase {
}
