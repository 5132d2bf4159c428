package unnamed;

/** A class as a declaration container (a class reference, not a file or package facade). */
public interface ClassRef extends FragmentClassProvider {
}
