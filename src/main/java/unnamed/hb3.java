package unnamed;

/**
 * Job whose failing children do not cancel it or their siblings.
 */
public final class hb3 extends ConfigElement {
    public hb3(ja1 parent) {
        super(parent);
    }
}
