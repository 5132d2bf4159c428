/*
 * The two constructors serve the two uses. The pointer form leaves value null, and the value form
 * sets uptime and position to zero and down to false. Only value can change after construction.
 */
package unnamed;

/**
 * A remembered value: for a pointer, when and where it went down (uptime, position) and whether
 * it is down; for an animation, its current value (getValue).
 */
public final class CachedValue {
    public final long uptime;
    public final long position;
    public final boolean down;
    public Object value;

    public CachedValue(long uptime, long position, boolean down) {
        this.uptime = uptime;
        this.position = position;
        this.down = down;
    }

    public CachedValue(Object value) {
        this(0L, 0L, false);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
