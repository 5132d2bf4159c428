package unnamed;

/** TODO */
public interface MonotonicFrameClock {
}
