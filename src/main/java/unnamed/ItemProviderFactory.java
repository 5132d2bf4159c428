package unnamed;

/** Source of the items of a list layout (see ListMeasurePolicy). */
public interface ItemProviderFactory {
}
