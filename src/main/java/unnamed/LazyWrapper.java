/*
 * Exposes a lazily created value as a Getter.
 */
package unnamed;

public final class LazyWrapper implements Getter {
   public final LazyValue lazy;

   /**
    * The initializer runs inside the value made by LazyFactory, not here.
    */
   public LazyWrapper(Function0 initializer) {
      this.lazy = LazyFactory.create(initializer);
   }

   @Override
   public final Object get(ValuesView values) {
      return this.lazy.getValue();
   }
}
