package unnamed;

/** TODO */
public class ContentHolderView {
}
