package unnamed;

/** Generic font family known to the platform by name (sans-serif, serif, monospace ...). */
public final class by0 extends BillingOptions implements vc3 {
    public final String name;

    public by0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
