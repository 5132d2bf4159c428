/*
 * Base of replayable composition operations: a subclass fixes its argument counts and flags
 * through the constructor and implements repeatFirstStep, which receives the reader, sink and
 * state the change is applied through.
 */
package unnamed;

/**
 * A recorded change of a composition, replayed later: it carries intCount int arguments and
 * objectCount object arguments, read through the IntReader it is run with.
 */
public abstract class BaseStep {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    public BaseStep(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public abstract void repeatFirstStep(IntReader ints, ByteSink sink, ReaderState state, DownloadQueue queue, OperationContext context);
}
