package unnamed;

/**
 * mq0 under the name some callers use.
 */
public interface jt extends mq0 {
}
