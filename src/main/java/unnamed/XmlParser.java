/*
 * Declares parsing from either a byte stream or a character reader, with events reported to the
 * given XmlHandler.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public interface XmlParser {
    void parse(InputStream inputStream, XmlHandler xmlHandler) throws IOException, XmlParseException;

    void parse(Reader reader, XmlHandler xmlHandler) throws IOException, XmlParseException;

}
