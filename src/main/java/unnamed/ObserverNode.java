package unnamed;

/** Element kind of a semantics modifier (node kind bit 8). */
public interface ObserverNode extends ChildItem {
}
