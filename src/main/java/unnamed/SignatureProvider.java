package unnamed;

/** TODO */
public interface SignatureProvider {
}
