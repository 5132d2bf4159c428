/*
 * Supplies IcsParser, which turns ICS text into handler events. It unfolds continued lines and
 * splits each logical line into a name, parameters and a value. BEGIN and END lines are reported
 * as component boundaries and every other line as a property. Streams are decoded as UTF-8, and
 * each error names the line on which its logical line began.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;

/**
 * Gives the ICS text parser, used unless a system property names another factory.
 */
public class DefaultCalendarParserFactory extends CalendarParserFactory {
    @Override
    public XmlParser createParser() {
        return new IcsParser();
    }

    /**
     * Reads ICS content lines: a line starting with a space or tab continues the one before (CRLF
     * or bare LF endings), each line is NAME *(;PARAM=value) : value with double-quoted parameter
     * values allowed, and BEGIN/END lines open and close components. A property line that cannot
     * be read fails the parse, unless the "ical4j.parsing.relaxed" hint is on: then it is skipped.
     */
    public static final class IcsParser implements XmlParser {
        @Override
        public void parse(InputStream in, XmlHandler handler) throws IOException, XmlParseException {
            // Bytes are always decoded as UTF-8, whatever charset the calendar declares.
            parse(new InputStreamReader(in, StandardCharsets.UTF_8), handler);
        }

        @Override
        public void parse(Reader reader, XmlHandler handler) throws IOException, XmlParseException {
            BufferedReader in = new BufferedReader(reader);
            // line collects the current logical line; null means nothing is pending, for example
            // at the start or after a blank line.
            StringBuilder line = null;
            int lineNo = 0, startNo = 0;
            for (String raw; (raw = in.readLine()) != null; ) {
                lineNo++;
                // A continuation loses only its single leading space or tab, so "DESCRIPTION:Long"
                // followed by " text" unfolds to "DESCRIPTION:Longtext". When nothing is pending,
                // an indented line starts a new line instead.
                if (line != null && raw.length() > 0 && (raw.charAt(0) == ' ' || raw.charAt(0) == '\t')) {
                    line.append(raw, 1, raw.length());
                    continue;
                }
                // The pending line is emitted only once the next line that is not a continuation
                // shows that it is complete.
                if (line != null) {
                    contentLine(line.toString(), startNo, handler);
                }
                // A blank line ends the pending line and starts nothing, so an indented line after
                // a blank is read as a line of its own.
                line = raw.trim().isEmpty() ? null : new StringBuilder(raw);
                // startNo records where the logical line began; error messages use it.
                startNo = lineNo;
            }
            // The last logical line has no following line to flush it, so it is emitted here.
            if (line != null) {
                contentLine(line.toString(), startNo, handler);
            }
        }

        private static void contentLine(String line, int lineNo, XmlHandler handler) throws XmlParseException {
            try {
                int i = 0, n = line.length();
                // The name runs up to the first ; or : and is then trimmed and upper-cased, so
                // "dtstart" and "DTSTART" match.
                while (i < n && line.charAt(i) != ';' && line.charAt(i) != ':') {
                    i++;
                }
                String name = line.substring(0, i).trim().toUpperCase();
                ParameterList parameters = new ParameterList();
                while (i < n && line.charAt(i) == ';') {
                    int eq = line.indexOf('=', i);
                    if (eq < 0) {
                        throw new ParseException("Parameter without value", i);
                    }
                    int end = eq + 1;
                    boolean quoted = false;
                    // Inside double quotes, ; and : do not end the value. In ;CN="A:B":x the
                    // parameter value is "A:B", with its quotes kept.
                    while (end < n && (quoted || (line.charAt(end) != ';' && line.charAt(end) != ':'))) {
                        if (line.charAt(end) == '"') {
                            quoted = !quoted;
                        }
                        end++;
                    }
                    // The parameter name between ; and = is trimmed; the value is passed exactly
                    // as sliced.
                    parameters.add(FactoryMap.getInstance().createParameter(line.substring(i + 1, eq).trim(), line.substring(eq + 1, end)));
                    // i now points at the next ;, at the colon, or at the end of the line.
                    i = end;
                }
                // A line without a colon, or with an empty name, is rejected; "BEGIN" on its own
                // fails here.
                if (i >= n || name.isEmpty()) {
                    throw new ParseException("Expected NAME:value", i);
                }
                // The value is everything after the first unquoted colon and is not trimmed, so
                // colons inside it, as in times or URLs, stay.
                String value = line.substring(i + 1);
                if (name.equals("BEGIN")) {
                    // Component names are trimmed and upper-cased, so BEGIN:vevent and END:VEVENT
                    // name the same component.
                    handler.startComponent(value.trim().toUpperCase());
                } else if (name.equals("END")) {
                    handler.endComponent(value.trim().toUpperCase());
                } else {
                    handler.property(name, parameters, value);
                }
            } catch (ParseException | URISyntaxException | RuntimeException e) {
                // RuntimeException is caught as well, so a failure thrown from the handler follows
                // the same rule: it is skipped under the relaxed hint and wrapped otherwise.
                if (!IcalHints.isHintEnabled("ical4j.parsing.relaxed")) {
                    // The message holds the starting line number and the cause's toString; the
                    // cause itself is not attached.
                    throw new XmlParseException("Error at line " + lineNo + ": " + e);
                }
            }
        }
    }
}
