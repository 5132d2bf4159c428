package unnamed;

/**
 * Adds a context element to the accumulated context.
 * Copyable elements are copied for the child when copyForChildren is set,
 * or merged with a matching element taken out of contextRef.
 */
public final class ContextMerger implements Function2 {

    public final ObjectRef contextRef;
    public final boolean copyForChildren;

    public ContextMerger(ObjectRef contextRef, boolean copyForChildren) {
        this.contextRef = contextRef;
        this.copyForChildren = copyForChildren;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        CoroutineContext acc = (CoroutineContext) arg1;
        CoroutineElement elem = (CoroutineElement) arg2;
        // Non-copyable elements are added unchanged, without looking in contextRef.
        if (!(elem instanceof CopyableElement)) {
            return acc.plus(elem);
        }
        CoroutineElement found = ((CoroutineContext) this.contextRef.element).get(elem.getKey());
        // With no matching element, the element is copied for the child only when copyForChildren
        // is set.
        if (found == null) {
            CoroutineElement actualElem = (CopyableElement) elem;
            if (this.copyForChildren) {
                actualElem = ((CopyableElement) elem).copyForChild();
            }
            return acc.plus(actualElem);
        }
        // if found another copy in the context, then merge them
        this.contextRef.element = ((CoroutineContext) this.contextRef.element).minusKey(elem.getKey());

        return acc.plus(((CopyableElement) elem).mergeForChild(found));
    }
}
