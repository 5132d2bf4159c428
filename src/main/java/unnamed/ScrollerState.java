/*
 * Holds the timing of one auto-scroll and turns a time into a ramp factor between 0 and 1.
 */
package unnamed;

/**
 * The speed ramp of an edge auto-scroll: it ramps up from startTime and, after stopTime, ramps
 * down from stopValue over rampDownDuration. deltaTime is the time of the last scroll step.
 */
public class ScrollerState {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    /**
     * -1 means not stopped yet, so getValueAt stays on the ramp-up branch.
     */
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    /** Scroll speed in pixels per millisecond; negative scrolls up. */
    public float targetVelocity;

    /** The ramp value at the time: 0 to 0.5 while ramping up, then 0.5 to 1 after the stop. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            // Example: with rampUpDuration 500, 250 ms after startTime gives 0.5 * 0.5 = 0.25;
            // from 500 ms on it holds at 0.5.
            return 0.5f * clamp((currentTime - startTime) / (float) rampUpDuration);
        }
        // Starts at 1 - stopValue and reaches 1 after rampDownDuration. Example: with stopValue
        // 0.5, 250 ms after stopTime gives 0.5 + 0.25 = 0.75.
        return (1f - stopValue) + stopValue * clamp((currentTime - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
