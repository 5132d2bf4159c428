/*
 * An EntriesView that also keeps its root as source. source is final, so a builder's identity
 * check against it gives the same answer for the whole life of the view.
 */
package unnamed;

/**
 * A built persistent map of values (the composition's local values); source is the root node it
 * was built from, which builders compare to tell whether they changed it.
 */
public class ValuesView extends EntriesView {
    public final Storage source;

    public ValuesView(Storage root, int size) {
        super(root, size);
        this.source = root;
    }
}
