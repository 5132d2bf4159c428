package unnamed;

/** Marks a class that only holds static helpers. */
public interface HelperMarker {
}
