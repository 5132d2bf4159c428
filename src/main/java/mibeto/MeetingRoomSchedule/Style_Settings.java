/*
 * Lets a user edit the look of the schedule display and stores it: font size, style, family and
 * color for each text area, several background and status colors, company name, logo and
 * background images, screen orientation and manual screen size. onCreate reads every value from
 * the "MyPreferenceFile" preferences into this activity's public fields. Missing values fall back
 * to screen-size dependent or built-in defaults. Parts of the screen are unlocked according to
 * purchase flags kept in the same file. Listener objects built with this activity are attached to
 * every control. saveSettings writes the fields back and opens MainActivity, and onBackPressed
 * checks hasUnsavedChanges to offer Save or Discard.
 */
package mibeto.MeetingRoomSchedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import unnamed.ActionClickListener;
import unnamed.ActivityResultLauncher;
import unnamed.AlertDialog;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.AnalyticsTracker;
import unnamed.AppHelpers;
import unnamed.AuthErrorMessages;
import unnamed.BackgroundColorClickListener;
import unnamed.BaseActivity;
import unnamed.CurrEventColorClickListener;
import unnamed.DialogButtonListener2;
import unnamed.EmptyResponseListener;
import unnamed.FontAdapter;
import unnamed.FontColorClickListener;
import unnamed.LocaleHelper;
import unnamed.LogoTitleBackgroundClickListener;
import unnamed.LogoTitleColorClickListener;
import unnamed.NextEventColorClickListener;
import unnamed.ResultContracts;
import unnamed.ScreenSizeSelectionListener;
import unnamed.SettingsSelectionListener;
import unnamed.SettingsToggleListener;
import unnamed.SettingsTouchListener;
import unnamed.StatusBarBusyColorClickListener;
import unnamed.StatusBarColorClickListener;
import unnamed.StyleSettingsButtonListener;
import unnamed.StyleSettingsClickListener;
import unnamed.StyleSpinnerListener;
import unnamed.TopEventColorClickListener;
import unnamed.TransportCallbacks;
import unnamed.UnsavedChangesDialogListener;

public class Style_Settings extends BaseActivity {

    /**
     * Controls looked up in onCreate. None of them can be used before setContentView and the
     * findViewById calls there have run.
     */
    public Spinner orientationSpinner, screenSizeSpinner2, fontSizeSpinner, fontStyleSpinner, fontFamilySpinner, applyAreaSpinner, companyNameSpinner, nextEventsDisplaySpinner, companyNameStyleSpinner;
    public Button previousButton, resetButton, defaultBackgroundButton, browseLogoButton, browseBackgroundButton, saveAndExitButton;
    public TextView fontColorLabel, currEventColorLabel, statusBarColorLabel, statusBarBusyColorLabel, topEventColorLabel, nextEventColorLabel, logoTitleBackgroundLabel, logoTitleColorLabel, backgroundColorLabel;
    /**
     * Thirteen help buttons. Each gets a StyleSettingsButtonListener with its own byte code from 1
     * to 13, and codes 2 to 9 are also given the preferences.
     */
    public ImageButton helpImage1Button, helpImage2Button, helpImage3Button, helpImage4Button, helpImage5Button, helpImage6Button, helpImage7Button, helpImage8Button, helpImage9Button, helpImage10Button, helpImage11Button, helpImage12Button, helpImage13Button;
    public EditText companyNameEdit;
    /**
     * Used as the SharedPreferences mode. The value 0 equals Context.MODE_PRIVATE, so the
     * preference file is private to the app.
     */
    public static final int zeroConstant = 0x00000000;
    public ImageView selectedImageView, companyLogoView;
    public Switch enlargeLogoSwitch, daySeparatorSwitch;
    public String backgroundFilePath = null, logoFilePath = null, playBoxType = "";
    public final String companyLogoImageType = "companyLogoImage", backgroundImageType = "backgroundImage";
    /**
     * Reference to this activity handed to FontAdapter next to the plain context argument.
     */
    public final Style_Settings self = this;

    /**
     * Sizes are kept as strings, exactly as stored in preferences and as compared with spinner
     * items. The three default-size fields are filled from the screen-class flags in onCreate and
     * stay null when no flag is set. In that case the matching size keys also fall back to null.
     */
    public String topHeaderFontSize = null, currEventHeaderFontSize, currEventDetailFontSize, nextEventHeaderFontSize, nextEventDetailFontSize, companyNameSize, currEventDetailDefaultFontSize = null, companyNameFont, screenOrientation, topHeaderDefaultFontSize = null, defaultFontSize = null, nextEventsDisplayCount;
    /**
     * Style names such as "normal" or "Bold", plus on/off states held as the strings "true" or
     * "false" rather than booleans, matching how saveSettings writes them.
     */
    public String topHeaderFontStyle, currEventHeaderFontStyle, currEventDetailFontStyle, nextEventHeaderFontStyle, nextEventDetailFontStyle, dateFormat, enlargeLogoState, daySeparatorState, rearrangeCompanyLogoState;
    /**
     * Dialog button texts. onCreate replaces them with string resources, so these English literals
     * remain only when multi-language is purchased and the stored language matches none of the
     * listed names.
     */
    public String saveLabel = "Save";
    public String cancelLabel = "Cancel";
    public String okLabel = "Ok";
    public String discardLabel = "Discard";
    public String unusedTextN, unusedTextT, topHeaderFontFamily, currEventHeaderFontFamily, currEventDetailFontFamily, nextEventHeaderFontFamily, nextEventDetailFontFamily, language, mainScreenBackgroundColorStatus, companyName = null, manualScreenSize;
    /**
     * Colors as packed ARGB ints. They are saved as decimal strings, so opaque white, 0xFFFFFFFF,
     * is written as "-1" and read back with Integer.valueOf.
     */
    public int topHeaderColor, currEventHeaderColor, currEventDetailColor, nextEventHeaderColor, nextEventDetailColor, currMeetingBackgroundColor, mainScreenBackgroundColor, statusBarColor, statusBarBusyColor, topEventBackgroundColor, nextEventBackgroundColor, logoTitleBackgroundColor, logoTitleFontColor;
    /**
     * Boxed so it can hold the stored flag; saveSettings unboxes it for putBoolean.
     */
    public Boolean manualScreenSizeSelected = false;
    /**
     * Read by onBackPressed to choose between the Save or Discard dialog and a plain back.
     * saveSettings and the end of onCreate both reset it to false.
     */
    public boolean hasUnsavedChanges;
    public AnalyticsTracker analytics;
    public String placeholderText;
    /**
     * Set only at the very end of onCreate, and openImagePicker launches through it.
     */
    public ActivityResultLauncher imagePickerLauncher;
    public String helpTextUnused;
    public ColorPickerDialog colorPickerDialog;

    /**
     * Seeds the color fields with built-in defaults before onCreate runs, because onCreate passes
     * their current values as fallbacks when it reads stored colors. Hex strings are ARGB:
     * "#FFFFFFFF" is opaque white, a leading "00" as in "#002E2E2E" is fully transparent, and
     * "#842E3535" has alpha 0x84, about 52 percent. A six-digit form like "#DFE2DB" is taken as
     * opaque. nextEventBackgroundColor and logoTitleBackgroundColor are seeded in onCreate
     * instead.
     */
    public Style_Settings() {
        Color.parseColor("#DFE2DB");
        topHeaderColor = Color.parseColor("#FFFFFFFF");
        currEventHeaderColor = Color.parseColor("#FFFFFFFF");
        currEventDetailColor = Color.parseColor("#FFFFFFFF");
        nextEventHeaderColor = Color.parseColor("#FFFFFFFF");
        nextEventDetailColor = Color.parseColor("#FFFFFFFF");
        currMeetingBackgroundColor = Color.parseColor("#002E2E2E");
        mainScreenBackgroundColor = Color.parseColor("#DFE2DB");
        statusBarColor = Color.parseColor("#842E3535");
        String authMessage = AuthErrorMessages.connectionLostMessage;
        statusBarBusyColor = Color.parseColor("#b73428");
        topEventBackgroundColor = Color.parseColor("#00A6A6A6");
        logoTitleFontColor = Color.parseColor("#FF2E2E2E");
    }

    /**
     * Decodes an image file with a power-of-two sample size so that neither side exceeds 4096
     * pixels. Worked case for a 10000 x 6000 image: at scale 1, 10000 > 4096; at scale 2, 10000/2
     * = 5000 > 4096; at scale 4 the sides are 2500 and 1500, which fit. So inSampleSize is 4 and
     * the result is about 2500 x 1500.
     */
    public static Bitmap decodeScaledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels. If the
        // file cannot be decoded, as with a "@mipmap/..." default path, both are -1, the loop
        // never runs, and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int scale = 1;
        // Integer division. The loop stops as soon as both divided sides fit, so the smallest
        // adequate power of two is used.
        while (options.outHeight / scale > 4096 || options.outWidth / scale > 4096) {
            scale *= 2;
        }
        // Fresh options object, so inJustDecodeBounds is off and real pixels are decoded this
        // time.
        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
        scaledOptions.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, scaledOptions);
    }

    /**
     * Returns the first index whose item text equals desiredValue ignoring case, so "landscape"
     * matches "Landscape". When nothing matches it returns 0 and the spinner falls back to its
     * first entry. A null desiredValue never matches, so it also yields 0.
     */
    public static int findSpinnerPosition(Spinner spinner, String desiredValue) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(desiredValue)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Lets LocaleHelper work on this activity after super has attached the base context. This runs
     * before onCreate, so it comes before any resources are read there.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        LocaleHelper.attach(this);
    }

    /**
     * Shows a message in a dialog that back or an outside touch cannot dismiss; only its OK
     * button, labelled with okLabel, closes it. The Spanned message keeps its spans, and
     * LinkMovementMethod is set on the message view so any link spans in it respond to taps.
     */
    public final void showMessageDialog(Spanned message) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.P;
        alertParams.mCancelable = false;
        alertParams.mMessage = message;
        alertDialogBuilder.setPositiveButton(okLabel, new DialogButtonListener2((byte) 6));
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Shown before the lookups below, because the message view and the button are styled on
        // the already shown dialog.
        alertDialog.show();
        TextView messageText = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
        messageText.setTextSize(20);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. The margins are in
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(20, 20, 10, 0);
        // -1 is the positive-button slot, the one filled by setPositiveButton above.
        Button okButton = AppHelpers.createButton(alertDialog, -1, 20, params);
        okButton.setPadding(20, 0, 20, 0);
        AppHelpers.styleButton(mibeto.MeetingRoomSchedule.OD.R.drawable.rounded_corner_gray_backgrnd, okButton, "#ffffff");
    }

    /**
     * Copies the in-memory fields to preferences through one editor, then opens MainActivity. The
     * company name is read from the edit field at this moment, so typing in the field needs no
     * other step to be saved. Every key is written whatever the purchase state. A color that
     * onCreate reset to its default because a purchase is missing is therefore saved as that
     * default.
     */
    public final void saveSettings() {
        // Cleared first, so the back handler no longer sees pending changes once saving has
        // started.
        hasUnsavedChanges = false;
        companyName = companyNameEdit.getText().toString();
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", zeroConstant).edit();
        editor.putString("Font_Size_Toph", topHeaderFontSize);
        editor.putString("Font_Style_Toph", topHeaderFontStyle);
        editor.putString("Font_Family_Toph", topHeaderFontFamily);
        editor.putString("color_Toph", String.valueOf(topHeaderColor));
        editor.putString("Font_Size_CEH", currEventHeaderFontSize);
        editor.putString("Font_Style_CEH", currEventHeaderFontStyle);
        editor.putString("Font_Family_CEH", currEventHeaderFontFamily);
        editor.putString("color_CEH", String.valueOf(currEventHeaderColor));
        editor.putString("Font_Size_CED", currEventDetailFontSize);
        editor.putString("Font_Style_CED", currEventDetailFontStyle);
        editor.putString("Font_Family_CED", currEventDetailFontFamily);
        editor.putString("color_CED", String.valueOf(currEventDetailColor));
        editor.putString("Font_Size_NEH", nextEventHeaderFontSize);
        editor.putString("Font_Style_NEH", nextEventHeaderFontStyle);
        editor.putString("Font_Family_NEH", nextEventHeaderFontFamily);
        editor.putString("color_NEH", String.valueOf(nextEventHeaderColor));
        editor.putString("Font_Size_NED", nextEventDetailFontSize);
        editor.putString("Font_Style_NED", nextEventDetailFontStyle);
        editor.putString("Font_Family_NED", nextEventDetailFontFamily);
        editor.putString("color_NED", String.valueOf(nextEventDetailColor));
        editor.putString("dateFormat", dateFormat);
        editor.putString("CurrMeetBackgrndcolor", String.valueOf(currMeetingBackgroundColor));
        editor.putString("MainScreenBackgrndcolor", String.valueOf(mainScreenBackgroundColor));
        editor.putString("StatusBarcolor", String.valueOf(statusBarColor));
        editor.putString("StatusBarBusycolor", String.valueOf(statusBarBusyColor));
        editor.putString("TopEvntBakgrndcolor", String.valueOf(topEventBackgroundColor));
        editor.putString("NextEvntBakgrndcolor", String.valueOf(nextEventBackgroundColor));
        editor.putString("LogoTitleBakgrndcolor", String.valueOf(logoTitleBackgroundColor));
        editor.putString("LogoTitleFontcolor", String.valueOf(logoTitleFontColor));
        editor.putString("MainScreenBackgrndColorStatus", mainScreenBackgroundColorStatus);
        editor.putString("CompanyName", companyName);
        // If a path is null, putString removes the key, so the next onCreate falls back to the
        // "@mipmap/..." default.
        editor.putString("filepath", backgroundFilePath);
        editor.putString("filepath2", logoFilePath);
        editor.putString("compNameSize", companyNameSize);
        editor.putString("noOfNextEventsDisplay", nextEventsDisplayCount);
        editor.putString("EnlargeLogoState", enlargeLogoState);
        editor.putString("daySeparatorState", daySeparatorState);
        editor.putString("compNameFont", companyNameFont);
        editor.putString("screenOrientation", screenOrientation);
        editor.putString("manualScreenSize", manualScreenSize);
        editor.putBoolean("manualScreenSizeSelected", manualScreenSizeSelected);
        Toast.makeText(getApplicationContext(), getString(mibeto.MeetingRoomSchedule.OD.R.string.StyleSettingsToast2), Toast.LENGTH_SHORT).show();
        // Second copy of the five text areas' settings, plus company-name size and next-event
        // count, under "_Pre" and "Pre" keys. These hold the same values as the main keys above.
        // The background, status bar and logo colors get no such copy.
        editor.putString("Font_Size_Toph_Pre", topHeaderFontSize);
        editor.putString("Font_Style_Toph_Pre", topHeaderFontStyle);
        editor.putString("Font_Family_Toph_Pre", topHeaderFontFamily);
        editor.putString("color_Toph_Pre", String.valueOf(topHeaderColor));
        editor.putString("Font_Size_CEH_Pre", currEventHeaderFontSize);
        editor.putString("Font_Style_CEH_Pre", currEventHeaderFontStyle);
        editor.putString("Font_Family_CEH_Pre", currEventHeaderFontFamily);
        editor.putString("color_CEH_Pre", String.valueOf(currEventHeaderColor));
        editor.putString("Font_Size_CED_Pre", currEventDetailFontSize);
        editor.putString("Font_Style_CED_Pre", currEventDetailFontStyle);
        editor.putString("Font_Family_CED_Pre", currEventDetailFontFamily);
        editor.putString("color_CED_Pre", String.valueOf(currEventDetailColor));
        editor.putString("Font_Size_NEH_Pre", nextEventHeaderFontSize);
        editor.putString("Font_Style_NEH_Pre", nextEventHeaderFontStyle);
        editor.putString("Font_Family_NEH_Pre", nextEventHeaderFontFamily);
        editor.putString("color_NEH_Pre", String.valueOf(nextEventHeaderColor));
        editor.putString("Font_Size_NED_Pre", nextEventDetailFontSize);
        editor.putString("Font_Style_NED_Pre", nextEventDetailFontStyle);
        editor.putString("Font_Family_NED_Pre", nextEventDetailFontFamily);
        editor.putString("color_NED_Pre", String.valueOf(nextEventDetailColor));
        editor.putString("compNameSizePre", companyNameSize);
        editor.putString("noOfNextEventsDisplayPre", nextEventsDisplayCount);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so MainActivity, started next, already reads the new values.
        editor.apply();
        // The intent targets MainActivity from the application context; this method does not
        // finish the current activity.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Copies the picked content URI into the app's private files under "style_images" and returns
     * the copy's absolute path. It returns null when the folder is missing and cannot be created.
     * It throws IOException when the input cannot be opened or the copy fails.
     */
    public final String copyImageToFile(Uri uri) throws IOException {
        File destinationFolder = new File(getFilesDir(), "style_images");
        // Short-circuit: mkdirs runs only when the folder does not exist yet, and a failing mkdirs
        // ends the method with null.
        if (!destinationFolder.exists() && !destinationFolder.mkdirs()) {
            EmptyResponseListener.log("Unable to create image directory");
            return null;
        }
        // One fixed name per image type, so each new pick overwrites the previous copy of that
        // type instead of adding files.
        String fileName = playBoxType.equalsIgnoreCase(backgroundImageType) ? "Background_Image_Selected" : "Company_Logo_Selected";
        File destinationFile = new File(destinationFolder, fileName);
        // try-with-resources closes both streams, also when an exception escapes. The output is
        // opened with append set to false, so the destination is truncated as soon as the
        // resources are created. This happens before the null check on the input below.
        try (InputStream selectedImageInputStream = getContentResolver().openInputStream(uri);
             FileOutputStream selectedImageOutputStream = new FileOutputStream(destinationFile, false)) {
            // openInputStream can return null for some providers. Turning that into an IOException
            // gives callers a single failure type.
            if (selectedImageInputStream == null) {
                throw new IOException("Unable to open selected image");
            }
            int byteRead;
            // 8 KiB buffer. read returns how many bytes it actually filled, and only that many are
            // written. A short final read of 1000 bytes therefore writes 1000 bytes, not 8192.
            byte[] bytes = new byte[8192];
            while ((byteRead = selectedImageInputStream.read(bytes)) != -1) {
                selectedImageOutputStream.write(bytes, 0, byteRead);
            }
        }
        return destinationFile.getAbsolutePath();
    }

    /**
     * Builds the text beforeOO + "OO" + " " + afterOO. The second O is drawn as a group icon
     * tinted with color and picked for textSize, and the first O stays as invisible spacing.
     * Example: for beforeOO "3", start is 1 and end is 3, and the image span covers index 2 to 3.
     * The result shows "3", a blank, the icon, a space and afterOO.
     */
    public final SpannableStringBuilder buildIconText(float textSize, int color, String beforeOO, String afterOO) {
        Drawable icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_28px);

        // An exact float match on the multiples of 4 from 12 to 100 picks the icon drawn for that
        // pixel size; 24.0f selects group_24px. Any other size, such as 14 or 26.5, keeps the 28px
        // icon loaded above.
        if (Float.compare(textSize, 12.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_12px);
        } else if (Float.compare(textSize, 16.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_16px);
        } else if (Float.compare(textSize, 20.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_20px);
        } else if (Float.compare(textSize, 24.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_24px);
        } else if (Float.compare(textSize, 28.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_28px);
        } else if (Float.compare(textSize, 32.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_32px);
        } else if (Float.compare(textSize, 36.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_36px);
        } else if (Float.compare(textSize, 40.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_40px);
        } else if (Float.compare(textSize, 44.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_44px);
        } else if (Float.compare(textSize, 48.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_48px);
        } else if (Float.compare(textSize, 52.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_52px);
        } else if (Float.compare(textSize, 56.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_56px);
        } else if (Float.compare(textSize, 60.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_60px);
        } else if (Float.compare(textSize, 64.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_64px);
        } else if (Float.compare(textSize, 68.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_68px);
        } else if (Float.compare(textSize, 72.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_72px);
        } else if (Float.compare(textSize, 76.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_76px);
        } else if (Float.compare(textSize, 80.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_80px);
        } else if (Float.compare(textSize, 84.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_84px);
        } else if (Float.compare(textSize, 88.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_88px);
        } else if (Float.compare(textSize, 92.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_92px);
        } else if (Float.compare(textSize, 96.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_96px);
        } else if (Float.compare(textSize, 100.0f) == 0) {
            icon = getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.group_100px);
        }

        // Tint the icon with the given color
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Create bitmap from icon
        Bitmap iconBitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap takes the drawable's intrinsic size, and setBounds fills the whole canvas, so
        // the icon is rendered once at its native size. The SRC_IN filter set above keeps the
        // icon's own alpha shape and replaces its colors with the given color.
        Canvas canvas = new Canvas(iconBitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(beforeOO);
        // start and end bracket exactly the two placeholder characters, which is the range the
        // transparent color span covers.
        int start = builder.length();
        builder.append("OO");
        int end = builder.length();
        // Transparent text color hides the "OO" placeholder
        builder.setSpan(new ForegroundColorSpan(0x00000000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers only the last placeholder character. One O is hidden by the transparent span
        // alone, and the other is replaced by the bitmap.
        builder.setSpan(new ImageSpan(this, iconBitmap), builder.length() - 1, builder.length(), 0);
        // A space separates the icon from afterOO.
        builder.append(" ".concat(afterOO));
        return builder;
    }

    /**
     * Opens the content picker filtered to any image MIME type; the result goes to the
     * TransportCallbacks registered at the end of onCreate. Any exception is reported as a long
     * toast instead of ending the activity. That includes a NullPointerException when
     * imagePickerLauncher has not been set yet.
     */
    public final void openImagePicker() {
        try {
            imagePickerLauncher.launch("image/*");
        } catch (Exception err) {
            Toast.makeText(this, "Error: " + err.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens PriceInfo on top of this activity; nothing is saved first.
     */
    public final void openPriceInfo() {
        startActivity(new Intent(this, PriceInfo.class));
    }

    /**
     * With unsaved changes, stores the localized prompt under "ModifyingMessage" and shows a
     * dialog that cannot be cancelled, so back or an outside touch cannot skip the choice. Save
     * sits in the negative slot with code 1 and Discard in the positive slot with code 0;
     * UnsavedChangesDialogListener handles both. Without changes it performs the normal back
     * navigation.
     */
    @Override
    public final void onBackPressed() {
        if (hasUnsavedChanges) {
            String message = this.getString(mibeto.MeetingRoomSchedule.OD.R.string.StyleSettingsMessage3);
            SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", zeroConstant).edit();
            editor.putString("ModifyingMessage", message);
            // The prompt text is stored with apply() before the dialog is built.
            editor.apply();
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            AlertParams alertParams = (AlertParams) alertDialogBuilder.P;
            alertParams.mCancelable = false;
            alertParams.mTitle = getString(mibeto.MeetingRoomSchedule.OD.R.string.StyleSettingsTitle);
            alertParams.mMessage = message;
            alertDialogBuilder.setNegativeButton(saveLabel, new UnsavedChangesDialogListener(this, (byte) 1));
            alertDialogBuilder.setPositiveButton(discardLabel, new UnsavedChangesDialogListener(this, (byte) 0));
            AlertDialog alertDialog = alertDialogBuilder.create();
            // Styling follows show(), so the dialog's message view and buttons are looked up on
            // the displayed dialog.
            alertDialog.show();

            alertDialog.getWindow().getAttributes();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.setMargins(20, 20, 10, 0);

            TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
            messageText.setTextSize(20);
            // -1 is the positive slot, so yesButton carries discardLabel. The -2 lookup below is
            // the negative slot, carrying saveLabel.
            Button yesButton = alertDialog.getButton(-1);
            yesButton.setTextSize(20);
            yesButton.setPadding(20, 0, 20, 0);
            yesButton.setLayoutParams(params);
            yesButton.setBackgroundResource(mibeto.MeetingRoomSchedule.OD.R.drawable.rounded_corner_gray_backgrnd);
            // Parsing "#ffffff" gives -1, which is 0xFFFFFFFF, opaque white. The round trip
            // through String and parseInt returns that same int.
            yesButton.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
            Button noButton = alertDialog.getButton(-2);
            params.setMargins(0, 20, 20, 0);
            noButton.setTextSize(20);
            noButton.setPadding(20, 0, 20, 0);
            noButton.setLayoutParams(params);
            noButton.setBackgroundResource(mibeto.MeetingRoomSchedule.OD.R.drawable.rounded_corner_gray_backgrnd);
            noButton.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#ffffff"))));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in a fixed order. It inflates the layout and looks up views, picks
     * screen-size defaults and dialog labels, and reads every stored value. It then applies the
     * purchase checks, shows colors and images, and preselects spinners and switches. Only after
     * that does it attach listeners, clear hasUnsavedChanges and register the image picker. The
     * switches are preselected before their change listeners exist, so those setChecked calls
     * reach no listener.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; before that, every
        // lookup returns null.
        setContentView(mibeto.MeetingRoomSchedule.OD.R.layout.activity_style_settings);

        orientationSpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spScreenOrientation);
        screenSizeSpinner2 = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spScreenSize);
        fontSizeSpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spFsize);
        fontStyleSpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spFstyle);
        fontFamilySpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spFamily);
        applyAreaSpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spApplyArea);
        browseLogoButton = (Button) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.btnBrowser);
        defaultBackgroundButton = (Button) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.btnDefaultBackgrnd);
        browseBackgroundButton = (Button) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.btnBrowser2);
        companyNameSpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spCompName);
        nextEventsDisplaySpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spNextEventsDisplay);
        companyNameStyleSpinner = (Spinner) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.spCompNameStyle);
        saveAndExitButton = (Button) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.btnSaveAndExit);
        previousButton = (Button) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.btnPrev);
        resetButton = (Button) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.btnReset);
        fontColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectFontColor);
        currEventColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectCurrEvntColorBakgrnd);
        backgroundColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectColorBakgrnd);
        statusBarColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectColorStatusBar);
        statusBarBusyColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectColorStatusBarBusy);
        topEventColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectTopEvntColorBakgrnd);
        nextEventColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectNextEvntColorBakgrnd);
        logoTitleBackgroundLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectLogoTitleBakgrnd);
        logoTitleColorLabel = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectColorLogoTitle);
        selectedImageView = (ImageView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.SelectedImage);

        TextView disableFonts = (TextView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.textView10);
        companyNameEdit = (EditText) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.DisplayCompanyName);
        companyLogoView = (ImageView) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.DisplayCompanyLogo);
        helpImage1Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage1);
        helpImage2Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage2);
        helpImage3Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage3);
        helpImage4Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage4);
        helpImage5Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage5);
        helpImage6Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage6);
        helpImage7Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage7);
        helpImage8Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage8);
        helpImage9Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage9);
        helpImage10Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage10);
        helpImage11Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage11);
        helpImage12Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage12);
        helpImage13Button = (ImageButton) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.HelpImage13);

        enlargeLogoSwitch = (Switch) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.EnlargeLogo_Switch);
        daySeparatorSwitch = (Switch) findViewById(mibeto.MeetingRoomSchedule.OD.R.id.daySeparator_Switch);

        Context context = getApplicationContext();
        // Records that this screen was opened, both as a user property and as an event, on every
        // onCreate.
        analytics = new AnalyticsTracker(context);
        analytics.setProperty("Accessed_Screen_Prop", "Style_Settings");
        analytics.logEvent("Accessed_Screen", "Style settings");

        SharedPreferences languageStatePreferences = getSharedPreferences("MyPreferenceFile", zeroConstant);
        // The language name defaults to "English". It is compared ignoring case with the names
        // below to pick the dialog labels.
        language = languageStatePreferences.getString("language", "English");

        // Seeded here before the preference reads below, because their String.valueOf forms are
        // used as the fallbacks for the stored next-event and logo-title background colors.
        nextEventBackgroundColor = Color.parseColor("#00A6A6A6");
        logoTitleBackgroundColor = Color.parseColor("#FFFFFFFF");

        // myPrefs and purchasePrefs both open "MyPreferenceFile", so purchase flags and style
        // values come from the same file.
        SharedPreferences myPrefs = getSharedPreferences("MyPreferenceFile", zeroConstant);
        SharedPreferences purchasePrefs = getSharedPreferences("MyPreferenceFile", zeroConstant);

        manualScreenSizeSelected = myPrefs.getBoolean("manualScreenSizeSelected", false);

        // The screen-class flags from MainActivity are checked in this order, and each true one
        // overwrites the defaults, so the last true flag wins. With both isLargeScreen and
        // fifteenInchScreen set, the top header default is 36, not 48. The compNameSize fallback
        // is 16, 24, 28 or 28 in these branches. companyNameSize stays null when no flag is set.
        if (MainActivity.useSmallLayout) {
            defaultFontSize = "16";
            topHeaderDefaultFontSize = "24";
            currEventDetailDefaultFontSize = "24";
            companyNameSize = myPrefs.getString("compNameSize", "16");
        }

        if (MainActivity.isMediumScreen) {
            defaultFontSize = "20";
            topHeaderDefaultFontSize = "36";
            currEventDetailDefaultFontSize = "36";
            companyNameSize = myPrefs.getString("compNameSize", "24");
        }

        if (MainActivity.isLargeScreen) {
            defaultFontSize = "28";
            topHeaderDefaultFontSize = "48";
            currEventDetailDefaultFontSize = "48";
            companyNameSize = myPrefs.getString("compNameSize", "28");
        }

        if (MainActivity.fifteenInchScreen) {
            defaultFontSize = "28";
            topHeaderDefaultFontSize = "36";
            currEventDetailDefaultFontSize = "36";
            companyNameSize = myPrefs.getString("compNameSize", "28");
        }

        // Localized labels are used only when MultiLanguagePurchased is "true"; putting the
        // literal first keeps the check from throwing on a null. An unmatched language keeps the
        // English literals from the field declarations. Without the purchase, the default string
        // resources are used.
        if ("true".equalsIgnoreCase(languageStatePreferences.getString("MultiLanguagePurchased", "false"))) {
            if (language.equalsIgnoreCase("English")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD);
            } else if (language.equalsIgnoreCase("Türkçe")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_tr);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_tr);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_tr);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_tr);
            } else if (language.equalsIgnoreCase("Deutsch")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_de);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_de);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_de);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_de);
            } else if (language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_ru);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_ru);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_ru);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_ru);
            } else if (language.equalsIgnoreCase("Dansk")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_da);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_da);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_da);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_da);
            } else if (language.equalsIgnoreCase("Français")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_fr);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_fr);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_fr);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_fr);
            } else if (language.equalsIgnoreCase("Português")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_pr);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_pr);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_pr);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_pr);
            } else if (language.equalsIgnoreCase("Norsk")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_no);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_no);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_no);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_no);
            } else if (language.equalsIgnoreCase("Español")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_sp);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_sp);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_sp);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_sp);
            } else if (language.equalsIgnoreCase("Dutch")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_du);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_du);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_du);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_du);
            } else if (language.equalsIgnoreCase("Czech")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_cz);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_cz);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_cz);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_cz);
            } else if (language.equalsIgnoreCase("Italiano")) {
                saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE_it);
                cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel_it);
                okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK_it);
                discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD_it);
            }
        } else {
            saveLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.SAVE);
            cancelLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.Cancel);
            okLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.OK);
            discardLabel = getString(mibeto.MeetingRoomSchedule.OD.R.string.DISCARD);
        }

        // These defaults name mipmap resources, not files. BitmapFactory cannot decode them, so
        // the image code below falls back to the bundled resources.
        String filePathBackground = myPrefs.getString("filepath", "@mipmap/simple");
        String filePathLogo = myPrefs.getString("filepath2", "@mipmap/ic_launcher3_border");
        String companyNameTemp = myPrefs.getString("CompanyName", "MEETING ROOM SCHEDULE");

        companyNameFont = myPrefs.getString("compNameFont", "OpenSans");
        screenOrientation = myPrefs.getString("screenOrientation", "Landscape");
        nextEventsDisplayCount = myPrefs.getString("noOfNextEventsDisplay", "2");
        enlargeLogoState = myPrefs.getString("EnlargeLogoState", "false");
        daySeparatorState = myPrefs.getString("daySeparatorState", "false");
        // Read here and not written by saveSettings. When it is "true", it later forces the
        // enlarge-logo switch on and locks it.
        rearrangeCompanyLogoState = myPrefs.getString("rearrangeCompanyLogoState", "false");
        manualScreenSize = myPrefs.getString("manualScreenSize", "");

        // Size fallbacks are the screen-class defaults chosen above, so they can be null when no
        // flag matched; style and family have fixed fallbacks. Color fallbacks are the current
        // field values as decimal strings, which is why the color fields must be seeded before
        // this point.
        String toH_FontSize = myPrefs.getString("Font_Size_Toph", topHeaderDefaultFontSize);
        String toH_FontStyle = myPrefs.getString("Font_Style_Toph", "normal");
        String toH_FontFamily = myPrefs.getString("Font_Family_Toph", "OpenSans");
        String toH_Color = myPrefs.getString("color_Toph", String.valueOf(topHeaderColor));
        String ceH_FontSize = myPrefs.getString("Font_Size_CEH", defaultFontSize);
        String ceH_FontStyle = myPrefs.getString("Font_Style_CEH", "Bold");
        String ceH_FontFamily = myPrefs.getString("Font_Family_CEH", "OpenSans");
        String ceH_Color = myPrefs.getString("color_CEH", String.valueOf(currEventHeaderColor));
        String ced_FontSize = myPrefs.getString("Font_Size_CED", currEventDetailDefaultFontSize);
        String ced_FontStyle = myPrefs.getString("Font_Style_CED", "normal");
        String ced_FontFamily = myPrefs.getString("Font_Family_CED", "OpenSans");
        String ced_Color = myPrefs.getString("color_CED", String.valueOf(currEventDetailColor));
        String neH_FontSize = myPrefs.getString("Font_Size_NEH", defaultFontSize);
        String neH_FontStyle = myPrefs.getString("Font_Style_NEH", "Bold");
        String neH_FontFamily = myPrefs.getString("Font_Family_NEH", "OpenSans");
        String neH_Color = myPrefs.getString("color_NEH", String.valueOf(nextEventHeaderColor));
        String ned_FontSize = myPrefs.getString("Font_Size_NED", defaultFontSize);
        String ned_FontStyle = myPrefs.getString("Font_Style_NED", "normal");
        String ned_FontFamily = myPrefs.getString("Font_Family_NED", "OpenSans");
        String ned_Color = myPrefs.getString("color_NED", String.valueOf(nextEventDetailColor));
        String dateFormatT = myPrefs.getString("dateFormat", "Month day");
        String currMeetBakgrnd_color = myPrefs.getString("CurrMeetBackgrndcolor", String.valueOf(currMeetingBackgroundColor));
        String mainScrnBakgrnd_color = myPrefs.getString("MainScreenBackgrndcolor", String.valueOf(mainScreenBackgroundColor));
        String statusBar_color = myPrefs.getString("StatusBarcolor", String.valueOf(statusBarColor));
        String statusBarBusy_color = myPrefs.getString("StatusBarBusycolor", String.valueOf(statusBarBusyColor));
        String topEvntBakgrnd_color = myPrefs.getString("TopEvntBakgrndcolor", String.valueOf(topEventBackgroundColor));
        String nextEvntBakgrnd_color = myPrefs.getString("NextEvntBakgrndcolor", String.valueOf(nextEventBackgroundColor));
        String logoTitleBackgrnd_color = myPrefs.getString("LogoTitleBakgrndcolor", String.valueOf(logoTitleBackgroundColor));
        String logoTitle_color = myPrefs.getString("LogoTitleFontcolor", String.valueOf(logoTitleFontColor));
        String mainScrnBakgrndColor_status = myPrefs.getString("MainScreenBackgrndColorStatus", "disable");
        myPrefs.getString("PremiumVersion", "");

        // Raw stored values copied into fields; the paths may still be the "@mipmap/..." defaults.
        backgroundFilePath = filePathBackground;
        logoFilePath = filePathLogo;
        companyName = companyNameTemp;

        // Stored colors are used only when package1Purchased is "true". Integer.valueOf expects
        // the decimal form saveSettings writes, such as "-1", and throws NumberFormatException on
        // anything else. Without the purchase, every color returns to its built-in default and the
        // background-color status becomes "disable", even if other values were stored.
        if ("true".equalsIgnoreCase(purchasePrefs.getString("package1Purchased", "false"))) {
            topHeaderColor = Integer.valueOf(toH_Color);
            currEventHeaderColor = Integer.valueOf(ceH_Color);
            currEventDetailColor = Integer.valueOf(ced_Color);
            nextEventHeaderColor = Integer.valueOf(neH_Color);
            nextEventDetailColor = Integer.valueOf(ned_Color);
            currMeetingBackgroundColor = Integer.valueOf(currMeetBakgrnd_color);
            mainScreenBackgroundColor = Integer.valueOf(mainScrnBakgrnd_color);
            statusBarColor = Integer.valueOf(statusBar_color);
            statusBarBusyColor = Integer.valueOf(statusBarBusy_color);
            topEventBackgroundColor = Integer.valueOf(topEvntBakgrnd_color);
            nextEventBackgroundColor = Integer.valueOf(nextEvntBakgrnd_color);
            logoTitleBackgroundColor = Integer.valueOf(logoTitleBackgrnd_color);
            logoTitleFontColor = Integer.valueOf(logoTitle_color);
            mainScreenBackgroundColorStatus = mainScrnBakgrndColor_status;
        } else {
            topHeaderColor = Color.parseColor("#FFFFFFFF");
            currEventHeaderColor = Color.parseColor("#FFFFFFFF");
            currEventDetailColor = Color.parseColor("#FFFFFFFF");
            nextEventHeaderColor = Color.parseColor("#FFFFFFFF");
            nextEventDetailColor = Color.parseColor("#FFFFFFFF");
            currMeetingBackgroundColor = Color.parseColor("#002E2E2E");
            mainScreenBackgroundColor = Color.parseColor("#DFE2DB");
            statusBarColor = Color.parseColor("#842E3535");
            String authMessage = AuthErrorMessages.connectionLostMessage;
            statusBarBusyColor = Color.parseColor("#b73428");
            topEventBackgroundColor = Color.parseColor("#00A6A6A6");
            nextEventBackgroundColor = Color.parseColor("#00A6A6A6");
            logoTitleBackgroundColor = Color.parseColor("#FFFFFFFF");
            logoTitleFontColor = Color.parseColor("#FF2E2E2E");
            mainScreenBackgroundColorStatus = "disable";
        }

        // Font size, style and family, and the date format, are taken from preferences whatever
        // the purchase flags say.
        topHeaderFontSize = toH_FontSize;
        topHeaderFontStyle = toH_FontStyle;
        topHeaderFontFamily = toH_FontFamily;
        currEventHeaderFontSize = ceH_FontSize;
        currEventHeaderFontStyle = ceH_FontStyle;
        currEventHeaderFontFamily = ceH_FontFamily;
        currEventDetailFontSize = ced_FontSize;
        currEventDetailFontStyle = ced_FontStyle;
        currEventDetailFontFamily = ced_FontFamily;
        nextEventHeaderFontSize = neH_FontSize;
        nextEventHeaderFontStyle = neH_FontStyle;
        nextEventHeaderFontFamily = neH_FontFamily;
        nextEventDetailFontSize = ned_FontSize;
        nextEventDetailFontStyle = ned_FontStyle;
        nextEventDetailFontFamily = ned_FontFamily;
        dateFormat = dateFormatT;

        // mutate() gives each swatch its own drawable state, so recoloring one does not change
        // other views that share the same background resource. The cast requires each label's
        // background to be a GradientDrawable; any other type throws ClassCastException.
        GradientDrawable topEvntBackground = (GradientDrawable) currEventColorLabel.getBackground().mutate();
        topEvntBackground.setColor(currMeetingBackgroundColor);
        GradientDrawable nextBackground = (GradientDrawable) backgroundColorLabel.getBackground().mutate();
        nextBackground.setColor(mainScreenBackgroundColor);
        GradientDrawable topEvntBackground1 = (GradientDrawable) statusBarColorLabel.getBackground().mutate();
        topEvntBackground1.setColor(statusBarColor);
        GradientDrawable statusBarBusyBakgrnd = (GradientDrawable) statusBarBusyColorLabel.getBackground().mutate();
        statusBarBusyBakgrnd.setColor(statusBarBusyColor);
        GradientDrawable topEvntBackground2 = (GradientDrawable) topEventColorLabel.getBackground().mutate();
        topEvntBackground2.setColor(topEventBackgroundColor);
        GradientDrawable nextEvntBackground = (GradientDrawable) nextEventColorLabel.getBackground().mutate();
        nextEvntBackground.setColor(nextEventBackgroundColor);
        GradientDrawable logoTitleBackground = (GradientDrawable) logoTitleBackgroundLabel.getBackground().mutate();
        logoTitleBackground.setColor(logoTitleBackgroundColor);
        GradientDrawable logoTitleFontBackground = (GradientDrawable) logoTitleColorLabel.getBackground().mutate();
        logoTitleFontBackground.setColor(logoTitleFontColor);

        // The stored background is shown only when the path is neither empty nor the text "null"
        // and the file decoded; otherwise the bundled background is used.
        Bitmap myBitmap1 = decodeScaledBitmap(filePathBackground);
        if (!(backgroundFilePath.equals("") || backgroundFilePath.equals("null")) && myBitmap1 != null) {
            if (myBitmap1.getHeight() > 4096 || myBitmap1.getWidth() > 4096) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                myBitmap1 = BitmapFactory.decodeFile(filePathBackground, options);
            }
            selectedImageView.setImageBitmap(myBitmap1);
        } else {
            selectedImageView.setImageResource(mibeto.MeetingRoomSchedule.OD.R.mipmap.simple);
        }

        // Starts locked: the company name field and the default-background button are disabled.
        // The purchase checks below unlock them.
        companyNameEdit.setEnabled(false);
        companyNameEdit.setBackground(getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.color_edittext_disabled));
        defaultBackgroundButton.setEnabled(false);
        companyLogoView.setVisibility(View.VISIBLE);

        // Preselects the stored values. findSpinnerPosition returns 0 for a value not in the list,
        // so a null companyNameSize selects the first item.
        companyNameSpinner.setSelection(findSpinnerPosition(companyNameSpinner, companyNameSize));
        nextEventsDisplaySpinner.setSelection(findSpinnerPosition(nextEventsDisplaySpinner, nextEventsDisplayCount));

        // Logo and company name become editable only with logoPurchased, and the name text is
        // filled only in this branch. If a side of the logo exceeds 4096, it is decoded again with
        // inSampleSize 2, so a 5000 x 3000 logo becomes 2500 x 1500.
        if ("true".equalsIgnoreCase(purchasePrefs.getString("logoPurchased", "false"))) {
            companyNameEdit.setEnabled(true);
            companyNameEdit.setBackground(getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.color_edittext));
            companyNameEdit.setText(companyName);
            Bitmap myBitmap = BitmapFactory.decodeFile(filePathLogo);
            if (!(myBitmap == null)) {
                if (myBitmap.getHeight() > 4096 || myBitmap.getWidth() > 4096) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    myBitmap = BitmapFactory.decodeFile(filePathLogo, options);
                }
            }
            // An empty or "null" path, or a failed decode, shows the bundled launcher icon
            // instead.
            if (!(logoFilePath.equals("") || logoFilePath.equals("null")) && myBitmap != null) {
                companyLogoView.setImageBitmap(myBitmap);
            } else {
                companyLogoView.setImageResource(mibeto.MeetingRoomSchedule.OD.R.mipmap.ic_launcher3_border);
            }
        } else {
            companyNameEdit.setEnabled(false);
            companyNameEdit.setBackground(getResources().getDrawable(mibeto.MeetingRoomSchedule.OD.R.drawable.color_edittext_disabled));
            companyLogoView.setImageResource(mibeto.MeetingRoomSchedule.OD.R.mipmap.ic_launcher3_border);
        }

        // The stored enlarge state is shown only with logoResizePurchased; otherwise the switch
        // starts off.
        if ("true".equalsIgnoreCase(purchasePrefs.getString("logoResizePurchased", "false"))) {
            if (enlargeLogoState.equalsIgnoreCase("true")) {
                enlargeLogoSwitch.setChecked(true);
            } else {
                enlargeLogoSwitch.setChecked(false);
            }
        } else {
            enlargeLogoSwitch.setChecked(false);
        }

        // Runs after the purchase check and overrides it: a "true" rearrange state shows the
        // switch on and disabled, whatever was set just before.
        if ("true".equalsIgnoreCase(rearrangeCompanyLogoState)) {
            enlargeLogoSwitch.setChecked(true);
            enlargeLogoSwitch.setEnabled(false);
        } else {
            enlargeLogoSwitch.setEnabled(true);
        }

        // Same pattern for the day separator: the stored state is shown only with
        // daySeparatorPurchased.
        if ("true".equalsIgnoreCase(purchasePrefs.getString("daySeparatorPurchased", "false"))) {
            if (daySeparatorState.equalsIgnoreCase("true")) {
                daySeparatorSwitch.setChecked(true);
            } else {
                daySeparatorSwitch.setChecked(false);
            }
        } else {
            daySeparatorSwitch.setChecked(false);
        }

        // Without backgroundPurchased, the bundled background replaces any stored image shown
        // above, and the default-background button stays disabled.
        if ("true".equalsIgnoreCase(purchasePrefs.getString("backgroundPurchased", "false"))) {
            defaultBackgroundButton.setEnabled(true);
        } else {
            selectedImageView.setImageResource(mibeto.MeetingRoomSchedule.OD.R.mipmap.simple);
        }

        // Listeners are attached only now, after all preselection. Instances of one listener class
        // are told apart by their byte codes. Both preference arguments passed to them refer to
        // the same file.
        companyNameEdit.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 0));

        enlargeLogoSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, purchasePrefs, myPrefs, (byte) 0));
        enlargeLogoSwitch.setOnTouchListener(new SettingsTouchListener((byte) 9));

        daySeparatorSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, purchasePrefs, myPrefs, (byte) 1));
        daySeparatorSwitch.setOnTouchListener(new SettingsTouchListener((byte) 10));

        browseLogoButton.setOnClickListener(new StyleSettingsClickListener(this, purchasePrefs, (byte) 2));
        browseBackgroundButton.setOnClickListener(new StyleSettingsClickListener(this, purchasePrefs, (byte) 3));

        applyAreaSpinner.setOnItemSelectedListener(new SettingsSelectionListener (this, myPrefs, purchasePrefs, (byte) 3));
        applyAreaSpinner.setOnTouchListener(new SettingsTouchListener((byte) 11));

        // One FontAdapter over the font_family array is shared by fontFamilySpinner and
        // companyNameStyleSpinner, so both list the same entries.
        CharSequence[] items = getResources().getTextArray(mibeto.MeetingRoomSchedule.OD.R.array.font_family);
        FontAdapter adapter = new FontAdapter(this, self, items);

        fontFamilySpinner.setAdapter(adapter);
        fontFamilySpinner.setOnItemSelectedListener(new StyleSpinnerListener(this, myPrefs, (byte) 0));
        fontFamilySpinner.setOnTouchListener(new SettingsTouchListener((byte) 1));
        fontSizeSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this, myPrefs, (byte) 1));
        fontSizeSpinner.setOnTouchListener(new SettingsTouchListener((byte) 2));
        fontStyleSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this, myPrefs, (byte) 2));
        fontStyleSpinner.setOnTouchListener(new SettingsTouchListener((byte) 3));
        companyNameSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this, myPrefs, (byte) 3));
        companyNameSpinner.setOnTouchListener(new SettingsTouchListener((byte) 4));
        nextEventsDisplaySpinner.setOnItemSelectedListener(new StyleSpinnerListener(this, myPrefs, (byte) 4));
        nextEventsDisplaySpinner.setOnTouchListener(new SettingsTouchListener((byte) 5));

        // The adapter is set before setSelection, so findSpinnerPosition searches the font list.
        // With no adapter, getCount would be 0 and the result 0.
        companyNameStyleSpinner.setAdapter(adapter);
        companyNameStyleSpinner.setSelection(findSpinnerPosition(companyNameStyleSpinner, companyNameFont));
        companyNameStyleSpinner.setOnItemSelectedListener(new StyleSpinnerListener(this, myPrefs, (byte) 5));
        companyNameStyleSpinner.setOnTouchListener(new SettingsTouchListener((byte) 6));

        // Orientation and manual size use ScreenSizeSelectionListener with codes 0 and 1. A stored
        // value that matches no entry selects the first one.
        orientationSpinner.setSelection(findSpinnerPosition(orientationSpinner, screenOrientation));
        orientationSpinner.setOnItemSelectedListener(new ScreenSizeSelectionListener(this, (byte) 0));
        orientationSpinner.setOnTouchListener(new SettingsTouchListener((byte) 7));

        screenSizeSpinner2.setSelection(findSpinnerPosition(screenSizeSpinner2, manualScreenSize));
        screenSizeSpinner2.setOnItemSelectedListener(new ScreenSizeSelectionListener(this, (byte) 1));
        screenSizeSpinner2.setOnTouchListener(new SettingsTouchListener((byte) 8));
        // Each color swatch gets its own click listener class, each given the preferences.
        fontColorLabel.setOnClickListener(new FontColorClickListener(this, purchasePrefs));
        currEventColorLabel.setOnClickListener(new CurrEventColorClickListener(this, purchasePrefs));
        statusBarColorLabel.setOnClickListener(new StatusBarColorClickListener(this, purchasePrefs));
        statusBarBusyColorLabel.setOnClickListener(new StatusBarBusyColorClickListener(this, purchasePrefs));
        helpImage1Button.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 1));
        helpImage2Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 2));
        helpImage3Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 3));
        helpImage4Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 4));
        helpImage5Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 5));
        helpImage6Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 6));
        helpImage7Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 7));
        helpImage8Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 8));
        helpImage9Button.setOnClickListener(new StyleSettingsButtonListener(this, purchasePrefs, (byte) 9));
        helpImage10Button.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 10));
        helpImage11Button.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 11));
        helpImage12Button.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 12));
        helpImage13Button.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 13));
        backgroundColorLabel.setOnClickListener(new BackgroundColorClickListener(this, purchasePrefs));
        topEventColorLabel.setOnClickListener(new TopEventColorClickListener(this, purchasePrefs));
        nextEventColorLabel.setOnClickListener(new NextEventColorClickListener(this, purchasePrefs));
        logoTitleBackgroundLabel.setOnClickListener(new LogoTitleBackgroundClickListener(this, purchasePrefs));
        logoTitleColorLabel.setOnClickListener(new LogoTitleColorClickListener(this, purchasePrefs));
        // Save and exit uses code 14 of the same button listener class as the help buttons. The
        // reset button uses the StyleSettingsClickListener constructor that takes both preference
        // arguments and no code.
        saveAndExitButton.setOnClickListener(new StyleSettingsButtonListener(this, (byte) 14));
        defaultBackgroundButton.setOnClickListener(new StyleSettingsClickListener(this, myPrefs, (byte) 0));
        previousButton.setOnClickListener(new ActionClickListener(this, myPrefs, purchasePrefs, (byte) 13));
        resetButton.setOnClickListener(new StyleSettingsClickListener(this, myPrefs, purchasePrefs));
        // Reset after all setup, so the screen opens with nothing pending and a back press leaves
        // directly. The log line records this value.
        hasUnsavedChanges = false;
        Log.d("scrDisplay", "modification 26 : " + hasUnsavedChanges);
        // Registered here during creation, so openImagePicker has a launcher from this point on.
        // The result of a pick is delivered to the TransportCallbacks instance built with code 5.
        imagePickerLauncher = registerForActivityResult(new ResultContracts((byte) 0), new TransportCallbacks(this, (byte) 5));
    }
}
