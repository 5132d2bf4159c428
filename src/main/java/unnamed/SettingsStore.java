/*
 * Settings contract: read attributes or a value by key, build keyed requests from a provider, and
 * validate values.
 */
package unnamed;

import java.util.Map;

public interface SettingsStore {
    Map getAttributes();

    Object getValue(final String key);

    SettingsRequest newRequest(final String key, final Function0 provider);

    boolean isValid(final Object value);
}
