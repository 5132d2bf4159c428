/*
 * Implements a one-argument function whose behaviour is picked by the kind byte, with the three
 * constructor values cast to different types in each branch. Kind 0 takes a Composition and walks
 * an int map, stored as metadata words plus parallel key and value arrays. It drops each entry
 * whose stored int differs from amount and unregisters that key from the composition's observation
 * maps. Any other kind takes a placement scope and places a child offset by a scroll value clamped
 * to the range 0 to amount. Every path returns UnitSingleton.a, so callers get nothing back beyond
 * the side effects.
 */
package unnamed;

public final class ActionFunction implements OneArgFunction {
    public final byte kind;
    public final Object subject;
    /**
     * Serves two roles: the value entries are checked against in kind 0, and the upper bound of
     * the placement offset in other kinds.
     */
    public final int amount;
    public final Object data;

    public ActionFunction(byte kind, int amount, Object subject, Object data) {
        this.kind = kind;
        this.subject = subject;
        this.amount = amount;
        this.data = data;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object data = this.data;
        int amount = this.amount;
        Object subject = this.subject;
        final UnitSingleton unit = UnitSingleton.a;
        switch (kind) {
            case 0:
                ScopeUpdateRecord scopeUpdateRecord = (ScopeUpdateRecord) subject;
                ClassIntMap classIntMap = (ClassIntMap) data;
                Composition owner = (Composition) arg;
                // Runs only when e equals amount, ValueUtils.b holds and owner is a CompositionImpl; otherwise
                // unit is returned with nothing changed.
                if (scopeUpdateRecord.e == amount && ValueUtils.b(classIntMap, scopeUpdateRecord.f) && (owner instanceof CompositionImpl)) {
                    long[] metadata = classIntMap.a;
                    // Index of the last metadata word; with fewer than two words the check below
                    // skips the scan entirely.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // metadata is scanned 8 bytes per long; a byte below 0x80 marks a used slot
                        while (true) {
                            long word = metadata[group];
                            // Only words that pass this mask test are scanned slot by slot; the
                            // rest are skipped as a whole.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                // Words before the last give 8 slots and the last gives 7: a
                                // negative group minus lastGroup makes the shift yield 0, while at
                                // group == lastGroup the shift of ~0 yields 1.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & word) < 128) {
                                        // Position in the key and value arrays, e.g. group 2, slot
                                        // 3 gives 19.
                                        int index = (group << 3) + slot;
                                        Object key = classIntMap.b[index];
                                        // An entry is stale when its stored int differs from
                                        // amount, e.g. amount 5 with a stored 4.
                                        boolean stale = classIntMap.c[index] != amount;
                                        if (stale) {
                                            CompositionImpl impl = (CompositionImpl) owner;
                                            ScopeSlotMap observed = impl.g;
                                            ScopeMapHelpers.x(observed, key, scopeUpdateRecord);
                                            if (key instanceof DerivedState) {
                                                DerivedState derived = (DerivedState) key;
                                                // The record in impl.t is dropped only if observed
                                                // no longer holds the derived key after the removal
                                                // above.
                                                if (!observed.c(derived)) {
                                                    ScopeMapHelpers.y(impl.t, derived);
                                                }
                                                ScopeSlotMap scopeSet = scopeUpdateRecord.g;
                                                if (scopeSet != null) {
                                                    scopeSet.k(key);
                                                }
                                            }
                                        }
                                        // The slot is freed only after the unregistering calls;
                                        // the scan keeps reading its copy in word, so freeing does
                                        // not disturb the loop.
                                        if (stale) {
                                            classIntMap.f(index);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // A short slot count means the last word was just scanned, so the
                                // walk ends here.
                                if (slotCount != 8) {
                                    return unit;
                                }
                            }
                            if (group == lastGroup) {
                                return unit;
                            }
                            group++;
                        }
                    }
                }
                return unit;
            default:
                ScrollingLayoutNode modifier = (ScrollingLayoutNode) subject;
                af2 placeable = (af2) data;
                PlacementScope measureScope = (PlacementScope) arg;
                int intValue = modifier.y.a.getIntValue();
                if (intValue < 0) {
                    intValue = 0;
                }
                // Clamps the scroll value to 0..amount and negates it: value 150 with amount 100
                // gives -100, and value -20 gives 0.
                int offset = -(intValue <= amount ? intValue : amount);
                boolean vertical = modifier.z;
                // The offset goes on one axis only, chosen by z: vertical places at (0, offset),
                // otherwise at (offset, 0).
                int x = vertical ? 0 : offset;
                int y = vertical ? offset : 0;
                // Flag a is raised only for the length of this placement call and cleared right
                // after.
                measureScope.a = true;
                PlacementScope.l(measureScope, placeable, x, y);
                measureScope.a = false;
                return unit;
        }
    }
}
