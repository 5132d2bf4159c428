// Stand-in for com.syterel.xml.stream.XMLStreamException of the EWS client library's XML layer, which no
// registry serves: a small working replacement.
package com.syterel.xml.stream;

/**
 * Thrown when XML can't be read: malformed input, or an I/O failure under the reader.
 */
public class XMLStreamException extends Exception {

    public XMLStreamException(String message) {
        super(message);
    }

    public XMLStreamException(Throwable cause) {
        super(cause);
    }
}
