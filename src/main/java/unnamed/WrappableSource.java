package unnamed;

import javax.inject.Provider;

/**
 * A source of values that a TagWrapper can wrap.
 */
public interface WrappableSource extends Provider {
}
