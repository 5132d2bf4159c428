/*
 * Tests an element against its source, using an index fixed at construction and the element read
 * from a shared reference.
 */
package unnamed;

public final class ElementPredicate implements Acceptor {
   public final ElementSource source;
   public final ObjectRef ref;
   public final int index;

   public ElementPredicate(ElementSource source, ObjectRef ref, int index) {
      this.source = source;
      this.ref = ref;
      this.index = index;
   }

   @Override
   public final boolean test() {
      Element element = (Element)this.ref.element;
      int index = this.index;
      return this.source.matches(element, index);
   }
}
