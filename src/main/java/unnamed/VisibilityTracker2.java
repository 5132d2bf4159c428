/*
 * Tracks item visibility and scroll position for a scrolled list whose collaborators are held as
 * untyped fields and cast on use. refreshVisibility pushes entry positions into the scroll state,
 * notifies the observer and packs three outcomes into an int; setScrollPosition stores an index
 * and offset and recomputes the item range around that index. Each method casts the same fields to
 * different types, so the objects stored there must implement both sets of types.
 */
package unnamed;

public final class VisibilityTracker2 {
   public Object viewport;
   public Object scrollState;
   public Object dispatcher;
   public Object observer;
   public boolean inProgress ;

   /**
    * Returns a bit set: 1 when the observer needs another pass, 2 when a partial entry has a
    * nonzero measure, 4 when any entry is partial; for example, an extra pass plus one partial
    * entry measured at zero gives 5.
    */
   public int refreshVisibility(ObjectHolder entryList, AnchorView anchorView, boolean forceUpdate) {
      ItemObserver immutableListx = (ItemObserver)this.observer;
      ViewportState scrollableStatex = (ViewportState)this.viewport;
      // A nested call while a refresh is running returns 0 and does no work.
      if (this.inProgress) {
         return 0;
      } else {
         try {
            this.inProgress = true;
            ViewHelper item = ((ActionDispatcher) this.dispatcher).updateEntries(entryList, anchorView);
            LongKeyedArray immutableList = (LongKeyedArray) item.target;
            // stays true only while no entry is hidden or pinned; then every entry is updated
            boolean hidden = true;
            int count = immutableList.size();

            ItemInfo entry;
            int index;
            for(index = 0; index < count; ++index) {
               entry = (ItemInfo)immutableList.get(index);
               if (entry.hidden || entry.pinned) {
                  hidden = false;
                  break;
               }
            }

            count = immutableList.size();

            // With no hidden or pinned entry all entries are updated; otherwise only visible ones
            // are.
            for(index = 0; index < count; ++index) {
               entry = (ItemInfo)immutableList.get(index);
               if (!hidden && ! LazyFactory.isVisible(entry)) {
                  continue;
               }

               ((LayoutNode) this.scrollState).updatePosition(entry.id, scrollableStatex, entry.position, true);
               // The observer is notified only when the position update left data in the viewport,
               // which is then cleared for the next entry.
               if (!scrollableStatex.holder.isEmpty()) {
                  immutableListx.observe(entry.value, scrollableStatex, LazyFactory.isVisible(entry));
                  scrollableStatex.clear();
               }
            }

            int cannotRunAutoScroll = 0;
            boolean needsExtraPass = immutableListx.update(item, forceUpdate);
            count = immutableList.size();

            int movedPartial = 0;
            for(index = 0; index < count; ++index) {
               entry = (ItemInfo)immutableList.get(index);
               if (!OffsetUtils.isEqual(LazyFactory.measureItem(entry, true), 0L) && entry.isPartial()) {
                  movedPartial = 1;
                  break;
               }
            }

            count = immutableList.size();

            for(index = 0; index < count; ++index) {
               if (((ItemInfo)immutableList.get(index)).isPartial()) {
                  cannotRunAutoScroll = 1;
                  break;
               }
            }

            int response = (movedPartial << 1) | (cannotRunAutoScroll << 2);
            byte extraPassFlag;
            if (needsExtraPass) {
                extraPassFlag = 1;
            } else {
                extraPassFlag = 0;
            }

            int result = response | extraPassFlag;
            return result;
         } finally {
            // Cleared in finally so an exception does not block later refreshes.
            this.inProgress = false;
         }
      }
   }

   public void setScrollPosition(int index, int offset) {
      // A negative index is passed to the argument check instead of being stored.
      if (!(index >= 0)) {
         IllegalArgumentThrower.checkArgument("Index should be non-negative (" + index + ')');
      }

      ((IntValueHolder)this.scrollState).setIntValue(index);
      ScrollRangeHolder itemRange = (ScrollRangeHolder)this.viewport;
      // The range is rebuilt only when the index changes; for example index 75 gives block start
      // 60 and range 0 to 190, and index 250 gives 140 to 370.
      if (index != itemRange.position) {
         itemRange.position = index;
         int rangeStart = index / 30 * 30;
         IntRange range = ViewHelperUtils.createIntRange(Math.max(rangeStart - 100, 0), rangeStart + 30 + 100);
         itemRange.range.setValue(range);
      }

      ((IntValueHolder)this.observer).setIntValue(offset);
   }
}
