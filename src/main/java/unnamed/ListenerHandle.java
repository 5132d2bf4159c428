/*
 * Four mutable slots, null until filled, that pair each listener with the query it was attached
 * to.
 */
package unnamed;

/**
 * The two database listeners of one cloud-auth watch (account node and resources node) with the
 * queries they are attached to, so the watch can be stopped later.
 */
public final class ListenerHandle {
    public Object accountQuery;
    public Object accountListener;
    public Object resourcesQuery;
    public Object resourcesListener;
}
