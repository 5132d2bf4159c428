package unnamed;

public class WrappedException2 extends WrappedException {

    public WrappedException2() {
    }

    public WrappedException2(Throwable th) {
        super(th);
    }
}
