/*
 * A single-method interface whose implementers receive the current density along with the incoming
 * data.
 */
package unnamed;

/** Node that gives its layout node's parent data: it turns the data from the nodes after it into its own. */
public interface ModifierValue {
    Object convert(Density density, Object parentData);
}
