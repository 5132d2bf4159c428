/*
 * Creates a buffer, then hands this object to build before the constructor returns.
 */
package unnamed;

public final class ViewInitializer {

    public final ViewBuffer buffer;

    public ViewInitializer(OneArgFunction build) {
        this.buffer = new ViewBuffer((byte) 6);
        build.invoke(this);
    }
}
