package unnamed;

/** A callback marker whose implementations need no method. */
public interface Callback {
}
