/*
 * Edits a slot table in place and keeps records, slots and anchors consistent. moveGap and
 * removeSlots open and close slot ranges and rebase data anchors. insertGroups and removeAnchors
 * open and close group records and rebase parents, anchors and currentGroupEnd. attach uses all
 * four to move a subtree, with its slots and anchors, out of another table's writer into this one
 * at the current group.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Writer of a slot table. Each group takes five ints: key, info (flags in bits 28..30: aux, object
 * key, node; node count below), parent index, size (the group and its descendants) and data anchor
 * (index of its first slot). A group's own slots (node, object key, aux, values) come before the
 * slots of its children. This writer keeps both gaps at the end: groupGapStart is the group count
 * and slotsGapStart the slot count, so addresses equal indices. b, c, v and position are the same
 * values as groups, slots, parent and currentGroup; i is the current slot.
 */
public class NodeScope {
    /**
     * Ints per group record; field k of group g is groups[g * FIELDS + k].
     */
    public static final int FIELDS = 5;
    /**
     * Every growth reassigns b with groups (and c with slots), so each pair always names one
     * array.
     */
    public int[] groups;
    public int[] b;
    public Object[] slots;
    public Object[] c;
    /**
     * Shared with the table; insertGroups, removeAnchors and attach keep these locations in step
     * with record moves.
     */
    public final ArrayList<NodeKey> anchors;
    public int groupGapStart;
    public int slotsGapStart;
    /**
     * Always slots.length - slotsGapStart, recomputed after every change to either.
     */
    public int slotsGapLength;
    public int slotsGapOwner;
    public int currentGroup;
    public int position;
    /**
     * -1 means no parent; records opened by insertGroups copy this value as their parent.
     */
    public int parent = -1;
    public int v = -1;
    /**
     * Bound that advance may reach but not pass; insertGroups and removeAnchors move it with the
     * records.
     */
    public int currentGroupEnd;
    /**
     * Depth of startBatch/endBatch; advance reports an error while it is positive.
     */
    public int insertCount;
    public int i;
    public boolean closed;

    /** A writer over the first groupCount groups and slotCount slots of the given arrays. */
    public NodeScope(int[] groups, int groupCount, Object[] slots, int slotCount, ArrayList<NodeKey> anchors) {
        this.groups = this.b = groups;
        this.slots = this.c = slots;
        this.anchors = anchors;
        this.groupGapStart = groupCount;
        this.slotsGapStart = slotCount;
        this.slotsGapLength = slots.length - slotCount;
        this.slotsGapOwner = groupCount;
        this.currentGroupEnd = groupCount;
    }

    public NodeScope() {
        this(new int[0], 0, new Object[0], 0, new ArrayList<NodeKey>());
    }

    /** Data anchor of a data index: indices after the gap are stored as negative distances from the end. */
    public static int toDataAnchor(int index, int gapStart, int gapLength, int capacity) {
        // Round trip with toDataIndex: with capacity 10, gapLength 4 and gapStart 3, index 5 gives
        // -(10 - 4 - 5 + 1) = -2, and toDataIndex(-2) = 10 - 4 - 2 + 1 = 5. An index equal to
        // gapStart stays positive.
        return index > gapStart ? -(capacity - gapLength - index + 1) : index;
    }

    private int toDataIndex(int anchor) {
        return anchor < 0 ? slots.length - slotsGapLength + anchor + 1 : anchor;
    }

    private void setCurrentGroup(int index) {
        currentGroup = position = index;
    }

    private void setParent(int index) {
        parent = v = index;
    }

    public int getSize() {
        return groupGapStart;
    }

    /**
     * The group gap is at the end, so address equals index; q, f, g and K only forward to the
     * methods they call.
     */
    public int toAddress(int index) {
        return index;
    }

    public int q(int index) {
        return toAddress(index);
    }

    /** Index of the first slot of the group at address; the slot count for the end address. */
    public int dataIndexAt(int[] groups, int address) {
        // The group count maps to the slot count, so dataIndexAt(g + size) - dataIndexAt(g) is the
        // slot length of the subtree at g even when it is last.
        return address >= groupGapStart ? slotsGapStart : toDataIndex(groups[address * FIELDS + 4]);
    }

    public int f(int[] groups, int address) {
        return dataIndexAt(groups, address);
    }

    /** Index of the first value slot of the group, after its node, object key and aux slots. */
    public int O(int[] groups, int address) {
        // Each flag bit set is one slot: node and aux set (bits 30 and 28) give bitCount 2, so the
        // values start two after the group's first slot.
        return address >= groupGapStart ? slotsGapStart
                : dataIndexAt(groups, address) + Integer.bitCount(groups[address * FIELDS + 1] >> 28 & 7);
    }

    public int slotAddress(int dataIndex) {
        return dataIndex < slotsGapStart ? dataIndex : dataIndex + slotsGapLength;
    }

    public int g(int dataIndex) {
        return slotAddress(dataIndex);
    }

    public int anchorIndex(NodeKey anchor) {
        // A negative location resolves against the current group count: -3 with 10 groups is 7.
        return anchor.location < 0 ? getSize() + anchor.location : anchor.location;
    }

    public int positionOf(NodeKey anchor) {
        return anchorIndex(anchor);
    }

    /** Moves forward over amount sibling groups' worth of indices, staying inside the parent. */
    public void advance(int amount) {
        if (amount < 0 || insertCount > 0 || currentGroup + amount > currentGroupEnd) {
            CompositionErrorReporter.reportError("Cannot advance " + amount + " groups from " + currentGroup);
        }
        setCurrentGroup(currentGroup + amount);
        i = dataIndexAt(groups, currentGroup);
    }

    /** Opens size empty slots at the start of the current group's data; group owns the slot before. */
    public void moveGap(int size, int group) {
        if (size <= 0) {
            return;
        }
        // The opened slots start at the current group's first slot, so they fall inside the
        // preceding group's range.
        int at = dataIndexAt(groups, currentGroup);
        if (slotsGapLength < size) {
            // Grows to twice the length or just enough: length 4, all used, and size 3 give max(8,
            // 7) = 8. Only the used prefix is copied.
            Object[] grown = new Object[Math.max(slots.length * 2, slotsGapStart + size)];
            System.arraycopy(slots, 0, grown, 0, slotsGapStart);
            slots = c = grown;
        }
        System.arraycopy(slots, at, slots, at + size, slotsGapStart - at);
        java.util.Arrays.fill(slots, at, at + size, null);
        slotsGapStart += size;
        slotsGapLength = slots.length - slotsGapStart;
        // Groups from the current one onward (and after group) rebase. With current group 3 at
        // data 7 and size 2, group 3 moves to 9, and slots 7 and 8 fall to group 2.
        for (int g = Math.max(currentGroup, group + 1); g < groupGapStart; g++) {
            groups[g * FIELDS + 4] += size;
        }
    }

    /** Opens size empty group records at the current group; later parents and anchors shift. */
    public void insertGroups(int size) {
        if (size <= 0) {
            return;
        }
        int at = currentGroup;
        int count = groupGapStart;
        if ((count + size) * FIELDS > groups.length) {
            int[] grown = new int[Math.max(groups.length * 2, (count + size) * FIELDS)];
            System.arraycopy(groups, 0, grown, 0, count * FIELDS);
            groups = b = grown;
        }
        // Read after growth but before the shift, so each new record begins where its successor
        // does and owns no slots.
        int data = dataIndexAt(groups, at);
        System.arraycopy(groups, at * FIELDS, groups, (at + size) * FIELDS, (count - at) * FIELDS);
        for (int g = at; g < at + size; g++) {
            int base = g * FIELDS;
            groups[base] = groups[base + 1] = 0;
            groups[base + 2] = parent;
            groups[base + 3] = 1;
            groups[base + 4] = data;
        }
        groupGapStart = count + size;
        slotsGapOwner = groupGapStart;
        for (int g = 0; g < groupGapStart; g++) {
            // Parents at or after at moved with the shift, so their children's parent fields move
            // too; the new records are skipped.
            if ((g < at || g >= at + size) && groups[g * FIELDS + 2] >= at) {
                groups[g * FIELDS + 2] += size;
            }
        }
        for (NodeKey anchor : anchors) {
            // Negative locations are left alone; getSize() grew by size, so they resolve that much
            // further on as well.
            if (anchor.location >= at) {
                anchor.location += size;
            }
        }
        if (currentGroupEnd >= at) {
            currentGroupEnd += size;
        }
    }

    /** Removes the group records [start, start + len) and their anchors; true when anchors went. */
    public boolean removeAnchors(int start, int len) {
        if (len <= 0) {
            return false;
        }
        boolean removed = false;
        // Walks backwards so remove(k) does not skip the next anchor.
        for (int k = anchors.size() - 1; k >= 0; k--) {
            NodeKey anchor = anchors.get(k);
            int index = anchorIndex(anchor);
            // Anchors inside the range get Integer.MIN_VALUE and are dropped. Later ones become
            // non-negative indices len lower: index 9 with start 4 and len 3 becomes 6.
            if (index >= start && index < start + len) {
                anchor.location = Integer.MIN_VALUE;
                anchors.remove(k);
                removed = true;
            } else if (index >= start + len) {
                anchor.location = index - len;
            }
        }
        System.arraycopy(groups, (start + len) * FIELDS, groups, start * FIELDS, (groupGapStart - start - len) * FIELDS);
        groupGapStart -= len;
        slotsGapOwner = groupGapStart;
        for (int g = 0; g < groupGapStart; g++) {
            if (groups[g * FIELDS + 2] >= start + len) {
                groups[g * FIELDS + 2] -= len;
            }
        }
        if (currentGroupEnd > start) {
            // An end past start shrinks by len but not below start: end 10 with start 4 and len 3
            // gives 7, and end 5 gives 4.
            currentGroupEnd = Math.max(start, currentGroupEnd - len);
        }
        return removed;
    }

    /** Makes parent the parent of each child group from firstChild up to endGroup. */
    public void fixParentAnchors(int parent, int endGroup, int firstChild) {
        // Hops from child to next sibling by the child's size (child 5 of size 3 leads to child
        // 8), so grandchildren are not touched.
        for (int child = firstChild; child < endGroup; child += groups[child * FIELDS + 3]) {
            groups[child * FIELDS + 2] = parent;
        }
    }

    /** Removes the slots [start, start + len); groups after group whose data follows shift back. */
    public void removeSlots(int start, int len, int group) {
        if (len <= 0) {
            return;
        }
        // Moves the later used slots down and nulls the freed tail, which joins the gap.
        System.arraycopy(slots, start + len, slots, start, slotsGapStart - start - len);
        java.util.Arrays.fill(slots, slotsGapStart - len, slotsGapStart, null);
        slotsGapStart -= len;
        slotsGapLength = slots.length - slotsGapStart;
        // Only groups after group whose data starts at or past the removed range move back by len.
        for (int g = group + 1; g < groupGapStart; g++) {
            if (groups[g * FIELDS + 4] >= start + len) {
                groups[g * FIELDS + 4] -= len;
            }
        }
    }

    public void K(int start, int len, int group) {
        removeSlots(start, len, group);
    }

    /** Replaces the aux slot of the current group. */
    public void setValue(Object value) {
        int info = groups[currentGroup * FIELDS + 1];
        if ((info & (1 << 28)) == 0) {
            CompositionErrorReporter.reportError("Updating the data of a group that was not created with a data slot");
        }
        // The aux slot follows the node and object-key slots: with both set, bitCount(info >> 29 &
        // 3) is 2, so aux sits at the first slot plus 2.
        slots[slotAddress(dataIndexAt(groups, currentGroup) + Integer.bitCount(info >> 29 & 3))] = value;
    }

    public void startBatch() {
        insertCount++;
    }

    public void endBatch() {
        if (insertCount <= 0) {
            CompositionErrorReporter.reportError("Unbalanced begin/end insert");
        }
        insertCount--;
    }

    /** Closes the writer; after a failed write (normal false) the table must not be trusted. */
    public void setValid(boolean normal) {
        this.closed = true;
    }

    /**
     * Moves the group at index of another table, with its slots and anchors, to the current group
     * of this writer (as a child of parent) and steps over it.
     */
    public void attach(CompositionSlotTable table, int index) {
        NodeScope source = table.getScope();
        int[] from = source.groups;
        int size = from[index * FIELDS + 3];
        int dataStart = source.dataIndexAt(from, index);
        // A subtree's slots run from its first slot to the next group's: group 2 of size 3 at data
        // 4, followed by group 5 at data 10, gives dataLength 6.
        int dataLength = source.dataIndexAt(from, index + size) - dataStart;
        int at = currentGroup;
        int target = dataIndexAt(groups, at);
        // Opens the slots first, while the group at `at` is still the one whose data follows, so
        // the slots land at target.
        moveGap(dataLength, at - 1);
        for (int k = 0; k < dataLength; k++) {
            slots[slotAddress(target + k)] = source.slots[source.slotAddress(dataStart + k)];
        }
        insertGroups(size);
        for (int g = 0; g < size; g++) {
            int base = (at + g) * FIELDS;
            System.arraycopy(from, (index + g) * FIELDS, groups, base, FIELDS);
            // The root takes this writer's parent, and descendants keep relative parents: moving
            // index 2 to 7 turns parent 2 into 7 and parent 3 into 8.
            groups[base + 2] = g == 0 ? parent : groups[base + 2] - index + at;
            groups[base + 4] = source.dataIndexAt(from, index + g) - dataStart + target;
        }
        // Anchors are moved out of the source before its removeAnchors runs, so they are relocated
        // rather than set to Integer.MIN_VALUE.
        for (int k = source.anchors.size() - 1; k >= 0; k--) {
            NodeKey anchor = source.anchors.get(k);
            int location = source.anchorIndex(anchor);
            if (location >= index && location < index + size) {
                source.anchors.remove(k);
                anchor.location = location - index + at;
                anchors.add(CompositionUtils.findInsertIndex(anchors, anchor.location, getSize()), anchor);
            }
        }
        source.removeAnchors(index, size);
        source.removeSlots(dataStart, dataLength, index - 1);
        source.setValid(true);
        setCurrentGroup(at + size);
        i = dataIndexAt(groups, currentGroup);
    }
}
