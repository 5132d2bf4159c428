package unnamed;

/** What a default spec function receives: the transition of the values being animated. */
public interface TransitionSegment {
}
