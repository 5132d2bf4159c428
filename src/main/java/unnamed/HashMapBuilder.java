package unnamed;

/**
 * MapBuilder under the name that its keys iterator uses.
 */
public class HashMapBuilder extends MapBuilder {
}
