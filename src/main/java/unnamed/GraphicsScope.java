package unnamed;

/** The scope a graphics layer block writes the layer's properties into. */
public interface GraphicsScope {
}
