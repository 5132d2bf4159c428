/*
 * Key-value pair implementing Map.Entry whose value cannot be replaced. With kind 0 it follows the
 * Map.Entry contract for equality, hashing and "key=value" text. Any other kind falls back to
 * Object's identity-based versions, while getKey, getValue and setValue behave the same for every
 * kind.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyMapEntry implements Map.Entry, ReadOnlySet {

    public final byte kind;

    public final Object key;
    public final Object value;

    public ReadOnlyMapEntry(Object key, Object value, byte kind) {
        this.kind = kind;

        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0: {
                Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
                // Matches any Map.Entry, not only this class, when both key and value compare
                // equal through ValueUtils.areEqual.
                return entry != null && ValueUtils.areEqual(entry.getKey(), this.key) && ValueUtils.areEqual(entry.getValue(), this.getValue());
            }
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (kind) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                Object key = this.key;
                int i = 0;

                // A null key or value counts as 0. For example, key "a" with a null value hashes
                // to 97 ^ 0 = 97, the same as any other entry with that key and a null value.
                int keyHash = key != null ? key.hashCode() : 0;

                Object value = this.getValue();
                if (value != null)
                    i = value.hashCode();

                return keyHash ^ i;
            default:
                return super.hashCode();
        }
    }

    /**
     * Every kind throws, so the value never changes after construction.
     */
    @Override
    public Object setValue(Object obj) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return this.key + "=" + this.getValue();
            default:
                return super.toString();
        }
    }

}
