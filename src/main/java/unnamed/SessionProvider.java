/*
 * Function with no arguments. Each call returns the coroutine scope that its outer ScopeHost
 * currently provides.
 */
package unnamed;

public final class SessionProvider extends Lambda implements Function0 {
   final ScopeHost outer;

   public SessionProvider(ScopeHost outer) {
      super(0);
      this.outer = outer;
   }

   public final CoroutineScope invoke() {
      return this.outer.provideScope();
   }
}
