package unnamed;

/** An animation over a known time: the value and velocity it has at each play time. */
public interface gj3 {
}
