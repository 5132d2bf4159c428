/*
 * Wraps either a database snapshot or a parsed JSON value, so callers walk children, test for
 * presence and read values the same way for both sources.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

import org.json.JSONObject;

/**
 * A node of a device record as fireBase.loadLicenseAndSettings and getSettings read it: from the
 * database client (a DataSnapshot) or from the database's REST answer (the parsed JSON), so that
 * both give the configuration under the same keys. A missing node has the value null.
 */
public final class RecordNode {
    private final Object value;

    public RecordNode(Object value) {
        this.value = value;
    }

    public RecordNode child(String key) {
        if (value instanceof DataSnapshot) return new RecordNode(((DataSnapshot) value).child(key));
        Object child = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        // A JSON null and an absent key both become a node holding null, and a node holding
        // neither type (null included) yields a null child, so a chain through missing nodes ends
        // in null instead of throwing.
        return new RecordNode(child == JSONObject.NULL ? null : child);
    }

    public boolean hasChild(String key) {
        // For JSON, a key that is present with a JSON null value counts as absent.
        return value instanceof DataSnapshot ? ((DataSnapshot) value).hasChild(key) : child(key).value != null;
    }

    public Object getValue() {
        return value instanceof DataSnapshot ? ((DataSnapshot) value).getValue() : value;
    }
}
