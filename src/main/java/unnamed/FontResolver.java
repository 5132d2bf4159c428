package unnamed;

/** Layout direction that style defaults are resolved against before text is measured. */
public interface FontResolver {
}
