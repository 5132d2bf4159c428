// Stand-in for com.syterel.exchange.UserConfigurationDictionaryObject of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement (the type of a dictionary entry's key and value).
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

/** A key or a value of a user-configuration dictionary: its type name and its values as text. */
public class UserConfigurationDictionaryObject {

    private final String type;
    private final List<String> values = new ArrayList<String>();

    public UserConfigurationDictionaryObject(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** The live list: callers add to it. */
    public List<String> getValues() {
        return values;
    }
}
