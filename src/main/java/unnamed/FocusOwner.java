package unnamed;

/** Owner of the focus tree of one compose view; FocusHost is its implementation. */
public interface FocusOwner {
}
