package unnamed;

/** TODO */
public class ContentWrapper {
}
