package unnamed;

/** The modifier that a text field is laid out with. */
public interface DensitySpec {
}
