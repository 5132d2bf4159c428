package unnamed;

/** A builder whose result is made on each {@link #build()}. */
public interface BuilderSource extends Buildable {
}
