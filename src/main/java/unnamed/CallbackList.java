package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Callbacks of a host, safe to change while they are being called. */
public class CallbackList extends CopyOnWriteArrayList<Object> {
}
