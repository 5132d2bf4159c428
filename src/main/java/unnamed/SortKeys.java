/*
 * Measure policy chosen by kind, where only kind 0 is defined and any other kind throws
 * IllegalStateException. Kind 0 measures each child with the incoming constraints and sizes the
 * layout to the widest and tallest child, passed through constrainWidth and constrainHeight,
 * handing the measured placeables to a placement block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SortKeys extends Dispatcher3 {
   public static final SortKeys DEFAULT = new SortKeys((byte) 0);
   public final byte kind;

   public SortKeys(byte kind) {
      this.kind = kind;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      switch (this.kind) {
      case 0:
         int count = measurables.size();
         // With no children the layout takes the minimum width and height of the constraints and
         // places nothing.
         if (count != 0) {
            // A single child is measured and sized directly, without building a list of
            // placeables.
            if (count == 1) {
               Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);
               return Layout2.layout(scope, IntRectFactory.constrainWidth(placeable.width, constraints), IntRectFactory.constrainHeight(placeable.height, constraints), new PlaceableLambda(placeable));
            } else {
               ArrayList placeables = new ArrayList(measurables.size());
               int size = ((Collection) measurables).size();
               int maxWidth = 0;
               int maxHeight = 0;

               for (int i = 0; i < size; i++) {
                  Placeable placeable = ((Measurable) measurables.get(i)).measure(constraints);
                  // Width and height are maximised separately; children of 80x30 and 50x60 give 80
                  // by 60 before the constraints are applied.
                  maxWidth = Math.max(placeable.width, maxWidth);
                  maxHeight = Math.max(placeable.height, maxHeight);
                  placeables.add(placeable);
               }

               return Layout2.layout(scope, IntRectFactory.constrainWidth(maxWidth, constraints), IntRectFactory.constrainHeight(maxHeight, constraints), new PlaceablesLayoutBlock(placeables));
            }
         } else {
            return Layout2.layout(scope, ConstraintUtil.minWidth(constraints), ConstraintUtil.minHeight(constraints), EmptyLambda.INSTANCE);
         }
      default:
         // Reached for every kind except 0.
         throw new IllegalStateException("Undefined measure and it is required");
      }
   }
}
