package unnamed;

public final class ViewInitializer {

    public final ViewBuffer buffer;

    public ViewInitializer(ActionFunction3 build) {
        this.buffer = new ViewBuffer((byte) 6);
        build.invoke(this);
    }
}
