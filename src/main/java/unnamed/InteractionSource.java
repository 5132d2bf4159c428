package unnamed;

/** Source of a component's interaction events (press, hover, focus). */
public interface InteractionSource {
}
