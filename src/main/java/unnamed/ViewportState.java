package unnamed;

/** TODO */
public class ViewportState {
}
