package unnamed;

/** Shared constants of the node coordinators (q52.X). */
public interface i52 {
}
