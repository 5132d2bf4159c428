/*
 * Resumption frame for ValueNode.awaitValue: invokeSuspend stores the resumed result and calls
 * awaitValue again on the same owner, passing itself as the continuation.
 */
package unnamed;

public final class ValueNodeAwaitContinuation extends InterceptingContinuation {
   final ValueNode owner;
   Object savedState;
   int label;
   Object result;

   public ValueNodeAwaitContinuation(ValueNode owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label before awaitValue is entered again with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitValue(this);
   }
}
