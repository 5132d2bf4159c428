package unnamed;

/** TODO */
public class MutationPolicies {
}
