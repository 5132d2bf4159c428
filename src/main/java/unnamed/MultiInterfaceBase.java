package unnamed;

public abstract class MultiInterfaceBase implements ResultSource, Closeable2, Disposable {}
