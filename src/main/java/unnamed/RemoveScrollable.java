package unnamed;

/** Scope in which measured children are placed. */
public interface RemoveScrollable {
}
