package unnamed;

/** View that draws a graphics layer of composed content. */
public interface LayerHandle {
}
