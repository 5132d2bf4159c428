/*
 * Values are fixed at construction: calendarId and calendarAddress copy id and resourceEmail. What
 * a spinner shows comes from displayText, through toString.
 */
package unnamed;

/** One bookable resource (room calendar) offered in the Exchange settings spinner. */
public final class ResourceItem {
    public final String id;
    public final String resourceEmail;
    public final String name;
    /** The calendar the app connects to: the resource's id and mailbox address. */
    public final String calendarId;
    public final String calendarAddress;

    public ResourceItem(String id, String resourceEmail, String name) {
        this.id = id;
        this.resourceEmail = resourceEmail;
        this.name = name;
        this.calendarId = id;
        this.calendarAddress = resourceEmail;
    }

    /** The name, or the address when the resource has no name. */
    public String displayText() {
        // For example, a name of "" or null shows the email, while a name of "Room A" shows that
        // name.
        return name == null || name.isEmpty() ? resourceEmail : name;
    }

    /** Spinners show an item through toString. */
    @Override
    public String toString() {
        return displayText();
    }
}
