package unnamed;

public final class SharedInstanceHolder extends SingletonBase {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
