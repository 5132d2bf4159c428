/*
 * One-argument callback that marks its InvalidationTracker as invalidated and then fires the
 * tracker's onInvalidate action; the event itself is not inspected.
 */
package unnamed;

public final class ResetHandler
  extends Lambda
  implements OneArgFunction
{
  final InvalidationTracker outer$0;
  
  public ResetHandler(InvalidationTracker paramInvalidationTracker)
  {
    super(1);
    outer$0 = paramInvalidationTracker;
  }
  
  public final void invoke(ChangeEvent paramChangeEvent)
  {
    InvalidationTracker localInvalidationTracker = outer$0;
    // The flag is set before the callback runs, so the callback already sees invalidated as true.
    localInvalidationTracker.invalidated = true;
    localInvalidationTracker.onInvalidate.invoke();
  }
  
  @Override
  public Object invoke(Object paramObject)
  {
    // Casts to ChangeEvent, so any other type throws ClassCastException, and returns Unit.
    invoke((ChangeEvent)paramObject);
    return Unit.INSTANCE;
  }
}
