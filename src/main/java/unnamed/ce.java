/*
 * A thin adapter over AnimVector: each short-named method forwards to get, size or set. newVector
 * is answered by c, so a copy made through either name is a new zeroed vector of the same size.
 */
package unnamed;

/** An animation vector as the keyframe sampler uses it: a = get, b = size, c = new vector, e = set. */
public class ce extends AnimVector {
    public ce(int size) {
        super(size);
    }

    public ce(float... values) {
        super(values);
    }

    public final float a(int index) {
        return get(index);
    }

    public final int b() {
        return size();
    }

    /** A zeroed vector of the same size. */
    public final ce c() {
        return new ce(size());
    }

    public final void e(int index, float value) {
        set(index, value);
    }

    @Override
    public ce newVector() {
        return c();
    }
}
