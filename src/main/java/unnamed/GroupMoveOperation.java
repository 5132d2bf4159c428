/*
 * Moves a group in a gap-buffered group table back to the current group's position. The group
 * taken is found by stepping offset siblings forward from the current group. Each group is a
 * five-int record in the groups array, with its size at field 3 and a data anchor at field 4. The
 * move first opens room at the current position and copies the group records and their slot data
 * there. It then rewrites the data anchors of the copied groups, moves the affected anchor
 * objects, fixes the parent anchors, and drops the old slot data. The operation must not run while
 * groups are being inserted.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMoveOperation extends ListOperationBase {
    /**
     * Shared instance: execute keeps no per-call state, and every parameter comes from the
     * NodeArgs passed in.
     */
    public static final GroupMoveOperation DEFAULT = new GroupMoveOperation(1, 0, 2);

    @Override
    public final void execute(NodeArgs objectarray, ListWriter slotwriter, NodeScope group, RequestQueue applier, NodeCallback errorcontextchannel) {
        // Integer argument 0 is the number of siblings to skip, counted from the current group.
        int offset = objectarray.getInt(0);
        if (group.insertCount != 0) {
            CompositionErrorReporter.reportError("Cannot move a group while inserting");
        }
        if (offset < 0) {
            CompositionErrorReporter.reportError("Parameter offset is out of bounds");
        }
        // An offset of 0 means the group is already at the current position, so nothing changes.
        if (offset != 0) {
            int current = group.currentGroup;
            int parent = group.parent;
            int end = group.currentGroupEnd;
            int groupIndex = current;
            // Each step adds the size of the group at groupIndex, which jumps to its next sibling.
            // Example: current is 4 and the sizes are 2 then 3; offset 2 gives 4+2=6, then 6+3=9,
            // so group 9 is moved.
            for (int remaining = offset; remaining > 0; remaining--) {
                groupIndex += group.groups[group.toAddress(groupIndex) * 5 + 3];
                if (groupIndex > end) {
                    CompositionErrorReporter.reportError("Parameter offset is out of bounds");
                }
            }
            int moveSize = group.groups[group.toAddress(groupIndex) * 5 + 3];
            int currentDataStart = group.dataIndexAt(group.groups, group.toAddress(group.currentGroup));
            int moveDataStart = group.dataIndexAt(group.groups, group.toAddress(groupIndex));
            int moveEnd = groupIndex + moveSize;
            int moveDataEnd = group.dataIndexAt(group.groups, group.toAddress(moveEnd));
            // The number of slots owned by the moved group and its descendants, taken from the
            // data index of the group after it minus the group's own data index.
            int dataSize = moveDataEnd - moveDataStart;
            group.moveGap(dataSize, Math.max(group.currentGroup - 1, 0));
            // After the gap is moved and moveSize empty records are inserted at the current
            // position, the original group sits moveSize records later, at moveEnd.
            group.insertGroups(moveSize);
            int[] groups = group.groups;
            int moveAddress = group.toAddress(moveEnd) * 5;
            // Copies moveSize five-int records from the group's new place, moveEnd, into the empty
            // records at current.
            ArrayUtil.copyInto(group.toAddress(current) * 5, moveAddress, moveSize * 5 + moveAddress, groups, groups);
            if (dataSize > 0) {
                Object[] slots = group.slots;
                int from = group.slotAddress(moveDataStart + dataSize);
                // The source starts dataSize further on because the data of the moved group has
                // shifted by that much; the copy fills the space at currentDataStart.
                System.arraycopy(slots, from, slots, currentDataStart, group.slotAddress(moveDataEnd + dataSize) - from);
            }
            int movedDataStart = moveDataStart + dataSize;
            // How far back the slot data moved. Each copied group's data index is reduced by this
            // amount.
            int dataOffset = movedDataStart - currentDataStart;
            int gapStart = group.slotsGapStart;
            int gapLength = group.slotsGapLength;
            int capacity = group.slots.length;
            int gapOwner = group.slotsGapOwner;
            int movedGroupsEnd = current + moveSize;
            for (int index = current; index < movedGroupsEnd; index++) {
                int address = group.toAddress(index);
                // The inner call turns the shifted index into an anchor using the gap as it was
                // before, and the outer call does the same using the slot gap's current fields;
                // both use the 0/gapStart rule by address against gapOwner.
                groups[address * 5 + 4] = NodeScope.toDataAnchor(NodeScope.toDataAnchor(group.dataIndexAt(groups, address) - dataOffset, gapOwner < address ? 0 : gapStart, gapLength, capacity), group.slotsGapStart, group.slotsGapLength, group.slots.length);
            }
            int anchorsEnd = moveEnd + moveSize;
            int groupCount = group.getSize();
            // Anchors are sorted by location, so scanning from the first one at moveEnd collects
            // exactly those inside the old range [moveEnd, moveEnd+moveSize) and stops at the
            // first one outside it.
            int anchorIndex = CompositionUtils.findInsertIndex(group.anchors, moveEnd, groupCount);
            ArrayList array = new ArrayList();
            if (anchorIndex >= 0) {
                while (anchorIndex < group.anchors.size()) {
                    StreetAddressStateKey anchor = (StreetAddressStateKey) group.anchors.get(anchorIndex);
                    int location = group.anchorIndex(anchor);
                    if (location < moveEnd || location >= anchorsEnd) {
                        break;
                    }
                    array.add(anchor);
                    group.anchors.remove(anchorIndex);
                }
            }
            // A negative shift, since moveEnd is always greater than current; it carries each
            // collected anchor back to the matching spot in the copy.
            int shift = current - moveEnd;
            int size = array.size();
            for (int k = 0; k < size; k++) {
                StreetAddressStateKey anchor2 = (StreetAddressStateKey) array.get(k);
                int newLocation = group.anchorIndex(anchor2) + shift;
                if (newLocation >= group.groupGapStart) {
                    // Locations at or after the group gap are stored as a negative distance from
                    // the end. For example, with groupCount 20 and newLocation 15, the anchor
                    // stores -5.
                    anchor2.location = -(groupCount - newLocation);
                } else {
                    anchor2.location = newLocation;
                }
                int insertAt = CompositionUtils.findInsertIndex(group.anchors, newLocation, groupCount);
                group.anchors.add(insertAt, anchor2);
            }
            // All anchors from the old range have been moved already, so finding any to remove
            // there is reported as an error.
            if (group.removeAnchors(moveEnd, moveSize)) {
                CompositionErrorReporter.reportError("Unexpectedly removed anchors");
            }
            group.fixParentAnchors(parent, group.currentGroupEnd, current);
            if (dataSize > 0) {
                // Drops the original slot data, now a duplicate; it sits at movedDataStart, and
                // moveEnd-1 is passed as the group index for the removal.
                group.removeSlots(movedDataStart, dataSize, moveEnd - 1);
            }
        }
    }

    public GroupMoveOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
