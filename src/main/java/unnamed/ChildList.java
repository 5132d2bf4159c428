package unnamed;

/** Node list of a job's children (see LayoutNode2). */
public interface ChildList {
}
