package unnamed;

/** Scroll modifier node as its placement block sees it. */
public interface cw2 {
}
