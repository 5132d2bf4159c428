// Stand-in for com.syterel.xml.stream.XMLStreamReader of the EWS client library's XML layer, which no
// registry serves: a small working replacement over the org.xmlpull parser that Android (and android-all on
// the JVM) carries, so it runs on a device, under Robolectric and on a plain JVM alike.
package com.syterel.xml.stream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A namespace-aware pull reader with the StAX names and event numbers: next() moves to the next start
 * tag, end tag, text or the document's end; the getters describe the current event.
 */
public class XMLStreamReader {

    public static final int START_ELEMENT = 1;
    public static final int END_ELEMENT = 2;
    public static final int CHARACTERS = 4;
    public static final int START_DOCUMENT = 7;
    public static final int END_DOCUMENT = 8;

    private final XmlPullParser parser;

    /** Reads the stream in the encoding its XML declaration names (UTF-8 when it names none). */
    public XMLStreamReader(InputStream in) throws XMLStreamException {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            parser = factory.newPullParser();
            parser.setInput(in, null);
        } catch (XmlPullParserException e) {
            throw new XMLStreamException(e);
        }
    }

    public boolean hasNext() throws XMLStreamException {
        return getEventType() != END_DOCUMENT;
    }

    /** Moves to the next event and returns its type; comments and processing instructions are skipped. */
    public int next() throws XMLStreamException {
        try {
            parser.next();
        } catch (XmlPullParserException | IOException e) {
            throw new XMLStreamException(e);
        }
        return getEventType();
    }

    public int getEventType() throws XMLStreamException {
        try {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG: return START_ELEMENT;
                case XmlPullParser.END_TAG: return END_ELEMENT;
                case XmlPullParser.END_DOCUMENT: return END_DOCUMENT;
                case XmlPullParser.START_DOCUMENT: return START_DOCUMENT;
                default: return CHARACTERS;
            }
        } catch (XmlPullParserException e) {
            throw new XMLStreamException(e);
        }
    }

    public boolean isStartElement() throws XMLStreamException {
        return getEventType() == START_ELEMENT;
    }

    public boolean isEndElement() throws XMLStreamException {
        return getEventType() == END_ELEMENT;
    }

    /** The element's name without its prefix, on a start or end tag. */
    public String getLocalName() {
        return parser.getName();
    }

    public String getNamespaceURI() {
        return parser.getNamespace();
    }

    /** An attribute of the current start tag, or null; a null namespace matches any. */
    public String getAttributeValue(String namespaceURI, String localName) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(localName)
                    && (namespaceURI == null || namespaceURI.equals(parser.getAttributeNamespace(i)))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * On a start tag of a text-only element: returns its text (entities resolved) and leaves the reader on
     * the element's end tag. Child elements inside make it throw.
     */
    public String getElementText() throws XMLStreamException {
        try {
            return parser.nextText();
        } catch (XmlPullParserException | IOException e) {
            throw new XMLStreamException(e);
        }
    }
}
