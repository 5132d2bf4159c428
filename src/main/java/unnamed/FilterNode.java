/*
 * Marker interface that combines ValueHolder and NodeBase and adds no members.
 */
package unnamed;

public interface FilterNode extends ValueHolder, NodeBase {
}
