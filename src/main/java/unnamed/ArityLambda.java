/*
 * Base for suspendable lambdas that keeps a fixed parameter count for getArity; toString renders
 * the lambda reflectively when no completion continuation is attached and otherwise uses the
 * parent's text.
 */
package unnamed;

public abstract class ArityLambda extends RestrictedSuspendContinuation implements ArityFunction {
   private final int arity;

   public ArityLambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      if (this.getCompletion() == null) {
         Reflection.factory.getClass();
         return ReflectionFactory.renderLambdaToString(this);
      } else {
         return super.toString();
      }
   }

   /**
    * Passes a null completion, so toString on such an instance takes the reflective lambda
    * rendering.
    */
   public ArityLambda(int arity) {
      this(arity, null);
   }
}
