/*
 * Stateless static helpers. The validation helpers pass a property list and a name to a
 * PropertyValidator check and let any ValidationException propagate. They then return the shared
 * PropertyValidator.getInstance() rather than the validator that was passed in. The other helpers
 * combine hash codes, build strings, read nested values from database snapshots, set times and
 * offsets on time-change objects, log text at debug level and release resources.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.syterel.exchange.Duration;
import com.syterel.exchange.Item;
import com.syterel.exchange.Month;
import com.syterel.exchange.PropertyId;
import com.syterel.exchange.PropertyTag;
import com.syterel.exchange.RelativeYearlyRecurrencePattern;
import com.syterel.exchange.SerializableTimeZoneTime;
import com.syterel.exchange.Time;
import com.syterel.exchange.TimeChange;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class UnnamedHelpers {

    /**
     * Runs validator.assertOne over the container's properties; the returned validator comes from
     * getInstance, so it is not necessarily the argument.
     */
    public static PropertyValidator assertSingleProperty(CalendarComponent container, PropertyValidator validator, String name) throws ValidationException {
        validator.assertOne(name, container.getProperties());

        return PropertyValidator.getInstance();
    }

    /**
     * The same pattern with assertOneOrLess, for a property that may be absent but must not
     * repeat.
     */
    public static PropertyValidator assertOptionalProperty(PropertyContainer property, PropertyValidator validator, String name) throws ValidationException {
        validator.assertOneOrLess(name, property.getProperties());

        return PropertyValidator.getInstance();
    }

    public static PropertyValidator assertOptionalPropertyOnItem(CalendarComponent s, PropertyValidator validator, String value) throws ValidationException {
        validator.assertOneOrLess(value, s.getProperties());

        return PropertyValidator.getInstance();
    }

    /**
     * Adds the long's hash, which is the XOR of its upper and lower 32 bits, then multiplies by
     * the prime. Example: hash 1, prime 31 and value 5 give (1 + 5) * 31 = 186, and overflow wraps
     * as ordinary int arithmetic.
     */
    public static int hashCombineLong(int hash, int prime, long value) {
        return (hash + Long.hashCode(value)) * prime;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hash 0, prime 31 and true yield
     * 38161.
     */
    public static int hashCombineBoolean(int hash, int prime, boolean value) {
        return (hash + Boolean.hashCode(value)) * prime;
    }

    /**
     * The same step using the tag's own hashCode; a null tag throws NullPointerException.
     */
    public static int hashCombineObject(TagValue tag, int hash, int prime) {
        return (hash + tag.hashCode()) * prime;
    }

    /** The layout's result of the given size; see {@link Layout2#layout}. */
    public static MeasureResult layout(LayoutMeasureScope scope, int width, int height, Function1 placementBlock) {
        return Layout2.layout(scope, width, height, placementBlock);
    }

    /**
     * Returns the list size after the add, minus the offset; adding to a two-element list with
     * offset 1 returns 2.
     */
    public static int addAndCountOffset(List messages, com.syterel.msg.e message, int offset) {
        messages.add(message);
        return messages.size() - offset;
    }

    /**
     * Uses assertNone, so the named property must not appear at all.
     */
    public static PropertyValidator assertNoProperty(PropertyContainer property, PropertyValidator validator, String value) throws ValidationException {
        validator.assertNone(value, property.getProperties());

        return PropertyValidator.getInstance();
    }

    public static PropertyValidator assertOptionalParameter(CalendarGroup param, PropertyValidator validator, String value) throws ValidationException {
        validator.assertOneOrLess(value, param.getProperties());

        return PropertyValidator.getInstance();
    }

    public static PropertyValidator assertNoPropertyOnItem(CalendarComponent s, PropertyValidator validator, String value) throws ValidationException {
        validator.assertNone(value, s.getProperties());

        return PropertyValidator.getInstance();
    }

    public static SerializableTimeZoneTime withMonth(SerializableTimeZoneTime target, Month value) {
        target.setMonth(value);

        return new SerializableTimeZoneTime();
    }

    public static TimeChange withPattern(TimeChange target, RelativeYearlyRecurrencePattern value) {
        target.setPattern(value);

        return new TimeChange();
    }

    /**
     * The number goes after the text, so 7 and "id" give "id7".
     */
    public static String appendIntToString(int value, String target) {
        return new StringBuilder(target).append(value).toString();
    }

    /**
     * The length is only the builder's starting capacity; the result may be longer or shorter than
     * it.
     */
    public static String concatTwoStrings(int length, String prefix, String suffix) {
        return new StringBuilder(length).append(prefix).append(suffix).toString();
    }

    public static String concatThreeStrings(int length, String s1, String s2, String s3) {
        return new StringBuilder(length).append(s1).append(s2).append(s3).toString();
    }

    /**
     * Firebase's getValue returns null when nothing is stored at the path, so a missing child
     * throws NullPointerException here instead of returning null.
     */
    public static String getChildValue(DataSnapshot snapshot, String target) {
        return snapshot.child(target).getValue().toString();
    }

    public static String getNestedChildValue(DataSnapshot dataSnapshot, String value, String key) {
        return dataSnapshot.child(value).child(key).getValue().toString();
    }

    public static String getNestedChildValue(RecordNode dataSnapshot, String value, String key) {
        return dataSnapshot.child(value).child(key).getValue().toString();
    }

    /**
     * Returns a mutable HashMap that the caller can extend; HashMap accepts a null key or value.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);

        return map;
    }

    /**
     * Builds one Duration from the four parts in this order and sets it as the offset.
     */
    public static void setChangeOffset(int days, int hours, int minutes, int seconds, TimeChange target) {
        target.setOffset(new Duration(days, hours, minutes, seconds));
    }

    public static void setTimeZoneTime(int time, SerializableTimeZoneTime target) {
        target.setTime(new Time(time));
    }

    public static void setChangeTime(int time, TimeChange target) {
        target.setTime(new Time(time));
    }

    /**
     * Appends the value stored under key, or defaultValue when the key is absent, to message and
     * then logs the whole builder at debug level. The builder stays changed after the call.
     */
    public static void logPreference(SharedPreferences preferences, String key, String defaultValue, StringBuilder message, String logTag) {
        String value = preferences.getString(key, defaultValue);
        message.append(value);
        Log.d(logTag, message.toString());
    }

    /**
     * The string is built and then discarded, so the only visible effect is an exception when a
     * level or its value is missing.
     */
    public static void readNestedValue(DataSnapshot snapshot, String target, String child) {
        snapshot.child(target).child(child).getValue().toString();
    }

    public static void readNestedValue(RecordNode snapshot, String target, String child) {
        snapshot.child(target).child(child).getValue().toString();
    }

    // The dialog and log helpers of AppHelpers, under this class's name.
    public static android.view.View findViewSafe(ButtonDialog dialog, int id) {
        return AppHelpers.findViewSafe(dialog, id);
    }

    public static android.widget.LinearLayout.LayoutParams makeLayoutParams(android.widget.TextView view, float textSize, int width, int height) {
        return AppHelpers.makeLayoutParams(view, textSize, width, height);
    }

    public static android.widget.Button createButton(ButtonDialog dialog, int which, float textSize, android.widget.LinearLayout.LayoutParams params) {
        return AppHelpers.createButton(dialog, which, textSize, params);
    }

    public static void styleButton(int bgResId, android.widget.Button button, String color) {
        AppHelpers.styleButton(bgResId, button, color);
    }

    public static void logAppended(StringBuilder sb, boolean flag, String tag) {
        AppHelpers.logAppended(sb, flag, tag);
    }

    /** Same as {@link #readNestedValue}. */
    public static void readNestedChildValue(DataSnapshot snapshot, String target, String child) {
        readNestedValue(snapshot, target, child);
    }

    public static void readNestedChildValue(RecordNode snapshot, String target, String child) {
        readNestedValue(snapshot, target, child);
    }

    /**
     * A null argument matches none of the instanceof checks and reaches the final branch. A
     * non-null argument is closed by its own close method, and whatever close throws propagates to
     * the caller.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService target = (ExecutorService) autoCloseable;
            if (target == ForkJoinPool.commonPool())
                return;
            boolean terminated = target.isTerminated();
            if (terminated)
                return;
            target.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = target.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException interruptedException) {
                    if (!interrupted) {
                        target.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            ErrorReporter.reportUnsupported();
        }
    }

    /**
     * Logs the prefix followed by the exception's toString, which includes its class name and
     * message.
     */
    public static void logException(Exception exception, String prefix, String logTag) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(exception);
        Log.d(logTag, builder.toString());
    }

    /**
     * Appends to target before displaying it, so repeated calls with one builder keep adding text
     * to the view.
     */
    public static void formatToView(String format, Object[] args, StringBuilder target, TextView output) {
        target.append(String.format(format, args));
        output.setText(target.toString());
    }

    public static boolean hasExtendedPropertyId(Item source, PropertyId propertyId, String value) {
        return source.getExtendedProperty(propertyId).getValue().equals(value);
    }

    public static boolean hasExtendedPropertyTag(Item source, PropertyTag propertyTag, String value) {
        return source.getExtendedProperty(propertyTag).getValue().equals(value);
    }

    /**
     * The same exactly-one check as assertSingleProperty, applied to a PropertyContainer.
     */
    public static PropertyValidator assertSingleParameter(PropertyContainer property, PropertyValidator validator, String name) throws ValidationException {
        validator.assertOne(name, property.getProperties());

        return PropertyValidator.getInstance();
    }
}
