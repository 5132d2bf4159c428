package unnamed;

/** TODO */
public interface MutationPolicy {
}
