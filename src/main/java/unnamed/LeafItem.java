package unnamed;

/** Element kind of a draw modifier (node kind bit 4). */
public interface LeafItem extends ChildItem {
}
