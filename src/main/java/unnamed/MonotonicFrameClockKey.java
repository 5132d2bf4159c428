package unnamed;

/** TODO */
public class MonotonicFrameClockKey {
}
