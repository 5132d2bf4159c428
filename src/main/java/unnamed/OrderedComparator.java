/*
 * A single Comparator whose ordering rule is chosen by the kind byte fixed at construction. Each
 * kind casts both arguments to one expected type and applies its own rule. Focus targets are
 * ordered by their position in the layout tree, and rectangles by their edges. Layout nodes are
 * ordered by depth, and strings, files, prefetch tasks, dated pairs, keyed items, appointments,
 * solver variables and views each have a rule of their own. Passing objects of a type other than
 * the one the kind expects raises ClassCastException.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.WeakHashMap;

public final class OrderedComparator implements Comparator {
   /**
    * Values 0 to 22 select a case; any other value falls to the default branch, which compares
    * views by their top edge.
    */
   public final byte kind;
   /**
    * The comparator keeps no state beyond kind, so these preset instances for kinds 0 to 4 can be
    * shared; other kinds need the public constructor.
    */
   public static final OrderedComparator FOCUS_HIERARCHY = new OrderedComparator((byte)0);
   public static final OrderedComparator BOUNDS_ASCENDING = new OrderedComparator((byte)1);
   public static final OrderedComparator ZORDER_ASCENDING = new OrderedComparator((byte)2);
   public static final OrderedComparator BOUNDS_DESCENDING = new OrderedComparator((byte)3);
   public static final OrderedComparator PAIR_BOUNDS = new OrderedComparator((byte)4);


   @Override
   public final int compare(Object left, Object right) {
      byte kind = this.kind;
      switch(kind) {
      case 0: {
         FocusContainer leftFocus = (FocusContainer)left;
         FocusContainer rightFocus = (FocusContainer)right;
         // Two focusable targets are ordered by tree position. If only one is focusable, it sorts
         // first. If neither is focusable, the result is 0.
         if(EmptyState.isFocusable(leftFocus) && EmptyState.isFocusable(rightFocus)) {
            LayoutNode leftNode = BaseFeature.requireLayoutNode(leftFocus);
            LayoutNode rightNode = BaseFeature.requireLayoutNode(rightFocus);
            // The same layout node on both sides skips the ancestor walk and ends with 0.
            if(!ValueUtils.areEqual(leftNode, rightNode)) {
               // Ancestor chains, stored root first
               Object[] leftPath = new LayoutNode[16];
               // Number of filled slots in leftPath; entries past it are unused.
               int leftCount = 0;
               for(; leftNode != null; leftNode = leftNode.getParent()) {
                  int needed = leftCount + 1;
                  if(leftPath.length < needed) {
                     int length = leftPath.length;
                     // The array grows to at least double its size, for example 16 to 32 when a
                     // seventeenth ancestor arrives.
                     Object[] grown = new Object[Math.max(needed, length * 2)];
                     System.arraycopy(leftPath, 0, grown, 0, length);
                     leftPath = grown;
                  }
                  if(leftCount != 0) {
                     // Existing entries shift right by one so each newly reached ancestor lands at
                     // index 0. This leaves the root at index 0 and the node itself last.
                     System.arraycopy(leftPath, 0, leftPath, 1, leftCount);
                  }
                  leftPath[0] = leftNode;
                  leftCount++;
               }

               Object[] rightPath = new LayoutNode[16];
               int rightCount = 0;
               for(; rightNode != null; rightNode = rightNode.getParent()) {
                  int needed = rightCount + 1;
                  if(rightPath.length < needed) {
                     int length = rightPath.length;
                     Object[] grown = new Object[Math.max(needed, length * 2)];
                     System.arraycopy(rightPath, 0, grown, 0, length);
                     rightPath = grown;
                  }
                  if(rightCount != 0) {
                     System.arraycopy(rightPath, 0, rightPath, 1, rightCount);
                  }
                  rightPath[0] = rightNode;
                  rightCount++;
               }

               // Deepest index present in both chains. For a chain of 3 and a chain of 5, last is
               // 2, so only indices 0 to 2 are compared.
               int last = Math.min(leftCount - 1, rightCount - 1);
               if(last >= 0) {
                  int index = 0;
                  while(true) {
                     // The chains match from the root down to where they branch. The first
                     // differing pair are siblings under the same parent and are ordered by
                     // placeOrder. For example, root,A,B against root,A,C compares B with C.
                     if(!ValueUtils.areEqual(leftPath[index], rightPath[index])) {
                        return ValueUtils.compare(((LayoutNode)leftPath[index]).getPlaceOrder(), ((LayoutNode)rightPath[index]).getPlaceOrder());
                     }
                     if(index == last) {
                        break;
                     }
                     index++;
                  }
               }
               // Reached only when every compared index matched, which means one node is an
               // ancestor of the other.
               ErrorLogger.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
            }
         } else {
            if(EmptyState.isFocusable(leftFocus)) {
               return -1;
            }
            if(EmptyState.isFocusable(rightFocus)) {
               return 1;
            }
         }
         return 0;
      }
      case 1: {
         SortableItem leftItem = (SortableItem)left;
         SortableItem rightItem = (SortableItem)right;
         FloatRect leftBounds = leftItem.getBounds();
         FloatRect rightBounds = rightItem.getBounds();
         // Ascending by left edge, then top, then bottom, then right. Left edges 10 and 20 give -1
         // without looking further.
         int result = Float.compare(leftBounds.left, rightBounds.left);
         if(result != 0) {
            return result;
         } else {
            result = Float.compare(leftBounds.top, rightBounds.top);
            if(result != 0) {
               return result;
            } else {
               result = Float.compare(leftBounds.bottom, rightBounds.bottom);
               return result != 0?result:Float.compare(leftBounds.right, rightBounds.right);
            }
         }
      }
      case 2: {
         LayoutNode leftNode = (LayoutNode)left;
         LayoutNode rightNode = (LayoutNode)right;
         // The arguments are swapped, so deeper nodes come first. hashCode breaks ties at equal
         // depth, so distinct nodes give 0 only on a hash collision.
         int result = ValueUtils.compare(rightNode.depth, leftNode.depth);
         return result != 0?result:ValueUtils.compare(leftNode.hashCode(), rightNode.hashCode());
      }
      case 3: {
         SortableItem leftItem = (SortableItem)left;
         SortableItem rightItem = (SortableItem)right;
         FloatRect leftBounds = leftItem.getBounds();
         FloatRect rightBounds = rightItem.getBounds();
         // This mirrors case 1: right edge descending, then top and bottom ascending, then left
         // edge descending.
         int result = Float.compare(rightBounds.right, leftBounds.right);
         if(result != 0) {
            return result;
         } else {
            result = Float.compare(leftBounds.top, rightBounds.top);
            if(result != 0) {
               return result;
            } else {
               result = Float.compare(leftBounds.bottom, rightBounds.bottom);
               return result != 0?result:Float.compare(rightBounds.left, leftBounds.left);
            }
         }
      }
      case 4: {
         PairItem leftPair = (PairItem)left;
         PairItem rightPair = (PairItem)right;
         // Only the first element of each pair is used, as a FloatRect, ordered by top and then
         // bottom.
         int result = Float.compare(((FloatRect)leftPair.getFirst()).top, ((FloatRect)rightPair.getFirst()).top);
         return result != 0?result:Float.compare(((FloatRect)leftPair.getFirst()).bottom, ((FloatRect)rightPair.getFirst()).bottom);
      }
      case 5: {
         KeyedItem leftItem = (KeyedItem)left;
         KeyedItem rightItem = (KeyedItem)right;
         // Cases 5 and 6 use the same rule on the key field.
         return Validator.compareValues(leftItem.key, rightItem.key);
      }
      case 6: {
         KeyedItem leftItem = (KeyedItem)left;
         KeyedItem rightItem = (KeyedItem)right;
         return Validator.compareValues(leftItem.key, rightItem.key);
      }
      case 7: {
         byte[] leftBytes = (byte[])left;
         byte[] rightBytes = (byte[])right;
         // Only length is compared, so two arrays of equal length compare as 0 whatever their
         // contents.
         return leftBytes.length - rightBytes.length;
      }
      case 8: {
         String leftText = (String)left;
         String rightText = (String)right;
         // These calls throw NullPointerException on a null string.
         leftText.getClass();
         rightText.getClass();
         int min = Math.min(leftText.length(), rightText.length());
         // Characters before index 4 are not compared
         int index = 4;
         // When either string has 4 characters or fewer, the loop does not run and only the
         // lengths decide.
         while(index < min) {
            char leftChar = leftText.charAt(index);
            char rightChar = rightText.charAt(index);
            if(leftChar == rightChar) {
               index++;
               continue;
            }
            if(leftChar >= rightChar) {
               return 1;
            }
            return -1;
         }

         // The compared characters all matched, so the shorter string sorts first. For example,
         // "abcdX" against "abcdXY" gives -1.
         int leftLength = leftText.length();
         int rightLength = rightText.length();
         if(leftLength == rightLength) {
            return 0;
         }
         if(leftLength >= rightLength) {
            return 1;
         }
         return -1;
      }
      case 9: {
         String leftText = (String)left;
         String rightText = (String)right;
         // Null sorts before any string, and two nulls or the same reference give 0.
         if(leftText == rightText) {
            return 0;
         } else if(leftText == null) {
            return -1;
         } else if(rightText == null) {
            return 1;
         } else {
            return leftText.compareTo(rightText);
         }
      }
      case 10: {
         View leftView = (View)left;
         View rightView = (View)right;
         WeakHashMap viewMap = ViewCompatCache.viewMap;
         float leftZ = ViewCompatHelper.getZ(leftView);
         float rightZ = ViewCompatHelper.getZ(rightView);
         // Higher Z comes first. When either Z is NaN, both tests fail and the result is 0.
         if(leftZ > rightZ) {
            return -1;
         } else if(!(leftZ < rightZ)) {
            return 0;
         }
         return 1;
      }
      case 11: {
         LayoutNode leftNode = (LayoutNode)left;
         LayoutNode rightNode = (LayoutNode)right;
         // Ascending depth, so shallow nodes come first, the opposite of case 2.
         int result = ValueUtils.compare(leftNode.depth, rightNode.depth);
         return result != 0?result:ValueUtils.compare(leftNode.hashCode(), rightNode.hashCode());
      }
      case 12: {
         File leftFile = (File)left;
         File rightFile = (File)right;
         if(leftFile == rightFile) {
            return 0;
         } else if(leftFile.isDirectory() && rightFile.isFile()) {
            return -1;
         } else if(!leftFile.isFile() || !rightFile.isDirectory()) {
            return leftFile.getName().compareToIgnoreCase(rightFile.getName());
         } else {
            return 1;
         }
      }
      case 13: {
         PrefetchTask leftTask = (PrefetchTask)left;
         PrefetchTask rightTask = (PrefetchTask)right;
         // Tasks that hold a view come before tasks whose view is null.
         if((leftTask.view == null) != (rightTask.view == null)) {
            return leftTask.view == null?1:-1;
         } else {
            boolean immediate = leftTask.immediate;
            if(immediate == rightTask.immediate) {
               // With equal immediacy, higher velocity comes first. Velocities 5 and 3 give 3 - 5
               // = -2, so the left task sorts first. Equal velocities fall through to distance,
               // where the smaller distance comes first.
               int result = rightTask.velocity - leftTask.velocity;
               if(result != 0) {
                  return result;
               } else {
                  result = leftTask.distance - rightTask.distance;
                  return result != 0?result:0;
               }
            } else {
               // When immediacy differs, the immediate task comes first.
               return immediate?-1:1;
            }
         }
      }
      case 14: {
         Pair leftPair = (Pair)left;
         Pair rightPair = (Pair)right;
         // Pairs holding a non-null Date come before pairs that are null or have a null first
         // element. Two such pairs give 0; two dated pairs are ordered by date.
         if(leftPair != null && leftPair.first != null) {
            return rightPair != null && rightPair.first != null?((Date)leftPair.first).compareTo((Date)rightPair.first):-1;
         } else {
            return rightPair != null && rightPair.first != null?1:0;
         }
      }
      case 15: {
         MeetingEvent leftEvent = (MeetingEvent)left;
         MeetingEvent rightEvent = (MeetingEvent)right;
         // Cases 15 to 19 all order by the sortKey field's own compareTo.
         return leftEvent.sortKey.compareTo(rightEvent.sortKey);
      }
      case 16: {
         DisplayAppointment leftAppointment = (DisplayAppointment)left;
         DisplayAppointment rightAppointment = (DisplayAppointment)right;
         return leftAppointment.sortKey.compareTo(rightAppointment.sortKey);
      }
      case 17: {
         DisplayAppointment leftAppointment = (DisplayAppointment)left;
         DisplayAppointment rightAppointment = (DisplayAppointment)right;
         return leftAppointment.sortKey.compareTo(rightAppointment.sortKey);
      }
      case 18: {
         DisplayAppointment leftAppointment = (DisplayAppointment)left;
         DisplayAppointment rightAppointment = (DisplayAppointment)right;
         return leftAppointment.sortKey.compareTo(rightAppointment.sortKey);
      }
      case 19: {
         DisplayAppointment leftAppointment = (DisplayAppointment)left;
         DisplayAppointment rightAppointment = (DisplayAppointment)right;
         return leftAppointment.sortKey.compareTo(rightAppointment.sortKey);
      }
      case 20: {
         String leftText = (String)left;
         String rightText = (String)right;
         // Cases 20 and 21 both compare ignoring case; a null argument throws.
         return leftText.compareToIgnoreCase(rightText);
      }
      case 21: {
         String leftText = (String)left;
         String rightText = (String)right;
         return leftText.compareToIgnoreCase(rightText);
      }
      case 22: {
         SolverVariable leftVariable = (SolverVariable)left;
         SolverVariable rightVariable = (SolverVariable)right;
         // Ascending by priority, taken as the difference of the two priorities.
         int result = leftVariable.priority;
         return result - rightVariable.priority;
      }
      default: {
         View leftView = (View)left;
         View rightView = (View)right;
         // Ascending by top edge, as the difference of the two values.
         return leftView.getTop() - rightView.getTop();
      }
      }
   }

   public OrderedComparator(byte kind) {
      this.kind = kind;
   }
}
