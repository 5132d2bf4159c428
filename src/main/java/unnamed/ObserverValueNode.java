package unnamed;

/** Element kind of a parent data modifier (node kind bit 0x40). */
public interface ObserverValueNode extends ChildItem {
}
