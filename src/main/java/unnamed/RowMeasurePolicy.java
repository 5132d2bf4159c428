/*
 * A measure policy for a horizontal row. measure unpacks the minimum and maximum width and height
 * from the packed constraints and hands them to the shared row/column routine, passing this policy
 * as the arranger. The remaining methods map that routine's generic axes onto a row: width is the
 * main axis and height is the cross axis. Horizontal positions come from the arrangement, and
 * placement is wrapped in a PlacementBlock. Two policies are equal when both their arrangement and
 * their vertical alignment are equal.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, LayoutArranger {
   public final HorizontalArrangement horizontalArrangement;
   public final FractionScale verticalAlignment;


   public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, FractionScale verticalAlignment) {
      this.horizontalArrangement = horizontalArrangement;
      this.verticalAlignment = verticalAlignment;
   }

   @Override
   public final void populateMainAxisPositions(int totalSize, int[] sizes, int[] positions, MeasureScope scope) {
      this.horizontalArrangement.arrangeHorizontally(totalSize, sizes, scope.getLayoutDirection(), positions);
   }

   @Override
   public final long createConstraints(int minWidth, int maxWidth, int maxHeight, boolean prioritizeWidth) {
      long constraints;
      // The cross-axis minimum is 0, so a child may be shorter than the row. prioritizeWidth only
      // chooses which factory builds the packed value.
      if(!prioritizeWidth) {
         constraints = IntRectFactory.createConstraints(minWidth, maxWidth, 0, maxHeight);
      } else {
         constraints = EmptyState.createPrioritizedConstraints(minWidth, maxWidth, 0, maxHeight);
      }

      return constraints;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      int minWidth = ConstraintUtil.getMinWidth(constraints);
      int minHeight = ConstraintUtil.getMinHeight(constraints);
      int maxWidth = ConstraintUtil.getMaxWidth(constraints);
      int maxHeight = ConstraintUtil.getMaxHeight(constraints);
      // scope.roundToPx(0.0F) is 0 pixels, and the Placeable array is sized to one slot per
      // measurable.
      return StateFactory.measureRowColumn(this, minWidth, minHeight, maxWidth, maxHeight, scope.roundToPx(0.0F), scope, measurables, new Placeable[measurables.size()], measurables.size());
   }

   @Override
   public final MeasureResult placeHelper(Placeable[] placeables, MeasureScope scope, int[] positions, int width, int height) {
      // Placement is deferred to a PlacementBlock that holds the placeables, this policy, the row
      // height and the computed x positions.
      return Layout2.layout(scope, width, height, new PlacementBlock(placeables, this, height, positions));
   }

   @Override
   public final int crossAxisSize(Placeable placeable) {
      return placeable.height;
   }

   @Override
   public final int mainAxisSize(Placeable placeable) {
      return placeable.width;
   }

   @Override
   public final int hashCode() {
      int arrangementHash = this.horizontalArrangement.hashCode();
      // The arrangement hash is multiplied by 31 and added to the hash of the alignment's bias.
      // Only bias is read, while equals compares the whole alignment.
      return Float.hashCode(this.verticalAlignment.bias) + arrangementHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RowMeasurePolicy(horizontalArrangement=");
      builder.append(this.horizontalArrangement);
      builder.append(", verticalAlignment=");
      builder.append(this.verticalAlignment);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof RowMeasurePolicy) {
            RowMeasurePolicy policy = (RowMeasurePolicy)other;
            // Equality needs both fields to be equal; any other type gives false.
            if(this.horizontalArrangement.equals(policy.horizontalArrangement) && this.verticalAlignment.equals(policy.verticalAlignment)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }
}
