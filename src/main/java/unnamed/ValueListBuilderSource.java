/*
 * Each builder call returns a new, independent ValueListBuilder. The shared instance b holds no
 * state of its own.
 */
package unnamed;

/** Source of list builders (b is the shared instance). */
public final class ValueListBuilderSource {
    public static final ValueListBuilderSource b = new ValueListBuilderSource();

    public ValueListBuilder builder() {
        return new ValueListBuilder();
    }
}
