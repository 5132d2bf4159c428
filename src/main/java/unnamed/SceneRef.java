/*
 * Has one abstract method. Its raw List means callers cast each entry themselves.
 */
package unnamed;

import java.util.List;

/**
 * A scene of a navigation display: besides the entries it shows, it knows the entries that were
 * shown before it, so going back pops down to them.
 */
public interface SceneRef {
    List getPreviousEntries();
}
