package unnamed;

/** TODO */
public class ContentSpec {
}
