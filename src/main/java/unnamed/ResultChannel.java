/*
 * Continuation that also takes values through onNext, failures through onError, and subscriptions
 * that return a PlayCoreLogger.
 */
package unnamed;

public abstract interface ResultChannel
  extends Continuation
{
  public abstract PlayCoreLogger subscribe(Object paramObject, Function3 paramFunction3);
  
  public abstract boolean onError(Throwable paramThrowable);
  
  public abstract void onNext(Object paramObject);
}
