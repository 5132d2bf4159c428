/*
 * Wraps a coroutine context fixed at construction as a CoroutineScope, exposed both through the
 * public field and through getCoroutineContext.
 */
package unnamed;

public final class CoroutineScopeImpl implements CoroutineScope {

   public final CoroutineContext coroutineContext;

   public CoroutineScopeImpl(CoroutineContext coroutineContext) {
      this.coroutineContext = coroutineContext;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public String toString() {
      // Output reads CoroutineScope(coroutineContext=...), using the context's own toString.
      StringBuilder s = new StringBuilder("CoroutineScope(coroutineContext=");
      s.append(this.coroutineContext).append(')');
      return s.toString();
   }
}
