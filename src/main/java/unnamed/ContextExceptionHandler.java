/*
 * Logs a coroutine exception and then passes it to an exception handler looked up in the fallback
 * holder, trying extraContext first and parentContext second. When neither has one, it rethrows
 * the error.
 */
package unnamed;

public final class ContextExceptionHandler extends ContextElementBase implements ExceptionHandler {
   public final LazyContextHolder fallbackScope;
   public final ExceptionScope scope;

   public ContextExceptionHandler(ExceptionScope scope, LazyContextHolder fallback) {
      // Passes the same key that handleException uses for both of its lookups.
      super(BoundsProvider.KIND_15B);
      this.scope = scope;
      this.fallbackScope = fallback;
   }

   @Override
   public void handleException(CoroutineContext context, Throwable err) throws Throwable {
      ErrorLogger3.log(err, new ErrorHandlerTask(this.scope, this.fallbackScope, (byte)3));
      LazyContextHolder fallback = this.fallbackScope;
      CoroutineContext holder = fallback.extraContext;
      BoundsProvider handlerKey = BoundsProvider.KIND_15B;
      // Because extraContext is searched first, a handler there shadows any handler in
      // parentContext.
      ExceptionHandler handler = (ExceptionHandler)holder.get(handlerKey);
      if (handler != null) {
         handler.handleException(context, err);
      } else {
         handler = (ExceptionHandler)fallback.parentContext.get(handlerKey);
         if (handler != null) {
            handler.handleException(context, err);
         } else {
            throw err;
         }
      }
   }
}
