/*
 * Contract for a context element that a child coroutine inherits, either by copy or by merge.
 */
package unnamed;

/**
 * Context element that a child coroutine gets a copy of, or a merge with the child's own element.
 */
public interface CopyableElement extends CoroutineElement {
    CoroutineElement copyForChild();

    CoroutineElement mergeForChild(CoroutineElement overwritingElement);
}
