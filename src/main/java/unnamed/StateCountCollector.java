/*
 * A flow collector that keeps running counts of open, left and right events and reflects them as
 * three flags on a shared VisibilityState.
 */
package unnamed;

public final class StateCountCollector implements EmittingFlowCollector {
   
	public final IntHolder openCount;
	public final IntHolder leftCount;
	public final IntHolder rightCount;
	public final VisibilityState state;

   /**
    * The IntHolder counters are held by reference, so their values persist across emits and are
    * visible to whoever else holds them.
    */
   public StateCountCollector(IntHolder openCount,
			IntHolder leftCount, IntHolder rightCount,
			VisibilityState state) {
	this.leftCount=leftCount;
	this.openCount=openCount;
	this.rightCount=rightCount;
	this.state=state;
}

@Override
   public Object emit(Object value, Continuation continuation) {
	   // Close and dismiss both cancel one open. Events of any other type leave the counts alone,
	   // but the flags are still recomputed.
	   StateEvent event =(StateEvent)value;
      if(event instanceof OpenEvent) {
         ++this.openCount.element;
      } else if(event instanceof CloseEvent) {
         --this.openCount.element;
      } else if(event instanceof DismissEvent) {
         --this.openCount.element;
      } else if(event instanceof LeftEnterEvent) {
         ++this.leftCount.element;
      } else if(event instanceof LeftExitEvent) {
         --this.leftCount.element;
      } else if(event instanceof RightEnterEvent) {
         ++this.rightCount.element;
      } else if(event instanceof RightExitEvent) {
         --this.rightCount.element;
      }

      boolean open;
      // A flag is on only while its count is above zero. A count pushed below zero by extra exits
      // reads as off.
      if(this.openCount.element > 0) {
         open = true;
      } else {
         open = false;
      }

      boolean left;
      if(this.leftCount.element > 0) {
         left = true;
      } else {
         left = false;
      }

      boolean right;
      if(this.rightCount.element > 0) {
         right = true;
      } else {
         right = false;
      }

      VisibilityState visibility = this.state;
      boolean changed = false;
      if(visibility.hasOpen != open) {
         visibility.hasOpen = open;
         changed = true;
      }

      if(visibility.hasLeft != left) {
         visibility.hasLeft = left;
         changed = true;
      }

      if(visibility.hasRight != right) {
         visibility.hasRight = right;
         changed = true;
      }

      // Only changed flags are written, and the state is invalidated at most once per event. For
      // example, after two opens and one close, openCount is 1, hasOpen stays true, and nothing is
      // invalidated.
      if(changed) { //notify of the state change
         StrategyBase.invalidate(visibility);
      }

      return Unit.INSTANCE;
   }
}
