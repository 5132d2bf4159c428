package unnamed;

/** A part of a {@link PhilipsLedResult}, as its builder makes it. */
public interface StatePart {
}
