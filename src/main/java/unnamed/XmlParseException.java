/*
 * A checked exception that carries only a message, with no cause.
 */
package unnamed;

/** Thrown by an {@link XmlParser} when the text is not a well-formed calendar. */
public class XmlParseException extends Exception {
    public XmlParseException(String message) {
        super(message);
    }
}
