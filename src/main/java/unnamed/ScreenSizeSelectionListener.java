/*
 * Reacts to a spinner choice on the Style_Settings screen: mode 0 handles the orientation spinner
 * and every other mode handles the manual screen size spinner. Each path reads the spinner's
 * current item and compares it case-insensitively with the value saved in the MyPreferenceFile
 * preferences. When they match, nothing further happens. On a difference it flags unsaved changes
 * and shows a non-cancelable message dialog with a styled OK button. The screen size path also
 * resets six font-size strings for the chosen size and moves three related spinners to match.
 * Nothing is written to preferences here.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Style_Settings;

public final class ScreenSizeSelectionListener implements AdapterView.OnItemSelectedListener {
	public final byte mode;
	public final Style_Settings settings;

	public ScreenSizeSelectionListener(Style_Settings settings, byte mode)
	{
		this.mode = mode;
		this.settings = settings;
	}

	private void onNothingSelectedOrientation(AdapterView parent)
	{
	}

	private void onNothingSelectedScreenSize(AdapterView parent)
	{
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		byte mode = this.mode;
		Style_Settings settings = this.settings;
		switch (mode) {
		case 0:
			// Takes the spinner's selected item rather than the position argument; a spinner with
			// no selection gives null, and the toString call would then throw.
			settings.screenOrientation = settings.orientationSpinner.getSelectedItem().toString();
			// Mode 0 is Context.MODE_PRIVATE; with no stored value the default Landscape is
			// compared, so picking Landscape before anything was saved counts as unchanged.
			if (!settings.getSharedPreferences("MyPreferenceFile", 0).getString("screenOrientation", "Landscape")
					.equalsIgnoreCase(settings.screenOrientation)) {
				settings.hasUnsavedChanges = true;
				Log.d("scrDisplay", "modification 10 : " + settings.hasUnsavedChanges);
				AlertDialogBuilder builder = new AlertDialogBuilder(settings);
				AlertParams alertParams = (AlertParams) builder.c;
				alertParams.cancelable = false;
				alertParams.message = settings.getString(R.string.AdminSettingsMessage8);
				builder.setPositiveButton(settings.okLabel, new ButtonClickListener((byte) 3));
				AlertDialog alertDialog = builder.create();
				// show() comes first because the dialog creates its message view and buttons only
				// when shown, and the lookups below need them.
				alertDialog.show();
				// The two -2 arguments are WRAP_CONTENT width and height for the message view's
				// layout.
				LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams((TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message), 20.0F, -2, -2);
				layoutParams.setMargins(20, 20, 10, 0);
				// -1 is DialogInterface.BUTTON_POSITIVE, the OK button set on the builder above.
				Button ok10 = AppHelpers.createButton(alertDialog, -1, 20.0F, layoutParams);
				ok10.setPadding(20, 0, 20, 0);
				AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, ok10, "#ffffff");
			}
			return;
		default:
			settings.manualScreenSize = settings.screenSizeSpinner2.getSelectedItem().toString();
			// The empty default means any selection counts as a change when no size has been saved
			// yet.
			if (!settings.getSharedPreferences("MyPreferenceFile", 0).getString("manualScreenSize", "")
					.equalsIgnoreCase(settings.manualScreenSize)) {
				settings.hasUnsavedChanges = true;
				AppHelpers.logAppended(new StringBuilder("modification 11 : "), settings.hasUnsavedChanges, "scrDisplay");
				settings.manualScreenSizeSelected = Boolean.TRUE;
				String screenSize = settings.manualScreenSize;
				TextHelpers.logJoined("updateScreenAndFontSizes called with manualScreenSize: ", screenSize, "");
				// These baseline sizes equal the 6-9 inch bucket, so a label that matches none of
				// the branches below keeps them.
				settings.topHeaderFontSize = "36";
				settings.currEventHeaderFontSize = "20";
				settings.currEventDetailFontSize = "36";
				settings.nextEventHeaderFontSize = "20";
				settings.nextEventDetailFontSize = "20";
				settings.companyNameSize = "24";
				// Labels match case-insensitively; for example 9-15 INCH sets 48 for the top
				// header and current event detail and 28 for the other four sizes.
				if (screenSize.equalsIgnoreCase("<6 inch")) {
					settings.topHeaderFontSize = "24";
					settings.currEventHeaderFontSize = "16";
					settings.currEventDetailFontSize = "24";
					settings.nextEventHeaderFontSize = "16";
					settings.nextEventDetailFontSize = "16";
					settings.companyNameSize = "16";
				} else if (screenSize.equalsIgnoreCase("6-9 inch")) {
					settings.topHeaderFontSize = "36";
					settings.currEventHeaderFontSize = "20";
					settings.currEventDetailFontSize = "36";
					settings.nextEventHeaderFontSize = "20";
					settings.nextEventDetailFontSize = "20";
					settings.companyNameSize = "24";
				} else if (screenSize.equalsIgnoreCase("9-15 inch")) {
					settings.topHeaderFontSize = "48";
					settings.currEventHeaderFontSize = "28";
					settings.currEventDetailFontSize = "48";
					settings.nextEventHeaderFontSize = "28";
					settings.nextEventDetailFontSize = "28";
					settings.companyNameSize = "28";
				} else if (screenSize.equalsIgnoreCase(">15 inch")) {
					settings.topHeaderFontSize = "36";
					settings.currEventHeaderFontSize = "28";
					settings.currEventDetailFontSize = "36";
					settings.nextEventHeaderFontSize = "28";
					settings.nextEventDetailFontSize = "28";
					settings.companyNameSize = "28";
				}

				// Points the area spinner at the top header entry and the font and company
				// spinners at the new sizes; ArrayAdapter.getPosition gives -1 when the string is
				// not among the adapter's entries.
				int areaPosition = ((ArrayAdapter) settings.applyAreaSpinner.getAdapter()).getPosition(settings.getString(R.string.TopH));
				settings.applyAreaSpinner.setSelection(areaPosition);
				int fontPosition = ((ArrayAdapter) settings.fontSizeSpinner.getAdapter()).getPosition(settings.topHeaderFontSize);
				settings.fontSizeSpinner.setSelection(fontPosition);
				int companyPosition = ((ArrayAdapter) settings.companyNameSpinner.getAdapter()).getPosition(settings.companyNameSize);
				settings.companyNameSpinner.setSelection(companyPosition);
				AlertDialogBuilder builder = new AlertDialogBuilder(settings);
				AlertParams alertParams = (AlertParams) builder.c;
				alertParams.cancelable = false;
				alertParams.message = settings.getString(R.string.AdminSettingsMessage8);
				// Same dialog as the orientation path, differing only in the listener's byte, 4
				// here and 3 there.
				builder.setPositiveButton(settings.okLabel, new ButtonClickListener((byte) 4));
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
				LinearLayout.LayoutParams layoutParams = AppHelpers.makeLayoutParams((TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message), 20.0F, -2, -2);
				layoutParams.setMargins(20, 20, 10, 0);
				Button ok11 = AppHelpers.createButton(alertDialog, -1, 20.0F, layoutParams);
				ok11.setPadding(20, 0, 20, 0);
				AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, ok11, "#ffffff");
			}
			return;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		byte mode = this.mode;
	}
}
