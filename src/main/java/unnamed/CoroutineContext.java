/*
 * A context is empty, a single element, or a chain of Combined nodes, each adding one element to
 * the right of the context on its left. combine keeps keys unique by removing an element's key
 * before adding it. It also moves the element under KIND_13, the dispatcher's key, back to the
 * end, so get, which starts from the right, meets it first.
 */
package unnamed;

/**
 * Indexed set of elements (job, dispatcher, exception handler ...), one per key. plus lets the
 * right operand's elements replace the left's with the same key; the dispatcher is kept last so
 * that it is found quickly.
 */
public interface CoroutineContext {
    CoroutineElement get(CoroutineKey key);

    Object fold(Object initial, BinaryOperation operation);

    CoroutineContext minusKey(CoroutineKey key);

    default CoroutineContext plus(CoroutineContext context) {
        return combine(this, context);
    }

    /** The left context plus the elements of the right one, which win on equal keys. */
    static CoroutineContext combine(CoroutineContext left, CoroutineContext right) {
        // An empty right side changes nothing, so left is returned as it is, with no fold.
        if (right == EmptyCoroutineContext.INSTANCE) {
            return left;
        }
        // Adds right's elements one by one onto left, the starting accumulator. Example: left [A,
        // D] with D the dispatcher and right [B]; removing B's key leaves [A, D], D is found, rest
        // is A, so the result is [A, B, D].
        return (CoroutineContext) right.fold(left, (acc, item) -> {
            CoroutineElement element = (CoroutineElement) item;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
            // The accumulator held only the element being replaced, so the new element stands
            // alone.
            if (removed == EmptyCoroutineContext.INSTANCE) {
                return element;
            }
            CoroutineElement interceptor = removed.get(CoroutineKey.KIND_13);
            if (interceptor == null) {
                return new Combined(removed, element);
            }
            CoroutineContext rest = removed.minusKey(CoroutineKey.KIND_13);
            // When the dispatcher was the only element left, it goes straight after the new one.
            return rest == EmptyCoroutineContext.INSTANCE ? new Combined(element, interceptor)
                    : new Combined(new Combined(rest, element), interceptor);
        });
    }

    /**
     * A context of two or more elements: the elements of left, then element.
     */
    final class Combined implements ElementContext, CoroutineContextType, ExecutionContext {
        public final CoroutineContext left;
        public final CoroutineElement element;

        public Combined(CoroutineContext left, CoroutineElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public CoroutineElement get(CoroutineKey key) {
            Combined current = this;
            while (true) {
                CoroutineElement found = current.element.get(key);
                if (found != null) {
                    return found;
                }
                if (!(current.left instanceof Combined)) {
                    return current.left.get(key);
                }
                current = (Combined) current.left;
            }
        }

        @Override
        public Object fold(Object initial, BinaryOperation operation) {
            // Folds left first, so operation sees the elements from left to right.
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public CoroutineContext minusKey(CoroutineKey key) {
            // Dropping this element leaves exactly left.
            if (element.get(key) != null) {
                return left;
            }
            CoroutineContext newLeft = left.minusKey(key);
            // An identical left means the key was absent; this identity check lets each outer
            // level return itself unchanged without building a new node.
            if (newLeft == left) {
                return this;
            }
            return newLeft == EmptyCoroutineContext.INSTANCE ? element : new Combined(newLeft, element);
        }

        private int size() {
            // Counts elements: the innermost Combined holds two, its left element and its own.
            return left instanceof Combined ? ((Combined) left).size() + 1 : 2;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Because keys are unique, equal sizes plus every element of this being found in other
            // make the two equal whatever the order.
            if (!(other instanceof Combined) || ((Combined) other).size() != size()) {
                return false;
            }
            Combined current = this;
            while (true) {
                if (!ValueUtils.areEqual(((Combined) other).get(current.element.getKey()), current.element)) {
                    return false;
                }
                if (!(current.left instanceof Combined)) {
                    // The innermost left is a single element, so it is cast and checked last.
                    CoroutineElement last = (CoroutineElement) current.left;
                    return ValueUtils.areEqual(((Combined) other).get(last.getKey()), last);
                }
                current = (Combined) current.left;
            }
        }

        @Override
        public int hashCode() {
            // A sum of element hashes does not depend on order, which matches equals.
            return left.hashCode() + element.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("[");
            fold("", (acc, item) -> {
                if (((String) acc).length() > 0) {
                    text.append(", ");
                }
                text.append(item);
                // A non-empty accumulator means an element was already written and a separator is
                // needed; two elements print as [A, B].
                return "x";
            });
            return text.append(']').toString();
        }
    }
}
