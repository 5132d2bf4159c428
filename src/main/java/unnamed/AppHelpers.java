/*
 * Groups static helpers with no state of their own; every effect lands on the builder, view,
 * dialog or preferences passed in. Some overloads forward snapshot and record lookups to
 * UnnamedHelpers, and others forward logging and preference writes to RoomScheduleHelpers. The
 * StringBuilder helpers append their pieces and then either log the buffer or return its whole
 * text. The view helpers pull strings and drawables from an Admin_Settings instance to style
 * buttons, text views, layouts and dialogs. The later methods are alternate names that forward
 * unchanged to an earlier helper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syterel.exchange.Body;
import com.syterel.exchange.ExtendedProperty;
import com.syterel.exchange.Mailbox;
import com.syterel.exchange.RetentionTag;

import mibeto.MeetingRoomSchedule.Admin_Settings;

import java.nio.ByteBuffer;

/**
 * Abstract with only static members, so callers use it by class name and never build an instance.
 */
public abstract class AppHelpers {

    /** See {@link UnnamedHelpers#getNestedChildValue}. */
    public static String getNestedChildValue(com.google.firebase.database.DataSnapshot snapshot, String value, String key) {
        return UnnamedHelpers.getNestedChildValue(snapshot, value, key);
    }

    /** See {@link UnnamedHelpers#readNestedValue}. */
    public static void readNestedValue(com.google.firebase.database.DataSnapshot snapshot, String target, String child) {
        UnnamedHelpers.readNestedValue(snapshot, target, child);
    }

    /**
     * Same name as the snapshot overload above; Java picks between them by the static type of the
     * first argument.
     */
    public static String getNestedChildValue(RecordNode snapshot, String value, String key) {
        return UnnamedHelpers.getNestedChildValue(snapshot, value, key);
    }

    public static void readNestedValue(RecordNode snapshot, String target, String child) {
        UnnamedHelpers.readNestedValue(snapshot, target, child);
    }

    /**
     * Mutates the caller's builder in place and returns nothing, so the caller keeps appending or
     * reads the result itself.
     */
    public static void appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    /**
     * The boolean is appended as the text true or false, and the whole buffer, not just the new
     * part, is logged at debug level; the builder keeps the appended text afterwards.
     */
    public static void logAppended(StringBuilder sb, boolean flag, String tag) {
        sb.append(flag);
        Log.d(tag, sb.toString());
    }

    public static void logAppended(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.d(tag, sb.toString());
    }

    /**
     * String.valueOf turns a null into the four-character text null, so lengthPlus(10, null) gives
     * 14, while lengthPlus(3, "ab") gives 5.
     */
    public static int lengthPlus(int base, String extra) {
        return String.valueOf(extra).length() + base;
    }

    /**
     * The JSON is only handed to AdLoader.validate; the returned PendingAd is built without it,
     * and it is never reached if validate throws.
     */
    public static PendingAd prepareAd(String json) {
        AdLoader.validate(json);
        return new PendingAd();
    }

    /**
     * String.replace swaps every literal occurrence of oldVal, not a regex match, before the text
     * is parsed as HTML; for example, a resource text "Hi NAME" with oldVal "NAME" and newVal
     * "<b>Ann</b>" parses to a span with Ann in bold.
     */
    public static Spanned htmlFromSetting(Admin_Settings settings, int resId, String oldVal, String newVal) {
        return Html.fromHtml(settings.getString(resId).replace(oldVal, newVal));
    }

    /**
     * The window attributes are read but not used; the view comes from dialog.findViewById, which
     * returns null when no view in the dialog has the id.
     */
    public static View findViewSafe(ButtonDialog dialog, int id) {
        dialog.getWindow().getAttributes();
        return dialog.findViewById(id);
    }

    /**
     * Returns the same Button the dialog holds for textId, after changing its text size and layout
     * params, so the change is visible in the dialog.
     */
    public static Button createButton(ButtonDialog dialog, int textId, float textSize, LinearLayout.LayoutParams params) {
        Button btn = dialog.getButton(textId);
        btn.setTextSize(textSize);
        btn.setLayoutParams(params);
        return btn;
    }

    /**
     * Sets the text size on the given view as a side effect; the returned params are fresh and are
     * not attached to that view, so the caller must apply them.
     */
    public static LinearLayout.LayoutParams makeLayoutParams(TextView view, float textSize, int width, int height) {
        view.setTextSize(textSize);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Like the three methods below, it returns the builder's full text after the append, not just
     * the appended part: a builder holding "To: " plus a piece "x" returns "To: x".
     */
    public static String appendBodyText(Body body, StringBuilder sb) {
        sb.append(body.a());
        return sb.toString();
    }

    public static String appendPropertyText(ExtendedProperty prop, StringBuilder sb) {
        sb.append(prop.toString());
        return sb.toString();
    }

    public static String appendMailboxText(Mailbox mailbox, String value, StringBuilder sb) {
        sb.append(mailbox.a(value));
        return sb.toString();
    }

    public static String appendRetentionTag(RetentionTag rt, String value, StringBuilder sb) {
        sb.append(rt.a(value));
        return sb.toString();
    }

    /**
     * A null first argument makes the StringBuilder constructor throw NullPointerException, while
     * a null in any later place is appended as the text null.
     */
    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * For a builder holding "id=", number 12 and char ':' this returns "id=12:"; the char is
     * appended as a character, not as its numeric code.
     */
    public static String appendIntChar(StringBuilder sb, int number, char ch) {
        sb.append(number);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendThreeToString(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFourToString(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Charset.decode replaces malformed or unmappable bytes with the charset's replacement text
     * instead of throwing, and it reads the whole array from index 0.
     */
    public static String decodeBytes(byte[] bytes, java.nio.charset.Charset charset) {
        return charset.decode(ByteBuffer.wrap(bytes)).toString();
    }

    /**
     * Prints the stack trace to standard error and hands back a new builder seeded with text, so
     * the caller can keep building its message.
     */
    public static StringBuilder printAndWrap(Exception e, String text) {
        e.printStackTrace();
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderAppend(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void styleButton(int bgResId, Button btn, String color) {
        btn.setBackgroundResource(bgResId);
        // Color.parseColor yields a packed ARGB int; the trip through String.valueOf and
        // Integer.parseInt returns that same int, for example "#FF0000" gives -65536 both ways. An
        // unknown colour string makes parseColor throw IllegalArgumentException.
        btn.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor(color))));
    }

    public static void appendPref(SharedPreferences prefs, String key, String def, StringBuilder sb, String suffix) {
        // getString returns def when the key is absent; the suffix is appended either way.
        sb.append(prefs.getString(key, def));
        sb.append(suffix);
    }

    public static void toast(Admin_Settings settings, int resId, Context context, int duration) {
        // The toast is shown at once; duration is passed straight to Toast.makeText, so it should
        // be Toast.LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(context, settings.getString(resId), duration).show();
    }

    public static void setEditBackground(Admin_Settings settings, int drawableRes, EditText edit) {
        // Replaces any background the EditText had with the drawable loaded from the settings
        // screen's resources.
        edit.setBackground(settings.getResources().getDrawable(drawableRes));
    }

    public static void setLayoutBackground(Admin_Settings settings, int drawableRes, RelativeLayout layout) {
        layout.setBackground(settings.getResources().getDrawable(drawableRes));
    }

    public static void setViewBackground(Admin_Settings settings, int drawableRes, TextView view) {
        view.setBackground(settings.getResources().getDrawable(drawableRes));
    }

    public static void appendSettings(Admin_Settings settings, int firstId, StringBuilder sb, String middle, int secondId) {
        // Appends in a fixed order: first string, then middle, then the second string, with no
        // separators added.
        sb.append(settings.getString(firstId));
        sb.append(middle);
        sb.append(settings.getString(secondId));
    }

    public static void appendPrefValue(StringBuilder sb, String prefix, SharedPreferences prefs, String key, String def) {
        // The prefix goes first and the stored value or def after it, the reverse of appendPref's
        // order.
        sb.append(prefix);
        sb.append(prefs.getString(key, def));
    }

    public static void appendSettingThen(StringBuilder sb, String prefix, Admin_Settings settings, int id, String suffix) {
        sb.append(prefix);
        sb.append(settings.getString(id));
        sb.append(suffix);
    }

    // The names below are the ones other files call; each does what the helper it names does.

    public static void setEditTextBackground(Admin_Settings settings, int drawableRes, EditText edit) {
        setEditBackground(settings, drawableRes, edit);
    }

    public static void setTextViewBackground(Admin_Settings settings, int drawableRes, TextView view) {
        setViewBackground(settings, drawableRes, view);
    }

    public static void appendPreference(SharedPreferences prefs, String key, String def, StringBuilder sb, String suffix) {
        appendPref(prefs, key, def, sb, suffix);
    }

    public static void appendPrefixedPreference(StringBuilder sb, String prefix, SharedPreferences prefs, String key, String def) {
        appendPrefValue(sb, prefix, prefs, key, def);
    }

    /**
     * Behaves the same as applyTextSize below; both forward to makeLayoutParams.
     */
    public static LinearLayout.LayoutParams messageLayoutParams(TextView view, float textSize, int width, int height) {
        return makeLayoutParams(view, textSize, width, height);
    }

    public static LinearLayout.LayoutParams applyTextSize(TextView view, float textSize, int width, int height) {
        return makeLayoutParams(view, textSize, width, height);
    }

    /**
     * This and the next two methods do exactly the same thing, so a change to styleButton changes
     * all three.
     */
    public static void applyButtonStyle(int bgResId, Button btn, String color) {
        styleButton(bgResId, btn, color);
    }

    public static void styleButton2(int bgResId, Button btn, String color) {
        styleButton(bgResId, btn, color);
    }

    public static void setButtonStyle(int bgResId, Button btn, String color) {
        styleButton(bgResId, btn, color);
    }

    public static void showToast(Admin_Settings settings, int resId, Context context, int duration) {
        toast(settings, resId, context, duration);
    }

    public static View findDialogView(ButtonDialog dialog, int id) {
        return findViewSafe(dialog, id);
    }

    public static View findViewInDialog(ButtonDialog dialog, int id) {
        return findViewSafe(dialog, id);
    }

    /**
     * This and the next two methods return the dialog's own button after styling it, like
     * createButton.
     */
    public static Button styleDialogButton(ButtonDialog dialog, int which, float textSize, LinearLayout.LayoutParams params) {
        return createButton(dialog, which, textSize, params);
    }

    public static Button getDialogButton(ButtonDialog dialog, int which, float textSize, LinearLayout.LayoutParams params) {
        return createButton(dialog, which, textSize, params);
    }

    public static Button makeButton(ButtonDialog dialog, int which, float textSize, LinearLayout.LayoutParams params) {
        return createButton(dialog, which, textSize, params);
    }

    public static void appendAndLog(StringBuilder sb, boolean flag, String tag) {
        logAppended(sb, flag, tag);
    }

    /**
     * Writes both pairs through the editor given; whether they are committed is left to
     * RoomScheduleHelpers or the caller.
     */
    public static void putTwoStrings(SharedPreferences.Editor editor, String key, String value, String key2, String value2) {
        RoomScheduleHelpers.putTwoStrings(editor, key, value, key2, value2);
    }

    /**
     * Two exception parameters are passed on unchanged; RoomScheduleHelpers decides how each is
     * used.
     */
    public static void logExceptionWithTag(Exception exp, String logTag, Exception e2, String tag) {
        RoomScheduleHelpers.logExceptionWithTag(exp, logTag, e2, tag);
    }

    public static void logExceptionBuilder(Exception exception, StringBuilder sb, String tag) {
        RoomScheduleHelpers.logExceptionBuilder(exception, sb, tag);
    }

    public static void logConcatenated(String part1, String part2, String tag) {
        RoomScheduleHelpers.logConcatenated(part1, part2, tag);
    }

    public static String joinThree(String a, String b, String c) {
        return RoomScheduleHelpers.joinThree(a, b, c);
    }
}
