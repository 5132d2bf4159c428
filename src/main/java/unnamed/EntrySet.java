/*
 * Set view over an EntryMap: iteration goes through a new EntryIterator on the map, and size reads
 * the map's size field directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySet extends AbstractSet {
	public final EntryMap map;

	public EntrySet(EntryMap map) {
		this.map = map;
	}

	@Override
	public final Iterator iterator() {
		return new EntryIterator(this.map);
	}

	@Override
	public final int size() {
		return this.map.size;
	}
}
