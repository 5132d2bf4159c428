package unnamed;

/** An animation spec resolved for its value type (see FloatPairModifier.resolve). */
public interface ResolvedAdjuster {
}
