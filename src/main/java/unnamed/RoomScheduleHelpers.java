/*
 * Static one-line helpers for the schedule code. They read the key and value lists of
 * user-configuration dictionary entries, build database child paths, join strings, write debug log
 * lines, save pairs of preference strings and compare EditText content. None of them keeps state;
 * the ones that take a StringBuilder change the builder the caller passes in.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;
import com.syterel.exchange.UserConfigurationDictionaryEntry;
import com.syterel.xml.stream.XMLStreamException;
import com.syterel.xml.stream.XMLStreamReader;

import mibeto.MeetingRoomSchedule.MainActivity;

import javax.mail.Session;

public abstract class RoomScheduleHelpers {

    public static int getValueCount(UserConfigurationDictionaryEntry entry) {
        return entry.getValue().getValues().size();
    }

    public static Object getValueAt(UserConfigurationDictionaryEntry entry, int index) {
        // index must lie between 0 and getValueCount(entry) - 1 for the same entry, or get throws.
        return entry.getValue().getValues().get(index);
    }

    public static String concatTwo(String p1, String p2) {
        return p1 + p2;
    }

    public static String concatThree(String p1, String p2, String p3) {
        // Gives the same text as p1 + p2 + p3, except that a null p1 makes the StringBuffer
        // constructor throw instead of giving "null".
        return new StringBuffer(p1).append(p2).append(p3).toString();
    }

    public static int combineHashFloat(int multiplier, float value, int current) {
        // Float.hashCode of 0.0f is 0, so multiplier 31, value 0.0f and current 2 give (0 + 31) *
        // 2 = 62; overflow wraps silently.
        return (Float.hashCode(value) + multiplier) * current;
    }

    public static int combineHashInt(int multiplier, int value, int current) {
        // Integer.hashCode returns its argument, so this is (multiplier + value) * current, e.g.
        // (31 + 5) * 2 = 72. Here multiplier is the hashed one, unlike combineHashFloat, where
        // value is.
        return (Integer.hashCode(multiplier) + value) * current;
    }

    public static int getKeyCount(UserConfigurationDictionaryEntry entry) {
        return entry.getKey().getValues().size();
    }

    public static DatabaseReference childPath(MainActivity activity, int resId, DatabaseReference databaseRefAdmin, String values, String key) {
        // Resolves resId to a string through the activity, then descends to that child, then to
        // values, then to key.
        return databaseRefAdmin.child(activity.getString(resId)).child(values).child(key);
    }

    /** reference/first/second/third. */
    public static DatabaseReference childPath(DatabaseReference reference, String first, String second, String third) {
        return reference.child(first).child(second).child(third);
    }

    public static void putStrings(SharedPreferences.Editor editor, String key1, String value1, String key2, String value2) {
        EditorHelper.putStrings(editor, key1, value1, key2, value2);
    }

    public static Object getKeyAt(UserConfigurationDictionaryEntry entry, int eventType) {
        // eventType is used only as an index into the key's value list.
        return entry.getKey().getValues().get(eventType);
    }

    public static String trimEnds(int start, int valueLength, String value) {
        // Drops valueLength characters at the front and start characters at the back, so
        // trimEnds(1, 2, "abcdef") gives "cde". Throws when the two counts together exceed the
        // length.
        return value.substring(valueLength, value.length() - start);
    }

    public static String joinWithFragment(String prefix, androidx.fragment.app.n fragment, String suffix) {
        // The fragment is appended through String.valueOf, so null becomes "null".
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String joinTwo(String p1, String p2) {
        return new StringBuilder(p1).append(p2).toString();
    }

    public static String joinThree(String p1, String p2, String p3) {
        return new StringBuilder(p1).append(p2).append(p3).toString();
    }

    public static String joinFive(String p1, String p2, String p3, String p4, String p5) {
        return new StringBuilder(p1).append(p2).append(p3).append(p4).append(p5).toString();
    }

    public static String getSessionProperty(String p1, String p2, String p3, Session sessionInstance) {
        // The three parts form one property name, and Session.getProperty returns null when that
        // property is not set.
        return sessionInstance.getProperty(new StringBuilder(p1).append(p2).append(p3).toString());
    }

    public static String appendIntThenString(StringBuilder appendedTag, int previousIncrement, String increment) {
        return appendedTag.append(previousIncrement).append(increment).toString();
    }

    public static String appendStringThenInt(StringBuilder appendedTag, String previousIncrement, int increment) {
        return appendedTag.append(previousIncrement).append(increment).toString();
    }

    public static String appendElementText(StringBuilder stringBuilder, String tagText, XMLStreamReader xmlStreamReader) throws XMLStreamException {
        // getElementText needs the reader on a start tag and leaves it on the matching end tag, so
        // the caller's next read continues after this element.
        return stringBuilder.append(tagText).append(xmlStreamReader.getElementText()).toString();
    }

    public static String appendLocalName(StringBuilder stringBuilder, String tagStart, String tagEnd, XMLStreamReader xmlStreamReader, String localName) {
        return stringBuilder.append(tagStart).append(tagEnd).append(xmlStreamReader.getLocalName()).append(localName).toString();
    }

    public static StringBuilder newBuilder(String p1) {
        // Unlike the constructor form, append turns a null p1 into "null" rather than throwing.
        return new StringBuilder().append(p1);
    }

    public static StringBuilder newBuilderFive(String p1, String p2, String p3, String p4, String p5) {
        return new StringBuilder(p1).append(p2).append(p3).append(p4).append(p5);
    }

    public static void forwardInts(int p1, int p2, int p3, int p4, int p5) {
        IntPacker.packIntToLong(p1);
        IntPacker.packIntToLong(p2);
        IntPacker.packIntToLong(p3);
        IntPacker.packIntToLong(p4);
        IntPacker.packIntToLong(p5);
    }

    public static void putTwoStrings(SharedPreferences.Editor output, String key, String value, String key2, String value2) {
        // One apply() saves both entries together and asynchronously.
        output.putString(key, value);
        output.putString(key2, value2);
        output.apply();
    }

    public static void logExceptionWithTag(Exception exp, String logTag, Exception e2, String TAG) {
        // The printed stack trace is exp's, while the logged text uses e2; the two may be
        // different exceptions.
        exp.printStackTrace();
        Log.d(TAG, new StringBuilder(logTag).append(e2).toString());
    }

    public static void logExceptionBuilder(Exception exception, StringBuilder sb, String tag) {
        // The caller's builder still holds the appended exception text afterwards.
        sb.append(exception.toString());
        String msg = sb.toString();
        Log.d(tag, msg);
    }

    public static void logConcatenated(String part1, String part2, String tag) {
        String msg = new StringBuilder(part1).append(part2).toString();
        Log.d(tag, msg);
    }

    public static void logBuilder(StringBuilder sb, String logsPath, String logPrefix) {
        sb.append(logsPath);
        String msg = sb.toString();
        Log.d(logPrefix, msg);
    }

    public static void appendXmlNamespace(StringBuilder sb, String packageName, String logEntry, XMLStreamReader parser, String xmlNamespace) {
        // A null namespace URI is appended as "null".
        sb.append(packageName)
            .append(logEntry)
            .append(parser.getLocalName())
            .append(xmlNamespace)
            .append(parser.getNamespaceURI());
    }

    public static void appendFour(StringBuilder sb, String appendStr, String startQuery, String timeStr1, String appendIntStr) {
        sb.append(appendStr).append(startQuery).append(timeStr1).append(appendIntStr);
    }

    public static boolean textEqualsIgnoreCase(EditText text, String textValue) {
        return text.getText().toString().equalsIgnoreCase(textValue);
    }
}
