package unnamed;

/** A growable list of ints, such as the key times of a keyframe animation. */
public class a02 extends m81 {
    public a02(int capacity) {
        super(capacity);
    }
}
