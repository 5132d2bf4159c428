package unnamed;

/** Marks a filter over the runs of a hit test; its checks come from the interfaces beside it. */
public interface RunFilter {
}
