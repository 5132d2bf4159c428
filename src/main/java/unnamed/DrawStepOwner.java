package unnamed;

/** The modifier that a progress indicator is laid out with. */
public interface DrawStepOwner {
}
