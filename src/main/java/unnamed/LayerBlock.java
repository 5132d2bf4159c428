package unnamed;

/** The block that sets the properties of a node's graphics layer (receives the layer scope). */
public interface LayerBlock extends Function1 {
}
