/*
 * Wraps a throwable as a CallResult.Failure, and throws the stored exception again when handed
 * such a failure; any other object passes through with no effect.
 */
package unnamed;

public abstract class ResultHelpers {
    public static final CallResult.Failure createFailure(Throwable throwable) {
        // getClass throws NullPointerException for a null throwable before any Failure is built.
        throwable.getClass();
        return new CallResult.Failure(throwable);
    }

    public static final void throwOnFailure(Object obj) {
        Throwable throwable;

        try {
            if (obj instanceof CallResult.Failure) {
                throwable = ((CallResult.Failure) obj).exception;
                // The throw stays inside the try so that the catch hands the very same object to
                // rethrow, unwrapped.
                throw throwable;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is unchecked because of erasure, so any Throwable passes through it
        // unchanged.
        throw (T) e;
    }
}
