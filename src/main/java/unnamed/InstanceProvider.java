package unnamed;

/** TODO */
public interface InstanceProvider {
}
