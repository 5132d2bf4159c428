package unnamed;

/** Marks a list that a wrapper was built over. */
public interface ListSource {
}
