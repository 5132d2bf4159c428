package unnamed;

/** One keyframe of a vectorized keyframe spec: the value a and the easing b towards the next one. */
public class pp3 {
    public final ce a;
    public final cj0 b;

    public pp3(ce value, cj0 easing) {
        this.a = value;
        this.b = easing;
    }
}
