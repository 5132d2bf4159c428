package unnamed;

/** Base of the node callbacks that a node kind check recognises. */
public interface BaseListener {
}
