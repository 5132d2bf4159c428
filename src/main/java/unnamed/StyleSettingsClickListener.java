/*
 * A click handler for the style settings screen, with one behavior chosen by mode. Mode 0 resets
 * the selected background image to the default resource and clears the stored path field. Mode 1
 * opens a confirmation dialog. Mode 2 opens the image picker for the background image, and any
 * other mode opens it for the logo. Modes 2 and above open the picker only if the matching
 * purchase preference is set, and otherwise start the PriceInfo screen.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Style_Settings;

public final class StyleSettingsClickListener implements View.OnClickListener{
public final byte mode;
public final Style_Settings settings;
public final SharedPreferences preferences;

	public StyleSettingsClickListener(Style_Settings settings2,
		SharedPreferences preferences2, byte  mode) {

		this.mode = mode;
		settings = settings2;
		preferences = preferences2;
}

	// always shows the confirmation dialog; the third argument is not used
	public StyleSettingsClickListener(Style_Settings settings2,
		SharedPreferences preferences2, SharedPreferences otherPreferences) {

		mode = 1;
		settings = settings2;
		preferences = preferences2;
}
	
@Override
	public void onClick(View v) {
		
	// mode is fixed at construction, so each listener instance always takes the same branch.
	switch (mode)
		{
		case 0:
		settings.selectedImageView.setEnabled(true);
		preferences.edit().putString("filepath", "");
		settings.selectedImageView.setImageResource( R.mipmap.simple);
		settings.backgroundFilePath = "";
		break;
		
case 1: 
//confirmation dialog
AlertDialogBuilder alertdialog = new AlertDialogBuilder(
		settings);
// show alert message
AlertParams msg = (AlertParams) alertdialog.params;
// The dialog cannot be dismissed by back or outside taps, so the user must press one of the two
// buttons.
msg.cancelable = false;
msg.message = settings.getString(R.string.StyleSettingsMessage2);
alertdialog.setNegativeButton(settings.cancelLabel, new DialogButtonListener2((byte) 5));
alertdialog.setPositiveButton(settings.okLabel,
		new DialogClickListener2(this, (byte) 12));
	AlertDialog dlg = alertdialog.create();
// show() comes before the view and button lookups, because an AlertDialog's buttons and message
// view are not available until the dialog has been shown.
dlg.show();
dlg.getWindow().getAttributes();
LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
		ViewGroup.LayoutParams.WRAP_CONTENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
p.setMargins(20, 20, 10, 0);	
TextView message = (TextView) dlg
.findViewById(android.R.id.message);
message.setTextSize(20);
Button btn = (Button) dlg
.getButton(AlertDialog.BUTTON_POSITIVE);
btn.setTextSize(20);
btn.setLayoutParams(p);
btn.setPadding(20, 0, 20, 0);
btn.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
int redColor = Color.parseColor("#ffffff");
btn.setTextColor(Integer.parseInt(String.valueOf(redColor)));
btn= (Button) dlg
.getButton(AlertDialog.BUTTON_NEGATIVE);
p.setMargins(20, 20, 0, 0);
btn.setTextSize(20);
btn.setPadding(20, 0, 20, 0);
btn.setLayoutParams(p);
btn.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
int redColor1 = Color.parseColor("#ffffff");
btn.setTextColor(Integer.parseInt(String.valueOf(redColor1)));
break;


//pick a background image, or show the price info if not purchased
case 2:
	
// The purchase flag is stored as a string. Only a value equal to "true", ignoring case, unlocks
// the picker, and a missing key counts as not purchased.
String value = preferences.getString(
		"backgroundPurchased", "false");

if ("true".equalsIgnoreCase(value)) {
	// playBoxType is set before openImagePicker is called, so the picker is opened with the
	// background type already recorded.
	settings.playBoxType = settings.backgroundImageType;
		settings.openImagePicker();
	
} else {
	
	Intent intent = new Intent(
			settings.getApplicationContext(), PriceInfo.class);
	settings.startActivity(intent);
}
break;//pick a logo image, or show the price info if not purchased
default:
	String logovalue=preferences.getString(
	"logoPurchased", "false");

// The logo branch is the same check with its own key and image type.
if ("true".equalsIgnoreCase(logovalue)) {
	settings.playBoxType = settings.companyLogoImageType;
		settings.openImagePicker();
	
} else {
	Intent intent = new Intent(
			settings.getApplicationContext(),
			PriceInfo.class);
	settings.startActivity(intent);
}
}
							
}

}
