package unnamed;

/**
 * MapBuilder under the name that its values iterator uses.
 */
public class IteratedMapBuilder extends MapBuilder {
}
