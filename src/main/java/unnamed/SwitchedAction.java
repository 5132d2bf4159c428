/*
 * No-argument action whose kind byte selects one of seven behaviors, casting the three untyped
 * arguments as each case needs. The cases release a resource and update a shared counter, compute
 * a bring-into-view rectangle, resolve a placement, and run a block once a lifecycle is far enough
 * along. The others build a slot, pop back-stack entries, and assemble an item list whose
 * following items start with a marker entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchedAction implements Function0 {
   public final byte kind;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   public SwitchedAction(Object arg1, Object arg2, Object arg3, byte kind) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   @Override
   public final Object invoke() {
      Object result = null;
      switch(kind){
         case 0:{
            Resource resource = (Resource)arg1;
            SettingsHelper settings = (SettingsHelper)arg2;
            IntHolder shown = (IntHolder)arg3;
            // The resource is closed before the counter is touched, whether or not the slot
            // matches.
            resource.close();
            AtomicInteger counter = (SlotCounter)settings.editor;
            int id = shown.element;

            // decrements only when the slot bits match the shown id
            while(true) {
               int oldValue = counter.get();
               // Bits 27 to 30 hold a 4-bit slot; for example, 0x18000005 has slot 3, so with id 3
               // it becomes 0x18000004.
               int slot = oldValue >>> 27 & 15;
               int newValue = slot == id?oldValue - 1:oldValue;
               // On a failed compare-and-set the counter is read again, so concurrent updates are
               // not lost; a mismatched slot still exits after writing back the unchanged value.
               if(counter.compareAndSet(oldValue, newValue)) {
                  return Unit.INSTANCE;
               }
            }
         }

         case 1:{
            ScrollIntoViewNode node = (ScrollIntoViewNode)arg1;
            FloatRect rect = ScrollIntoViewNode.computeTargetRect(node, (NodeCoordinator)arg2, (BoundsSource)arg3);
            // Without a rect there is nothing to bring into view, and the action returns null.
            if(rect != null) {
               LayoutCoordinator coordinator = node.coordinator;
               // A position of -1 marks a coordinator that has not been placed yet.
               if(PackedValues.areEqual(coordinator.position, -1L)) {
                  Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
               }
               // flipping both sign bits negates the packed offset
               result = rect.translatePacked(coordinator.offsetOf(rect, coordinator.reference(), 0L) ^ 0x8000000080000000L);
            }
            return result;
         }

         case 2:{
            return PlacementHelper.resolve((LayoutCoordinator)arg1, (LayoutTarget)arg2, (PlacementCallback)arg3);
         }

         case 3:{
            LifecycleOwner owner = (LifecycleOwner)arg1;
            LifecycleState state = (LifecycleState)arg2;
            Function0 block = (Function0)arg3;
            LifecycleState current = ((LifecycleRegistry)owner.getLifecycle()).state;
            // Runs the block at most once, and only if the current state already meets the
            // required one; it is not deferred otherwise.
            if(current.isAtLeast(state)) {
               block.invoke();
            }

            return Unit.INSTANCE;
         }

         case 4:{
            ValueProvider parentContext = (ValueProvider)arg1;
            WorkerHost host = (WorkerHost)arg2;
            Template zygote = (Template)arg3;
            ViewInitializer value = (ViewInitializer)parentContext.getValue();
            ScopedValue scoped = new ScopedValue((ValueRange)((StateHolder)host.owner.state).getValue(), value);
            return new ComposeSlot(host, value, zygote, scoped);
         }

         case 5:{
            List currentEntries = (ArrayList)arg1;
            SceneRef scene = (SceneRef)arg2;
            Function0 onBack = (Function0)arg3;
            // Example: 5 current entries and 3 previous ones call onBack twice; a difference of
            // zero or less calls it not at all.
            int elementsToPop = currentEntries.size() - scene.getPreviousEntries().size();

            for(int i = 0; i < elementsToPop; ++i) {
               onBack.invoke();
            }

            return Unit.INSTANCE;
         }

         default: {
            NodeKey selector = (NodeKey)arg1;
            NodeScope direction = (NodeScope)arg2;
            NodeCallback snapshot = (NodeCallback)arg3;
            // A non-null selector moves the scope by the distance from its position to the
            // selector's position.
            if(selector != null) {
               direction.advance(direction.positionOf(selector) - direction.position);
            }
            List entries = ListHelpers.collectEntries(direction, null, direction.position, null);
            ItemEntry lastEntry = (ItemEntry)ListUtils.lastOrNull(entries);
            Integer lastKey;
            // lastKey is the key of the last collected entry, or null when nothing was collected.
            if(lastEntry != null) {
               lastKey = lastEntry.key;
            } else {
               lastKey = null;
            }
            List following = snapshot.itemsAfter(lastKey);
            // When there is a last key and items follow, the first following item is replaced by a
            // new entry that keeps its index but carries lastKey.
            if(lastKey != null && !following.isEmpty()) {
               ItemEntry firstEntry = (ItemEntry)ListUtils.first(following);
               Iterable iterable = (Iterable)following;
               boolean isCollection = iterable instanceof Collection;
               int index = 1;
               int skipped = 0;
               List rest;
               // every element after the first one
               dropFirst: {
                  ArrayList collected;
                  if(isCollection) {
                     // Example: 4 following items give restSize 3 and a copy of items 1 to 3,
                     // while 1 item gives an empty rest.
                     int restSize = ((Collection)iterable).size() - 1;
                     if(restSize <= 0) {
                        rest = EmptyList.INSTANCE;
                        break dropFirst;
                     }
                     // With exactly two items, the rest is just the last one, taken directly from
                     // a list or found by walking the iterator.
                     if(restSize == 1) {
                        Object last;
                        if(iterable instanceof List) {
                           last = ListUtils.last((List)iterable);
                        } else {
                           Iterator iterator = iterable.iterator();
                           if(!iterator.hasNext()) {
                              Errors.fail("Collection is empty.");
                              return result;
                           }
                           last = iterator.next();
                           while(iterator.hasNext()) {
                              last = iterator.next();
                           }
                        }
                        rest = ListHelpers.listOf(last);
                        break dropFirst;
                     }
                     collected = new ArrayList<>(restSize);
                     if(iterable instanceof List) {
                        // Random-access lists are copied by index from 1; other lists use an
                        // iterator that starts after the first element.
                        if(iterable instanceof RandomAccess) {
                           List list = (List)iterable;
                           int size = list.size();
                           for(; index < size; index++) {
                              collected.add(list.get(index));
                           }
                        } else {
                           Iterator iterator = ((List)iterable).listIterator(1);
                           while(iterator.hasNext()) {
                              collected.add(iterator.next());
                           }
                        }
                        rest = collected;
                        break dropFirst;
                     }
                  } else {
                     // The size is unknown for a plain iterable, so the list grows as items are
                     // copied.
                     collected = new ArrayList<>();
                  }
                  // Reached for collections that are not lists and for plain iterables; the
                  // skipped counter drops only the first element.
                  for(Object item : iterable) {
                     if(skipped >= 1) {
                        collected.add(item);
                        continue;
                     }
                     skipped++;
                  }
                  rest = ListHelpers.optimizeReadOnly(collected);
               }
               following = ListUtils.plus((Collection)ListHelpers.listOf(new ItemEntry(firstEntry.index, null, lastKey)), (Iterable)rest);
            }
            // The result is the collected entries followed by the possibly rewritten following
            // items, paired with the snapshot's current state.
            result = new ItemsResult(ListUtils.plus((Collection)entries, (Iterable)following), snapshot.currentState());
            return result;
         }
      }
   }
}
