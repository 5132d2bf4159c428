package unnamed;

/** TODO */
public class ContentSource {
}
