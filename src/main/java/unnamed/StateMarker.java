package unnamed;

/** TODO */
public interface StateMarker {
}
