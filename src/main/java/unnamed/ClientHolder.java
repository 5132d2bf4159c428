/*
 * Holds one mutable field with a setter and no other logic.
 */
package unnamed;

/** Holds the current client; setting null lets it go. */
public class ClientHolder {
    public Object client;

    public void setClient(Object client) {
        this.client = client;
    }
}
