package unnamed;

/**
 * A snapshot as apply observers receive it.
 */
public interface StateSnapshot {
}
