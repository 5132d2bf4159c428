// Stand-in for com.syterel.exchange.Item of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * An item of a mailbox folder as a response returned it: only the properties asked for are set, the
 * others stay null. Service fills the fields; the setters prepare an item to create or an update.
 */
public abstract class Item {

    ItemId itemId;
    String subject;
    Body body;
    Body textBody;
    Date lastModifiedTime;
    final List<ExtendedProperty> extendedProperties = new ArrayList<ExtendedProperty>();

    public ItemId getItemId() {
        return itemId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /** The body as plain text, as the server converts it (item:TextBody). */
    public Body getTextBody() {
        return textBody;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    /** The property the server returned under this tag, or null. */
    public ExtendedProperty getExtendedProperty(PropertyTag tag) {
        return findExtendedProperty(tag);
    }

    /** The named property the server returned, or null. */
    public ExtendedProperty getExtendedProperty(PropertyId id) {
        return findExtendedProperty(id);
    }

    private ExtendedProperty findExtendedProperty(PropertyPath path) {
        for (ExtendedProperty property : extendedProperties) {
            if (property.is(path)) return property;
        }
        return null;
    }

    /** Puts each set property that can be written, in schema order: its path, and its element. */
    void fields(Map<PropertyPath, String> out) {
        if (subject != null) out.put(ItemPropertyPath.SUBJECT, "<t:Subject>" + Service.escape(subject) + "</t:Subject>");
        if (body != null) out.put(ItemPropertyPath.BODY, body.a());
    }

    /** The item as the element a CreateItem request carries. */
    abstract String toXml();
}
