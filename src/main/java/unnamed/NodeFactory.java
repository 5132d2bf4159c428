package unnamed;

/**
 * KeyType under the name the layout content uses.
 */
public interface NodeFactory extends KeyType {
}
