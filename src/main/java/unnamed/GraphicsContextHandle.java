package unnamed;

/** Graphics context that creates graphics layers for a view. */
public interface GraphicsContextHandle {
}
