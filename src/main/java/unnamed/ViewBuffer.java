/*
 * An ArrayList that only adds the final kind byte, set at construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Growable list that a builder fills; kind records what it holds.
 */
public final class ViewBuffer extends ArrayList {
    public final byte kind;

    public ViewBuffer(byte kind) {
        this.kind = kind;
    }
}
