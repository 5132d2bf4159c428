/*
 * Placement callback that places each pre-measured placeable into the receiving scope. It pairs
 * each placeable with the measurable at the same index and passes along the layout direction, both
 * int holders' values and the policy's alignment.
 */
package unnamed;

import java.util.List;

public final class LayoutRunner implements OneArgFunction {
   public final Placeable[] nodes;
   public final List items;
   public final MeasureScope layoutDirection;
   public final IntHolder startState;
   public final IntHolder endState;
   public final BoxMeasurePolicy settings;

   public LayoutRunner(Placeable[] placeableArr, List measurables, MeasureScope measureScope, IntHolder intHolder, IntHolder intHolder2, BoxMeasurePolicy boxMeasurePolicy) {
      this.nodes = placeableArr;
      this.items = measurables;
      this.layoutDirection = measureScope;
      this.startState = intHolder;
      this.endState = intHolder2;
      this.settings = boxMeasurePolicy;
   }

   @Override
   public final Object invoke(Object receiver) {
      RemoveScrollable scope = (RemoveScrollable)receiver;
      int index = 0;

      for(Placeable placeable : this.nodes) {
         // The holders' elements are read at invocation time, not construction time, and items
         // must have at least as many entries as nodes.
         businessQueries.placeWithSpec(scope, placeable, (Measurable)this.items.get(index), this.layoutDirection.getLayoutDirection(), this.startState.element, this.endState.element, this.settings.alignment);
         index++;
      }

      return Unit.INSTANCE;
   }
}
