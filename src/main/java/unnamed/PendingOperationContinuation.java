/*
 * Continuation that resumes a PendingOperation by calling execute again, passing this continuation
 * and zero for both longs.
 */
package unnamed;

public final class PendingOperationContinuation extends InterceptingContinuation
{
	long savedLong0;
	long savedLong1;
	int label;
	Object result;
	final PendingOperation owner;

	public PendingOperationContinuation(PendingOperation owner, Continuation completion) { super(completion); this.owner = owner; }

	@Override
	public final Object invokeSuspend(Object result)
	{
		// Stored so that execute can read the resumed value from this continuation.
		this.result = result;
		// The sign bit on label marks a resumed call before execute receives this continuation.
		this.label |= Integer.MIN_VALUE;
		return this.owner.execute(0L, 0L, this);
	}
}
