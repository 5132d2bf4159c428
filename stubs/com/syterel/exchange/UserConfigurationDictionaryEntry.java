// Stand-in for com.syterel.exchange.UserConfigurationDictionaryEntry of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** One key/value pair of a user-configuration dictionary. */
public class UserConfigurationDictionaryEntry {

    private final UserConfigurationDictionaryObject key;
    private final UserConfigurationDictionaryObject value;

    public UserConfigurationDictionaryEntry(UserConfigurationDictionaryObject key, UserConfigurationDictionaryObject value) {
        this.key = key;
        this.value = value;
    }

    public UserConfigurationDictionaryObject getKey() {
        return key;
    }

    public UserConfigurationDictionaryObject getValue() {
        return value;
    }
}
