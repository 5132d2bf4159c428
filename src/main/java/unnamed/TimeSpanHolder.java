package unnamed;

/** TODO */
public class TimeSpanHolder {
}
