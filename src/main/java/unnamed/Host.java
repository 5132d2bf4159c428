/*
 * Abstract base holding an enabled flag plus callback and listener containers. The boolean
 * constructor makes a new ArrayList of listeners and a CopyOnWriteArrayList of callbacks. The
 * other constructor starts disabled, uses a CallbackList and takes its listeners from the given
 * source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Host {
	public final Object callbacks;
	public boolean enabled;
	public final Object listeners;

	public Host(boolean enabled) {
		this.listeners = new ArrayList();
		this.enabled = enabled;
		this.callbacks = new CopyOnWriteArrayList();
	}

	/**
	 * System.exit stops the whole JVM with status 0, not only this object.
	 */
	public void terminate() {
		System.exit(0);
	}

	public Host(ListenerSource cleaner) {
		this.enabled = false;
		this.callbacks = new CallbackList();
		this.listeners = cleaner;
	}
}
