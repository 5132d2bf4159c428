/*
 * Enum constants are singletons, so a returned marker can be checked with ==.
 */
package unnamed;

/**
 * Markers of suspending calls. A suspending function returns COROUTINE_SUSPENDED when it will
 * resume its continuation later instead of returning a value.
 */
public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
