/*
 * Modifier element that creates an AspectRatioMeasure node with ratio 1.0 and the given shape.
 * When updating an existing node, it reapplies those same two values.
 */
package unnamed;

public final class ShapeModifierElement extends ModifierElementBase {

   public final Shape shape;

   public ShapeModifierElement(Shape shape) {
      this.shape = shape;
   }

   @Override
   public final ModifierNodeBase create() {
      AspectRatioMeasure measure = new AspectRatioMeasure();
      measure.ratio = 1.0F;
      measure.orientation = this.shape;
      return measure;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShapeModifierElement)) {
         return false;
      } else {
         ShapeModifierElement element = (ShapeModifierElement)other;
         // Shapes are compared by reference, so two distinct Shape objects that are otherwise
         // equal make unequal elements.
         return this.shape == element.shape;
      }
   }

   @Override
   public final void update(ModifierNodeBase node) {
      AspectRatioMeasure measure = (AspectRatioMeasure)node;
      measure.ratio = 1.0F;
      measure.orientation = this.shape;
   }

   @Override
   public final int hashCode() {
      // The ratio term is the constant Float.hashCode(1.0F), so the hash varies only with the
      // shape.
      return Float.hashCode(1.0F) + this.shape.hashCode() * 31;
   }
}
