/*
 * Passes the message, value and tag unchanged to RoomScheduleHelpers.logConcatenated.
 */
package unnamed;

/** Debug logging of the timer tasks: logs the two parts joined, under tag. */
public abstract class DebugLog {
    public static void log(String message, String value, String tag) {
        RoomScheduleHelpers.logConcatenated(message, value, tag);
    }
}
