/*
 * Keeps each value as its Java-serialized bytes in a HashMap keyed by string, and every read and
 * write takes one ReentrantLock. clear, delete and set call persist while still holding the lock;
 * subclasses override persist to save the map elsewhere. Reads deserialize on the way out, so
 * callers get new objects, not the stored bytes. A null key or value is never stored.
 */
package unnamed;

import com.google.api.client.util.IOUtils;
import com.google.api.client.util.Lists;
import com.google.api.client.util.Maps;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.store.AbstractDataStore;
import com.google.api.client.util.store.AbstractDataStoreFactory;
import com.google.api.client.util.store.DataStore;
import com.google.api.client.util.store.DataStoreUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Abstract thread-safe data store based on {@link HashMap} implementation. It is registered with a
 * {@link AbstractDataStoreFactory}.
 */
public abstract class AbstractMemoryDataStore extends AbstractDataStore {

	/** Lock on the data store. */
	public final ReentrantLock lock = new ReentrantLock();


	/**
	 * Reentrant, so persist, running under the lock, can call this store's other methods on the
	 * same thread without deadlock.
	 */
	public AbstractMemoryDataStore(AbstractDataStoreFactory dataStoreFactory, String id) {
		super(dataStoreFactory, id);
	}

	/** Map of serialized key-value pairs. */
	public HashMap map = Maps.newHashMap();

	@Override
	public final DataStore clear() {
		lock.lock();
		try {
			map.clear();
			// persist runs under the lock after each change, so it sees the map just as it was
			// changed.
			persist();
		} finally {
			lock.unlock();
		}
		return this;
	}

	@Override
	public final boolean containsKey(String key) {
		// A null key is treated as absent. delete ignores it, get returns null, and set rejects
		// it.
		if (key == null) {
			return false;
		}
		lock.lock();
		try {
			return map.containsKey(key);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final boolean containsValue(Serializable value) throws IOException {
		if (value == null) {
			return false;
		}
		lock.lock();
		try {
			// Compares serialized bytes rather than equals(), so two values match only when they
			// serialize identically. An IOException propagates after the lock is released.
			byte[] ref = IOUtils.serialize(value);
			for (Object serializedValue : map.values()) {
				if (Arrays.equals(ref, (byte[]) serializedValue)) {
					return true;
				}
			}
			return false;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final DataStore delete(String key) {
		if (key == null) {
			return this;
		}
		lock.lock();
		try {
			// Removing a key that is absent still calls persist.
			map.remove(key);
			persist();
		} finally {
			lock.unlock();
		}
		return this;
	}

	@Override
	public final Serializable get(String key) throws IOException {
		if (key == null) {
			return null;
		}
		lock.lock();
		try {
			// Returns a freshly deserialized object, so changes to it do not affect the stored
			// bytes.
			return IOUtils.deserialize((byte[]) map.get(key));
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final boolean isEmpty() {
		lock.lock();
		try {
			return map.isEmpty();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final Set keySet() {
		lock.lock();
		try {
			// The result is a read-only view of the map's live keys, so it shows later set and
			// delete calls. It is read without the lock once returned.
			return Collections.unmodifiableSet(map.keySet());
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final DataStore set(String key, Serializable value) throws IOException {
		Preconditions.checkNotNull(key);
		// A null value also fails here, before the lock is taken, so nothing is stored or
		// persisted.
		Preconditions.checkNotNull(value);
		lock.lock();
		try {
			// The value is serialized before the put. If serialization throws IOException, the map
			// stays unchanged and persist is not called.
			map.put(key, IOUtils.serialize(value));
			persist();
		} finally {
			lock.unlock();
		}
		return this;
	}

	@Override
	public final int size() {
		lock.lock();
		try {
			return map.size();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final String toString() {
		return DataStoreUtils.toString(this);
	}


	@SuppressWarnings("unchecked")
	@Override
	public final Collection values() throws IOException {
		lock.lock();
		try {
			@SuppressWarnings("rawtypes") List values = Lists.newArrayList();
			// Builds a new list under the lock, so the result does not change with later writes.
			for (byte[] bytes : (Collection<byte[]>) map.values()) {
				// A value that fails to deserialize throws IOException, and no partial list is
				// returned.
				values.add(IOUtils.deserialize(bytes));
			}
			return Collections.unmodifiableList(values);
		} finally {
			lock.unlock();
		}
	}
	/** Called after the map was changed by {@code clear}, {@code delete} or {@code set}. */
	public void persist() {
		// Default in-memory implementation is a no-op. Subclasses can override to support
		// persistent storage.
	}
}
