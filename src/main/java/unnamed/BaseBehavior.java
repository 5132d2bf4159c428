/*
 * Abstract CoroutineElement that fixes the context key that dispatchers share.
 */
package unnamed;

/**
 * Base of the coroutine context elements that decide where continuations run (the dispatchers);
 * Key is the context key they are stored under. CoroutineDispatcher is such an element.
 */
public abstract class BaseBehavior implements CoroutineElement {
    /**
     * Every dispatcher shares this key, so a context holds at most one of them.
     */
    public static final CoroutineKey Key = CoroutineKey.KIND_13;
}
