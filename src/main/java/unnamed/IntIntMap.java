/*
 * Maps int keys to int values in one table, using open addressing with one control byte per slot,
 * packed eight per long. Lookups, inserts and the free-slot search each read eight control bytes
 * at once as a group, match them with bit tricks, and then move to the next group with a stride
 * that grows by 8. Each key hash is split in two: the low 7 bits become the slot's tag and the
 * higher bits pick the start slot. When put runs out of growth room it either rehashes in place,
 * turning used tags into deleted ones and re-inserting them, or it allocates a larger table and
 * re-inserts every used slot. The control array ends with a cloned word that mirrors the first
 * group, so a group read that starts near the end needs no wrap-around.
 */
package unnamed;

// Open-addressing int-to-int hash map. Every slot has a control byte: 0x80 = empty, 0xFE = deleted,
// 0xFF = sentinel, otherwise the low 7 bits of the key's hash (slot in use).
public final class IntIntMap {

	/**
	 * size counts used slots. growthLeft is how many more empty slots inserts may claim before put
	 * must rehash or grow; reusing a deleted slot does not lower it.
	 */
	public int size;
	public int mask, growthLeft;
	public long[] control;

	/**
	 * Both arrays have length mask and are indexed by slot 0..mask-1; slot mask holds the 0xFF
	 * sentinel, so it is never matched or returned as free.
	 */
	public int keys[];
	public int values[];

	public IntIntMap() {this(6);}

	public IntIntMap(final int capacity) {
		control = HashCapacity.EMPTY_CONTROL;
		keys = values = EmptyIntArrays.EMPTY;
		if (capacity < 0) Assertions.fail("Capacity must be a positive value.");
		allocate(HashCapacity.capacityFor(capacity));
	}

	public final void clear() {
		size = 0;
		if (control != HashCapacity.EMPTY_CONTROL) {
			ArrayUtil.fillControl(control, 0x80808080_80808080L);
			control[mask >> 3] |= 0xFFL << ((mask & 7) << 3); // set sentinel
		}
		growthLeft = HashCapacity.growthLeftFor(mask) - size;
	}

	/**
	 * Returns the first empty or deleted slot on the probe path from hash & mask. Strides of 8,
	 * 16, 24 put the groups at offsets 0, 8, 24, 48 from the start, wrapped by mask.
	 */
	public final int findFreeSlot(final int hash) {
		final int mask = this.mask;
		int index = hash & mask;
		int stride = 0;
		while (true) {
			// load the 8 control bytes starting at index
			final long[] control = this.control;
			final int groupOffset = index >> 3;
			final int groupShift = (index & 7) << 3;
			// Joins the two words that hold bytes index..index+7. Java ignores a long shift by 64,
			// so when groupShift is 0 the sign mask (-(long)shift >> 63) is 0 and drops the second
			// word.
			final long group = ((control[groupOffset + 1] << (64 - groupShift)) & (-(long) groupShift >> 63)) | (control[groupOffset] >>> groupShift);
			// ~group << 7 moves each byte's inverted bit 0 up to bit 7. Bytes with the high bit
			// set and bit 0 clear match, so empty 0x80 and deleted 0xFE do and sentinel 0xFF does
			// not.
			final long matches = group & (~group << 7) & 0x80808080_80808080L; // empty or deleted slots
			if (matches != 0L) return (index + (Long.numberOfTrailingZeros(matches) >> 3)) & mask;
			stride += 8;
			index = (index + stride) & mask;
		}
	}

	public final int indexOf(final int key) {
		// For example, key 1 hashes to 0xCC9E2D51, and hash ^ (hash << 16) gives 0xE1CF2D51; its
		// tag is 0x51 and its start slot is 0xE1CF2D51 >>> 7, masked.
		final int hash = Integer.hashCode(key) * 0xCC9E2D51;
		final int hashOut = hash ^ (hash << 16);
		final int search = hashOut & 0x7F, mask = this.mask;
		int index = (hashOut >>> 7) & mask; // the low 7 bits are the control byte, the rest picks the start slot
		int stride = 0;
		while (true) {
			// load the 8 control bytes starting at index
			final long[] control = this.control;
			final int groupOffset = index >> 3;
			final int groupShift = (index & 7) << 3;
			final long group = ((control[groupOffset + 1] << (64 - groupShift)) & (-(long) groupShift >> 63)) | (control[groupOffset] >>> groupShift);
			// Bytes equal to the tag become zero in diff, and the zero-byte trick sets bit 7 of
			// each. A borrow can flag an extra byte, which the key comparison below filters out.
			final long diff = group ^ (search * 0x01010101_01010101L);
			long match = ~diff & (diff - 0x01010101_01010101L) & 0x80808080_80808080L;
			while (match != 0L) {
				final int matchedIndex = (index + (Long.numberOfTrailingZeros(match) >> 3)) & mask;
				if (keys[matchedIndex] == key) return matchedIndex;
				match &= (match - 1L);
			}
			// an empty slot in the group ends the probe
			if (((group & (~group << 6)) & 0x80808080_80808080L) != 0L) return -1;
			stride += 8;
			index = (index + stride) & mask;
		}
	}

	public final int get(final int key) {
		final int index = indexOf(key);
		// An absent key also returns -1, the same as a stored -1; indexOf tells the two apart.
		if (index < 0) return -1;
		return this.values[index];
	}

	public final void allocate(final int capacity) {
		// mask is at least 7 for any positive capacity. The control word count leaves room for the
		// sentinel and the clone, e.g. mask 7 gives 2 words and mask 15 gives 3.
		final int mask = capacity > 0 ? Math.max(7, HashCapacity.log2Capacity(capacity)) : 0, groups = (mask + 15 & ~7) >> 3;
		this.mask = mask;
		this.control = (mask == 0) ? HashCapacity.EMPTY_CONTROL : new long[groups];
		if (mask != 0) { for (int i = 0; i < groups; i++) control[i] = 0x80808080_80808080L; }
		this.control[mask >> 3] |= 0xFFL << ((mask & 7) << 3); // set sentinel
		this.growthLeft = HashCapacity.growthLeftFor(this.mask) - size;
		keys = new int[mask];
		values = new int[mask];
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this) return true;
		if (!(other instanceof IntIntMap)) return false;
		final IntIntMap that = (IntIntMap) other;
		// With equal sizes and unique keys, finding every local entry in the other map with the
		// same value is enough.
		if (that.size != this.size) return false;
		final int keys[] = this.keys;
		final int[] values = this.values;
		final long[] control = this.control;
		final int last = control.length - 2;
		for (int i = 0; i <= last; i++) {
			long group = control[i];
			if ((group & (~group << 7) & 0x80808080_80808080L) == 0x80808080_80808080L) continue;
			// i - last is negative before the last word, so count is 8 there and 7 on the last
			// word. For mask 15 this scans slots 0..14 and skips sentinel slot 15.
			final int count = 8 - (~(i - last) >>> 31); // the last group is scanned for 7 slots
			for (int j = 0; j < count; j++, group >>= 8) {
				if ((group & 0xFF) >= 0x80) continue;
				final int slot = (i << 3) + j;
				final int key = keys[slot], value = values[slot];
				final int otherSlot = that.indexOf(key);
				if (otherSlot < 0 || value != that.values[otherSlot]) return false;
			}
			if (count != 8) return true;
		}
		return true;
	}

	public final void put(final int key, final int value) {
		final int hash = Integer.hashCode(key) * 0xCC9E2D51;
		final int hashOut = hash ^ (hash << 16), hashIndex = (hashOut >>> 7), search = hashOut & 0x7F, mask = this.mask;
		int index = hashIndex & mask; // the low 7 bits are the control byte, the rest picks the start slot
		int stride = 0;
		while (true) {
			// load the 8 control bytes starting at index
			final int groupOffset = index >> 3;
			final int groupShift = (index & 7) << 3;
			final long group = ((this.control[groupOffset + 1] << (64 - groupShift)) & (-(long) groupShift >> 63)) | (this.control[groupOffset] >>> groupShift);
			final long diff = group ^ (search * 0x01010101_01010101L);
			long match = ~diff & (diff - 0x01010101_01010101L) & 0x80808080_80808080L;
			while (true) {
				if (match != 0L) {
					final int slot = (index + (Long.numberOfTrailingZeros(match) >> 3)) & mask;
					if (this.keys[slot] != key) {
						match &= match - 1;
						continue;
					}
					keys[slot] = key;
					values[slot] = value;
					return;
				}
				// A deleted slot does not end the search, because the key may sit further along
				// the probe path.
				if (((group & (~group << 6)) & 0x80808080_80808080L) == 0L) {
					// no empty slot in this group: probe the next one
					stride += 8;
					index = (index + stride) & mask;
					break;
				}
				// The free slot is searched again from the start of the probe path, so it may come
				// before where the lookup stopped, for example a deleted slot.
				int free = findFreeSlot(hashIndex);
				if (this.growthLeft == 0) {
					final int tag = (int) (this.control[free >> 3] >> ((free & 7) << 3)) & 0xFF;
					// Reusing a deleted slot takes no growth room, so neither a rehash nor a
					// resize is needed then.
					if (tag != 0xFE) {
						// unsigned comparison of size * 32 and mask * 25
						if (mask > 8 && Long.compare(size * 32L ^ Long.MIN_VALUE, mask * 25L ^ Long.MIN_VALUE) <= 0) {

							// Re-hash elements in-place
							final long[] control = this.control;
							final int keys[] = this.keys;
							final int values[] = this.values;

							// Step 1: empty and deleted slots become empty, used slots become deleted
							final int groups = (mask + 7) >> 3;
							for (int i = 0; i < groups; i++) {
								final long group0 = control[i] & 0x80808080_80808080L;
								// Per byte, a high bit becomes 0x7F + 1 = 0x80, which is empty,
								// and a clear high bit becomes 0xFF & 0xFE = 0xFE, which is
								// deleted; no carry crosses a byte.
								control[i] = 0xFEFEFEFE_FEFEFEFEL & (~group0 + (group0 >>> 7));
							}
							final int lastIndex = ArrayUtil.lastIndex(control);
							// Step 1 also turned the sentinel into empty, so 0xFF is written back
							// into the top byte of the second-to-last word; the next line
							// refreshes the clone word from word 0.
							control[lastIndex - 1] = (control[lastIndex - 1] & 0x00FFFFFF_FFFFFFFFL) | 0xFF000000_00000000L; // set sentinel
							control[lastIndex] = control[0];

							// Step 2: Re-insert all items that are now marked deleted
							for (int i = 0; i != mask; i++) {
								final int currentTag = (int) (control[i >> 3] >> ((i & 7) << 3)) & 0xFF;
								if (currentTag == 0x80) continue;
								if (currentTag != 0xFE) continue;

								// Step 2a: Find its intended position
								final int movedKey = keys[i];
								final int hash0 = Integer.hashCode(movedKey) * 0xCC9E2D51;
								final int hashOut0 = hash0 ^ (hash0 << 16);
								final int hashIndex0 = (hashOut0 >>> 7);

								// Step 2b: Keep the item where it is if it stays in the same probe group
								final int found = findFreeSlot(hashIndex0);
								final int nativeIndex0 = (hashIndex0 & mask);
								// If the new free slot and the current slot fall in the same
								// 8-slot probe group counted from the native start, lookups reach
								// the item either way, so only its tag is restored.
								if ((((found - nativeIndex0) & mask) / 8) == (((i - nativeIndex0) & mask) / 8)) {
									control[i >> 3] = (((long) (hashOut0 & 0x7F)) << ((i & 7) << 3)) | (control[i >> 3] & ~(0xFFL << ((i & 7) << 3)));
									control[control.length - 1] = 0x80000000_00000000L | (control[0] & 0x00FFFFFF_FFFFFFFFL);
									continue;
								}
								final int currentTag0 = (int) (control[found >> 3] >> ((found & 7) << 3)) & 0xFF;

								if (currentTag0 == 0x80) {
									// target is empty: move the item there
									control[found >> 3] = (control[found >> 3] & ~(0xFFL << ((found & 7) << 3))) | (((long) (hashOut0 & 0x7F)) << ((found & 7) << 3));
									control[i >> 3] = (~(0xFFL << ((i & 7) << 3)) & control[i >> 3]) | (0x80L << ((i & 7) << 3));
									keys[found] = movedKey;
									keys[i] = 0;
									values[found] = values[i];
									values[i] = 0;
								} else {
									// target holds an item not yet re-inserted: swap the two
									control[found >> 3] = (~(0xFFL << ((found & 7) << 3)) & control[found >> 3]) | (((long) (hashOut0 & 0x7F)) << ((found & 7) << 3));
									final int temp = keys[found];
									keys[found] = keys[i];
									keys[i] = temp;
									final int tempValue = values[found];
									values[found] = values[i];
									values[i] = tempValue;
									// The swapped-in item is still tagged deleted, so slot i is
									// processed again until it holds an item that is placed.
									i--; // re-run this round at this position
								}
								control[control.length - 1] = 0x80000000_00000000L | (control[0] & 0x00FFFFFF_FFFFFFFFL);
							}
							this.growthLeft = HashCapacity.growthLeftFor(this.mask) - size;
						} else {
							final int newCapacity = HashCapacity.nextCapacity(this.mask);
							final long[] oldControl = this.control;
							final int[] oldKeys = this.keys, oldValues = this.values;
							final int oldMask = this.mask;
							// allocate keeps size, so the new growthLeft already counts the
							// entries copied below.
							allocate(newCapacity);
							final long[] newControl = this.control;
							final int[] newKeys = this.keys, newValues = this.values;
							final int newMask = this.mask;
							for (int i = 0; i < oldMask; i++) {
								final int slotTag = (int) (oldControl[i >> 3] >> ((i & 7) << 3)) & 0xFF;
								// Empty, deleted and sentinel tags are all 0x80 or above; only
								// used slots are copied.
								if (slotTag >= 0x80) continue;
								final int oldKey = oldKeys[i], keyHash = Integer.hashCode(oldKey) * 0xCC9E2D51, keyHashOut = keyHash ^ (keyHash << 16), keyHashIndex = (keyHashOut >>> 7);
								final int target = findFreeSlot(keyHashIndex), targetGroup = (target & newMask) >> 3, targetShift = (target & 7) << 3;
								newKeys[target] = oldKey;
								newValues[target] = oldValues[i];
								newControl[targetGroup] = (newControl[targetGroup] & ~(0xFFL << targetShift)) | (((long) (keyHashOut & 0x7F)) << targetShift);
								// For newMask 15 and target 3 this gives 12 + 7 = 19, which is
								// word 2, the clone of word 0. For target 10 it gives word 1, so
								// it copies word 1 onto itself.
								final int cloneIndex = ((target - 7) & newMask) + (newMask & 7);
								newControl[cloneIndex >> 3] = newControl[targetGroup];
							}
						}

						free = findFreeSlot(hashIndex);
					}
				}
				size++;
				// growthLeft drops only when an empty slot is filled, not a reused deleted one.
				growthLeft -= ((this.control[free >> 3] >> ((free & 7) << 3)) & 0xFF) == 0x80 ? 1 : 0;
				this.control[free >> 3] = (this.control[free >> 3] & (~(0xFFL << ((free & 7) << 3)))) | ((long) search << ((free & 7) << 3));
				this.control[(free - 7 & this.mask) + (this.mask & 7) >> 3] = this.control[free >> 3]; // mirror into the cloned bytes
				keys[free] = key;
				values[free] = value;
				return;
			}
		}
	}

	@Override
	public final int hashCode() {
		final int keys[] = this.keys;
		final int[] values = this.values;
		final long[] control = this.control;
		final int last = control.length - 2;
		int total = 0;
		for (int i = 0; i <= last; i++) {
			long group = control[i];
			if ((group & (~group << 7) & 0x80808080_80808080L) == 0x80808080_80808080L) continue;
			final int count = 8 - (~(i - last) >>> 31); // the last group is scanned for 7 slots
			for (int j = 0; j < count; j++, group >>= 8) {
				if ((group & 0x000000FF) >= 0x080) continue;
				final int slot = (i << 3) + j;
				final int key = keys[slot], value = values[slot];
				final int keyHash = Integer.hashCode(key), valueHash = Integer.hashCode(value);
				// Addition is order-independent, so maps with the same entries in different slots
				// give the same total.
				total += keyHash ^ valueHash;
			}
			if (count != 8) return total;
		}
		return total;
	}

	@Override
	public final String toString() {
		if (size == 0) return "{}";
		final StringBuilder b = new StringBuilder("{");
		final int keys[] = this.keys, values[] = this.values;
		final long[] control = this.control;
		final int last = control.length - 2;
		int total = 0;
		itemLoop:
		for (int i = 0; i <= last; i++) {
			long group = control[i];
			if ((group & (~group << 7) & 0x80808080_80808080L) == 0x80808080_80808080L) continue;
			final int count = 8 - (~(i - last) >>> 31); // the last group is scanned for 7 slots
			for (int j = 0; j < count; j++, group >>= 8) {
				if ((group & 0xFF) >= 0x80) continue;
				final int slot = (i << 3) + j;
				final int key = keys[slot], value = values[slot];

				b.append(key);
				b.append("=");
				b.append(value);
				total++;
				// Stopping after size entries keeps a trailing ", " off the output; entries appear
				// in slot order.
				if (total >= size) break itemLoop;
				b.append(", ");
			}
			if (count != 8) break itemLoop;
		}
		b.append('}');
		return b.toString();
	}
}
