package unnamed;

public interface ResultCallback2 {
    void onFinished();

    void onUpdate(int index, Object result);
}
