/*
 * Collection backed by an ObjectSet made with argument 6. add, remove, clear, removeAll and
 * retainAll change that set. addAll and removeIf always throw UnsupportedOperationException. Size,
 * emptiness, lookups, iteration and toArray read the set directly or through helper wrappers.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class WrappedCollection implements Collection<Object>, ReadOnlySet {
    public final ObjectSet delegate;

    public WrappedCollection() {
        // Reading the field initializes Defaults first.
        int mode = Defaults.DEFAULT_MODE;
        this.delegate = new ObjectSet(6);
    }

    @Override
    public final boolean add(final Object o) {
        return this.delegate.add(o);
    }

    @Override
    public final boolean addAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return delegate.contains(element);
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        // Stops at the first element not in the set. An empty argument gives true.
        for (final Object next : elements) {
            if (!delegate.contains(next)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        // Reads the set's size field directly, the same value that size() returns.
        return delegate.size == 0;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Each call wraps the set in a new SequenceCollection and a new iterator, so iterators
        // share no state.
        return new SequenceCollectionIterator(new SequenceCollection(this.delegate));
    }

    @Override
    public final boolean remove(final Object o) {
        return this.delegate.remove(o);
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        return delegate.removeAll(elements);
    }

    @Override
    public final boolean removeIf(Predicate<? super Object> predicate) {
        // Rejected even though remove and removeAll do change the set.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<?> elements) {
        return delegate.retainAll(elements);
    }

    @Override
    public final int size() {
        return delegate.size;
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms hand this collection to ErrorLogger3 helpers, which read it through
        // the methods here.
        return ErrorLogger3.toObjectArray(this);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return ErrorLogger3.toTypedArray(this, array);
    }
}
