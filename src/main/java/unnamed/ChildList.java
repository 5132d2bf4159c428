package unnamed;

/** Node list of a job's children (see IncompleteState). */
public interface ChildList {
}
