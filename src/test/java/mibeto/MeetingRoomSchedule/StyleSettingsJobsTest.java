/*
 * Opens Style_Settings from the settings hub over a running room display, changes its controls,
 * saves, and checks both the stored preferences and the views of the MainActivity that comes back.
 * openFromHub prepares the preferences of a registered device, optionally licensed, and runs
 * AppContext.onCreate again. It then starts MainActivity and waits until logoPurchased matches the
 * licence before it walks from the display to the hub to the settings by clicking and following
 * started intents. The display array keeps the first MainActivity instance, so a test can assert
 * that Save and Exit brings that same instance back. Helpers select spinner items, fill the colour
 * picker and answer the image chooser.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import javax.imageio.ImageIO;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Style settings: the look of each display area is chosen, saved and shown by the room display. */
@RunWith(RobolectricTestRunner.class)
public class StyleSettingsJobsTest {

    /**
     * Goes through the hub's stylebtnImage button, and the display started on the way is not
     * handed back.
     */
    static Style_Settings open(boolean licensed) throws Exception {
        return (Style_Settings) openFromHub("stylebtnImage", licensed);
    }

    /**
     * Always licensed; display[0] receives the running MainActivity so the caller can compare it
     * with the one Save and Exit brings back.
     */
    static Style_Settings open(MainActivity[] display) throws Exception {
        return (Style_Settings) openFromHub("stylebtnImage", true, () -> { }, display);
    }

    /**
     * A registered room display, licensed or not (licensed: the activation and expiry date the licence
     * code stores), opens a settings screen through the settings hub's button.
     */
    static Activity openFromHub(String button, boolean licensed) throws Exception {
        return openFromHub(button, licensed, () -> { });
    }

    /** The same, with the edition's flags set (afterStart) once the application object has set its own. */
    static Activity openFromHub(String button, boolean licensed, Runnable afterStart) throws Exception {
        // A fresh one-element array, so the display is built but the caller never sees it.
        return openFromHub(button, licensed, afterStart, new MainActivity[1]);
    }

    /** The same, handing on the room display that runs under the settings. */
    static Activity openFromHub(String button, boolean licensed, Runnable afterStart, MainActivity[] display) throws Exception {
        // Eula "false" and a stored login make MainActivity the screen a registered device starts
        // on; the auth URL is stored as StartTest's keysStored stores it.
        SharedPreferences.Editor e = prefs().edit().putString("Eula", "false").putString("LogIn", "room@example.test")
                .putString("mrsCloudAuthURL", "https://db.example.test");
        if (licensed) {
            // The expiry is formatted dd-MMM-yyyy in Locale.US, 30 days ahead of now. The long
            // suffix keeps 30 × 86400000 = 2 592 000 000 from overflowing int, whose maximum is 2
            // 147 483 647.
            e.putString("LicenseActivatedFirebase", "true")
                    .putString("expiryDateFirebase", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
        }
        e.commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        afterStart.run();
        // The display goes into the caller's array before the hub opens over it. The intent
        // carries no flags, so start builds a new MainActivity here.
        MainActivity main = display[0] = (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // logoPurchased ends up as "true" or "false", so waiting for String.valueOf(licensed) lets
        // the app settle the licence state first. The result is not asserted, so after 3 s the
        // test goes on either way.
        waitFor(() -> String.valueOf(licensed).equals(prefs().getString("logoPurchased", "")), 3000);
        // firstSlotButton on the display starts the settings hub, and each hop builds the activity
        // named by the next started intent.
        click(main, "firstSlotButton");
        Activity hub = start(nextStarted(main, 1000));
        click(hub, button);
        return start(nextStarted(hub, 1000));
    }

    /** Back to the room display as the user leaves the settings: the hub's Back brings the display that runs to the front. */
    static MainActivity backToTheDisplay() throws Exception {
        // A new hub is built here. Its Back starts the display, and start returns the instance
        // already running only if that intent has FLAG_ACTIVITY_REORDER_TO_FRONT without
        // FLAG_ACTIVITY_CLEAR_TOP.
        Main_Settings hub = (Main_Settings) start(new Intent(RuntimeEnvironment.getApplication(), Main_Settings.class));
        hub.onBackPressed();
        return (MainActivity) start(nextStarted(hub, 1000));
    }

    static void select(Spinner spinner, String item) {
        // findSpinnerPosition turns the item text into an adapter position; idle then runs what
        // the selection posted to the main looper before the next step.
        spinner.setSelection(Style_Settings.findSpinnerPosition(spinner, item));
        idle();
    }

    static void pickColor(Style_Settings s, String button, String argb) {
        // The button builds colorPickerDialog. The first EditText found depth-first in its views
        // takes the colour as hex text such as FF112233, which the display later shows as
        // 0xFF112233, and the positive button applies it.
        click(s, button);
        ((EditText) find(s.colorPickerDialog.getWindow().getDecorView(), EditText.class)).setText(argb);
        s.colorPickerDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void fontsAndColoursOfTheAreasReachTheRoomDisplay() throws Exception {
        MainActivity[] running = new MainActivity[1];
        Style_Settings s = open(running);
        // Font choices apply to the area selected in applyAreaSpinner, so the header is styled
        // first, and then the area switches to the event data and is styled again.
        select(s.applyAreaSpinner, "Current event header");
        select(s.fontFamilySpinner, "Lora");
        select(s.fontSizeSpinner, "40");
        select(s.fontStyleSpinner, "Italic");
        pickColor(s, "SelectFontColor", "FF112233");
        select(s.applyAreaSpinner, "Current event data");
        select(s.fontSizeSpinner, "32");
        select(s.fontStyleSpinner, "Bold");
        pickColor(s, "SelectFontColor", "FF445566");
        String[] backgrounds = {"SelectColorBakgrnd", "SelectTopEvntColorBakgrnd", "SelectNextEvntColorBakgrnd", "SelectLogoTitleBakgrnd"};
        // i from 0 to 3 gives FF000000 to FF000003, the same colours the loop over the display's
        // areas below checks as 0xFF000000 + i, in the same order.
        for (int i = 0; i < backgrounds.length; i++) pickColor(s, backgrounds[i], "FF00000" + i);
        s.companyNameEdit.setText("Acme Rooms");
        select(s.companyNameSpinner, "32");
        select(s.companyNameStyleSpinner, "Lora");
        pickColor(s, "SelectColorLogoTitle", "FF0000AA");
        // An all-day meeting and a regular one run (one of each at a time, the admin's default).
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String tomorrow = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000));
        // The all-day event runs from today's date to tomorrow's as DATE values, so it is running
        // now. event("Design review", -10, 60) started ten minutes ago and has 50 minutes left.
        localCalendar("BEGIN:VEVENT\r\nUID:offsite\r\nDTSTART;VALUE=DATE:" + today + "\r\nDTEND;VALUE=DATE:" + tomorrow
                + "\r\nSUMMARY:Offsite\r\nEND:VEVENT\r\n", event("Design review", -10, 60));
        click(s, "btnSaveAndExit");
        // The family picked while the header area was selected is stored under Font_Family_CEH.
        assertEquals("Lora", prefs().getString("Font_Family_CEH", ""));

        // The display that runs comes back, connected to the calendar saved meanwhile.
        MainActivity main = (MainActivity) start(nextStarted(s, 1000));
        // assertSame proves the saved look reaches the instance that was already running, not a
        // newly built one.
        assertSame(running[0], main);
        // The running meetings under their header in the "current event header" style, in the "current event data"
        // style, the areas in their background colours.
        assertTrue(waitFor(() -> main.currentMeetingLayout.getChildCount() == 2
                && ((TextView) main.currentMeetingLayout.getChildAt(0)).getText().toString().contains("Offsite")
                && ((TextView) main.currentMeetingLayout.getChildAt(1)).getText().toString().contains("Design review"), 10000));
        // currentLabelText is the header above the running meetings.
        TextView shown = main.currentLabelText;
        assertEquals("Current meeting", shown.getText().toString());
        // Sizes are given in sp and getTextSize returns pixels, so dividing by scaledDensity gives
        // the chosen number back: 40 sp at a scaledDensity of 2 is 80 px, and 80 / 2 = 40.
        float scale = main.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(40f, shown.getTextSize() / scale, 0.01);
        assertEquals(0xFF112233, shown.getCurrentTextColor());
        assertEquals(Typeface.ITALIC, shown.getTypeface().getStyle());
        // Choosing a family replaced regularTypeface, so it is no longer Typeface.DEFAULT.
        assertNotSame(Typeface.DEFAULT, main.regularTypeface);
        TextView meeting = (TextView) main.currentMeetingLayout.getChildAt(0);
        assertEquals(32f, meeting.getTextSize() / scale, 0.01);
        assertEquals(0xFF445566, meeting.getCurrentTextColor());
        assertEquals(Typeface.BOLD, meeting.getTypeface().getStyle());
        View[] areas = {view(main, "mainRoot"), main.clockText, main.scrollView, main.logoArea};
        // Each background must be a ColorDrawable for the cast; a picked image would be a
        // BitmapDrawable instead.
        for (int i = 0; i < areas.length; i++) assertEquals(0xFF000000 + i, ((ColorDrawable) areas[i].getBackground()).getColor());
        // The company name beside the logo in its size, font and colour.
        TextView name = main.messageText;
        assertEquals("Acme Rooms", name.getText().toString());
        assertEquals(32f, name.getTextSize() / scale, 0.01);
        assertEquals(0xFF0000AA, name.getCurrentTextColor());
        // Robolectric's Typeface shadow records the asset path the font was created from, so the
        // file name proves the family.
        assertEquals("fonts/Lora.TTF", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
        main.stopAllTimers(false);
    }

    @Test
    public void pickedBackgroundAndLogoWithEnlargedLogoShowOnTheRoomDisplay() throws Exception {
        MainActivity[] running = new MainActivity[1];
        Style_Settings s = open(running);
        // Each chooser is answered with a 40×20 PNG. The saved paths below show that btnBrowser
        // sets the background (filepath) and btnBrowser2 sets the logo (filepath2).
        pickImage(s, "btnBrowser");
        pickImage(s, "btnBrowser2");
        // Each click turns a switch from off to on.
        s.enlargeLogoSwitch.performClick();
        s.daySeparatorSwitch.performClick();
        click(s, "btnSaveAndExit");
        // The saved paths point into a style_images folder under fixed names, not at the temporary
        // file that was picked.
        assertTrue(prefs().getString("filepath", "").endsWith("style_images/Background_Image_Selected"));
        assertTrue(prefs().getString("filepath2", "").endsWith("style_images/Company_Logo_Selected"));
        assertEquals("true", prefs().getString("daySeparatorState", ""));

        // 1440 minutes is one day, so the 30-minute event falls under tomorrow's header.
        localCalendar(event("Retro", 1440, 30));
        MainActivity main = (MainActivity) start(nextStarted(s, 1000));
        assertTrue(view(main, "mainRoot").getBackground() instanceof BitmapDrawable);
        // Under the day separator a later day's meetings come under that day's header.
        String day = new SimpleDateFormat("MMM dd  EEEE", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000));
        // The header is the date as MMM dd, then two spaces and the English weekday, and it is
        // followed by a line that holds a single space.
        assertTrue(waitFor(() -> nextEvents(main).contains(day + "\n \n"), 10000));
        assertTrue(main.logoImage.getDrawable() instanceof BitmapDrawable);
        // The plain logo size in dp is chosen by the screen class flags, checked smallest first.
        // Enlarged, it is half as large again and converted to pixels: 160 × 3 / 2 = 240 dp, which
        // at density 1.5 is 360 px; both numbers are truncated to int.
        int plain = MainActivity.smallScreen ? 120 : MainActivity.mediumScreen ? 160 : MainActivity.largeScreen ? 200 : 260;
        assertEquals((int) (plain * 3 / 2 * main.getResources().getDisplayMetrics().density), (int) main.getLogoSize().first);

        // The default background saved: the running display has the layout's own background again.
        click(main, "firstSlotButton");
        Activity hub = start(nextStarted(main, 1000));
        click(hub, "stylebtnImage");
        s = (Style_Settings) start(nextStarted(hub, 1000));
        // On this second save the default background replaces the picked image.
        click(s, "btnDefaultBackgrnd");
        click(s, "btnSaveAndExit");
        assertSame(running[0], start(nextStarted(s, 1000)));
        // main can be read here because the assertSame above showed that the display which came
        // back is the same instance.
        assertEquals(0xFF263238, ((ColorDrawable) view(main, "mainRoot").getBackground()).getColor());
        main.stopAllTimers(false);
    }

    @Test
    public void premiumStyleControlsOpenThePriceScreenWithoutLicence() throws Exception {
        Style_Settings s = open(false);
        // Without a licence each premium control starts PriceInfo; if nothing is started the
        // actual value is null, and the message names the control.
        for (String control : new String[]{"SelectFontColor", "btnBrowser", "btnBrowser2", "EnlargeLogo_Switch"}) {
            click(s, control);
            Intent next = nextStarted(s, 500);
            assertEquals(control, PriceInfo.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
        // The switch stayed off and the colour picker was never built, so the clicks did nothing
        // besides opening the price screen.
        assertFalse(s.enlargeLogoSwitch.isChecked());
        assertNull(s.colorPickerDialog);
    }

    @Test
    public void screenSizePreviewAndSaveFromTheUnsavedChangesPrompt() throws Exception {
        Style_Settings s = open(true);
        // Choosing the size sets topHeaderFontSize to "48" at once, before any save. The dialog
        // that follows is dismissed so that the next dialog is the latest one.
        select(s.screenSizeSpinner2, "9-15 inch");
        assertEquals("48", s.topHeaderFontSize);
        ShadowDialog.getLatestDialog().dismiss();
        select(s.orientationSpinner, "Portrait");
        ShadowDialog.getLatestDialog().dismiss();

        // The preview dialog shows room_location_diag in the unsaved header size.
        click(s, "btnPrev");
        TextView room = ShadowDialog.getLatestDialog().findViewById(R.id.room_location_diag);
        assertEquals(48f, room.getTextSize() / s.getResources().getDisplayMetrics().scaledDensity, 0.01);
        ShadowDialog.getLatestDialog().dismiss();

        // With unsaved changes Back does not finish and asks instead. In that prompt the negative
        // button saves and the positive button discards.
        s.onBackPressed();
        assertFalse(s.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick(); // Save
        idle();
        // Saving from the prompt stores the manual size, the header size it implies and the flag
        // that the size was chosen by hand. The display that starts then takes the portrait
        // orientation.
        assertEquals("9-15 inch", prefs().getString("manualScreenSize", ""));
        assertEquals("48", prefs().getString("Font_Size_Toph", ""));
        assertTrue(prefs().getBoolean("manualScreenSizeSelected", false));
        MainActivity main = (MainActivity) start(nextStarted(s, 500));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    @Test
    public void backLeavesAtOnceWithoutChangesAndDiscardSavesNothing() throws Exception {
        prefs().edit().putString("Font_Size_Toph", "24").commit(); // as after an earlier save on this (small) screen
        Style_Settings s = open(true);
        // Nothing was changed, so Back finishes without a prompt.
        s.onBackPressed();
        assertTrue(s.isFinishing());

        s = open(true);
        // Any change, here the count of next events, makes Back ask first.
        select(s.nextEventsDisplaySpinner, "5");
        s.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick(); // Discard
        idle();
        assertTrue(s.isFinishing());
        // Reading with a null default shows the key was never written.
        assertNull(prefs().getString("noOfNextEventsDisplay", null));
    }

    @Test
    public void resetBringsBackTheDefaultLookBeforeSaving() throws Exception {
        MainActivity[] running = new MainActivity[1];
        Style_Settings s = open(running);
        // The display's look is taken before any style change, as the baseline the reset must
        // bring back.
        String unsaved = look(running[0]);
        select(s.applyAreaSpinner, "Current event header");
        select(s.fontFamilySpinner, "Lora");
        s.enlargeLogoSwitch.performClick();
        // The reset asks for confirmation, and its positive button sets every control back to its
        // default, switches included, without saving.
        click(s, "btnReset");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(s.enlargeLogoSwitch.isChecked());
        click(s, "btnSaveAndExit");
        assertEquals("OpenSans", prefs().getString("Font_Family_CEH", ""));
        assertEquals("false", prefs().getString("EnlargeLogoState", ""));
        // The default look saved: the display looks as before any save.
        assertEquals(unsaved, look((MainActivity) start(nextStarted(s, 1000))));
    }

    /** Sizes and colours of the display's areas: room name, company name and its area, current event header and data, next events header and data. */
    static String look(MainActivity main) {
        // A one-minute meeting fills currentMeetingLayout, so the event data style can be read
        // from its first child.
        main.showCurrentMeeting("Retro", "Ann", "", new Date(), new Date(System.currentTimeMillis() + 60000), new java.util.ArrayList<>());
        TextView meeting = (TextView) main.currentMeetingLayout.getChildAt(0);
        // The values are turned into one list string, so two looks compare with a single
        // assertEquals.
        return java.util.Arrays.asList(main.topHeaderView.getTextSize(), main.topHeaderView.getCurrentTextColor(), main.messageText.getTextSize(),
                main.messageText.getCurrentTextColor(), ((ColorDrawable) main.logoArea.getBackground()).getColor(), main.currentLabelText.getTextSize(),
                main.currentLabelText.getCurrentTextColor(), meeting.getTextSize(), meeting.getCurrentTextColor(), main.blinkRate, main.displayMode,
                main.marginDp, main.neDetailColor, main.currMeetingBackgroundColor).toString();
    }

    /** Chooses an image in the content chooser that the button opens (it answers with a PNG file). */
    static void pickImage(Style_Settings s, String button) throws Exception {
        click(s, button);
        // The shadow hands out the intent the button started for a result, which must ask for
        // content.
        Intent asked = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // ImageIO writes a real PNG so the screen can decode it. receiveResult delivers its file
        // URI with RESULT_OK, as a chooser would.
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(s).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /**
     * Depth-first: the view itself if it has the type, otherwise the first match among its
     * children in order, or null when there is none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }
}
