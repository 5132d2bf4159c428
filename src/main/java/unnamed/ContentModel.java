package unnamed;

/** Model that ContentRenderer renders. */
public interface ContentModel {
}
