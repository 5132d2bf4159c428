package unnamed;

/** TODO */
public class ComponentKey {
}
