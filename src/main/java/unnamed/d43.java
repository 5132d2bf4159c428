package unnamed;

/** Source of list builders (b is the shared instance). */
public final class d43 {
    public static final d43 b = new d43();

    public ValueListBuilder builder() {
        return new ValueListBuilder();
    }
}
