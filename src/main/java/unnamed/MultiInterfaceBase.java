/*
 * Abstract base combining ResultSource, CloseableMarker and Disposable, with no members of its
 * own.
 */
package unnamed;

public abstract class MultiInterfaceBase implements ResultSource, CloseableMarker, Disposable {}
