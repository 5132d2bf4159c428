// Stand-in for com.syterel.exchange.Body of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/** The body of an item as plain text. */
public class Body {

    private final String text;

    public Body(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The body as an EWS Body element of type Text. */
    public String a() {
        return "<t:Body BodyType=\"Text\">" + Service.escape(text) + "</t:Body>";
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
