package unnamed;

/**
 * Handler callback of a task result receiver.
 */
public interface ClockTicker {
}
