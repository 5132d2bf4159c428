package unnamed;

import java.io.Serializable;

/**
 * Boxes a single float into an object.
 */
public final class FloatBox implements Serializable {
    /**
     * The wrapped element.
     */
    public float element;

    @Override
    public String toString() {
        // Uses Float's own text form, so NaN prints as "NaN".
        return String.valueOf(element);
    }
}
