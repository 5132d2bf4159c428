package unnamed;

/** TODO */
public interface Composer {
}
