package unnamed;

/** Input that a transform function maps to a scaled pair. */
public interface ModelInput {
}
