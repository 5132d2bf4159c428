/*
 * Adds nothing to IntList; it only passes the initial capacity through.
 */
package unnamed;

/** A growable list of ints, such as the key times of a keyframe animation. */
public class KeyframeTimeList extends IntList {
    public KeyframeTimeList(int capacity) {
        super(capacity);
    }
}
