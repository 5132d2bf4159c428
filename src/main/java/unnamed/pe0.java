package unnamed;

/** TODO */
public class pe0 {
}
