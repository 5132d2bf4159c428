/*
 * Continuation frame for one suspending call: it keeps the resume label, the last result and two
 * saved locals, and on resume stores the result, sets the label's sign bit and re-enters
 * EnumEntriesFactory.run with itself.
 */
package unnamed;

public final class SuspendingContinuation extends InterceptingContinuation {
   int label;
   Object result;
   Object L$0;
   Object L$1;

   public SuspendingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return EnumEntriesFactory.run(null, null, this);
   }
}
