package unnamed;

/** Log helpers of the next-meeting thread; the same as {@link BooleanLog} (inherited). */
public abstract class LogHelpers extends BooleanLog {
}
