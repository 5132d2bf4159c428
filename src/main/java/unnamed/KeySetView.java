/*
 * Exposes a HashTable as a java.util.Set. Queries, size, equality, hashing and the string form go
 * through keySet, while mutations go through table; both fields hold the same object passed to the
 * constructor. Bulk add and remove report a change by comparing the table's size before and after
 * the loop. retainAll reads the table's metadata words directly, eight slots per long, and removes
 * every occupied element that the argument lacks. Iteration returns a SnapshotIterator over this
 * view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements MutableMarker, Set, ReadOnlySet
{
	public final SetStorage keySet;
	public final HashTable table;

	public KeySetView(HashTable table)
	{
		this.keySet = table;
		this.table = table;
	}

	@Override
	public final boolean add(Object element) { return table.add(element); }

	@Override
	public final boolean addAll(Collection elements)
	{
		// getClass() throws NullPointerException on a null argument before the table is touched.
		elements.getClass();
		Collection source = elements;
		HashTable target = this.table;
		int sizeBefore = target.size;
		Iterator iterator = source.iterator();

		while(iterator.hasNext()) { Object item = iterator.next(); target.addElement(item); }
		// Returns false when every element was already present, because the size did not move.
		return sizeBefore != target.size;
	}

	@Override
	public final void clear() { table.clear(); }

	@Override
	public final boolean contains(Object element) { return keySet.contains(element); }

	@Override
	public final boolean containsAll(Collection elements)
	{
		elements.getClass();
		Iterator iterator = elements.iterator();

		do
		{
			// Empty input returns true; the loop stops at the first element that keySet lacks and
			// returns false.
			if(!iterator.hasNext()) { return true; }
		} while(keySet.contains(iterator.next()));
		return false;
	}

	@Override
	public final boolean equals(Object other)
	{
		if(this == other) { return true; }
		else
		{
			// Equality holds only against another KeySetView of exactly this class, by comparing
			// their key sets, so an ordinary Set with the same elements is not equal.
			if(other != null) { Class otherClass = other.getClass(); if(KeySetView.class == otherClass) { KeySetView otherView = (KeySetView)other; return keySet.equals(otherView.keySet); } }
			return false;
		}
	}

	@Override
	public final int hashCode() { return keySet.hashCode(); }

	@Override
	public final boolean isEmpty() { return keySet.isEmpty(); }

	@Override
	public final Iterator iterator() { return new SnapshotIterator(this); }

	@Override
	public final boolean remove(Object element) { return table.remove(element); }

	@Override
	public final boolean removeAll(Collection elements)
	{
		elements.getClass();
		Iterable source = elements;
		HashTable target = this.table;
		int sizeBefore = target.size;
		Iterator iterator = source.iterator();

		while(iterator.hasNext()) { Object item = iterator.next(); target.removeElement(item); }
		return sizeBefore != target.size;
	}

	@Override
	public final boolean retainAll(Collection elements)
	{
		elements.getClass();

		HashTable target = this.table;
		Object[] slots = target.elements;
		int sizeBefore = target.size;
		long[] metadata = target.metadata;
		// Groups 0 through length-2 are scanned, so the last metadata word is never visited; with
		// 3 words, only groups 0 and 1 are read. With fewer than 2 words nothing is scanned and
		// the method returns false.
		int lastGroup = metadata.length - 2;
		if(lastGroup >= 0)
		{
			int group = 0;

			while(true)
			{
				long word = metadata[group];
				// only groups with at least one occupied slot are scanned
				if((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L)
				{
					// The expression is 0 while group < lastGroup, giving 8 slots, and 1 when
					// group == lastGroup, giving 7.
					int slotCount = 8 - (~(group - lastGroup) >>> 31);

					for(int slot = 0; slot < slotCount; ++slot)
					{
						// A low byte under 128 marks an occupied slot; shifting word by 8 then
						// brings the next slot's byte into place.
						if(((int)word & 255) < 128)
						{
							// Slot index is group * 8 + slot, so group 2, slot 3 is index 19.
							int index = (group << 3) + slot;
							Object item = slots[index];
							// Each lookup scans the argument linearly, and removal goes by slot
							// index, so the local copy of word is unaffected for the remaining
							// slots.
							if(!IterableUtils.contains((Iterable)elements, item)) { target.removeAt(index); }
						}

						word >>= 8;
					}

					// Only the last group has fewer than 8 slots, so the scan ends after it.
					if(slotCount != 8) { break; }
				}

				if(group == lastGroup) { break; }
				++group;
			}
		}

		return sizeBefore != target.size;
	}

	@Override
	public final int size() { return keySet.size; }

	/**
	 * A null array throws NullPointerException before the copy.
	 */
	@Override
	public final Object[] toArray(Object[] array) { array.getClass(); return ErrorLogger3.copyToTypedArray(this, array); }

	@Override
	public final String toString() { return keySet.toString(); }

	@Override
	public final Object[] toArray() { return ErrorLogger3.copyToArray(this); }
}
