/*
 * Handles clicks on the admin settings screen. Each instance carries a byte action id fixed at
 * construction, and onClick switches on that id to act on the shared Admin_Settings activity. The
 * branches cover the kiosk purchase and password gate, registration and a throttled resend,
 * expanding and collapsing info sections, group-feature confirmation dialogs, time pickers rounded
 * to the next quarter hour, and HTML help dialogs. Registration goes through the activity's
 * createFirebaseUser, Google Sign-In for Gmail addresses, or, when Play services are unusable, a
 * locally generated activation code sent by mail. Persistent state lives in "MyPreferenceFile" and
 * the messages preference file, so later branches depend on values saved by earlier ones, such as
 * the activation code stored as ActCode1.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.RandomStringUtils;

/**
 * Click handler whose behavior is fixed by its action byte. It keeps no state of its own, so every
 * click re-reads preferences and field text, and the same action can run any number of times.
 */
public final class AdminSettingsActionListener implements View.OnClickListener
{
	/**
	 * Branch selector read by onClick. Ids 0 to 28 have their own cases, and any other value falls
	 * to the default help dialog.
	 */
	public final byte action;
	/**
	 * Activity whose views, fields and preferences every branch reads and changes. Its self field
	 * serves as the context for inflating layouts and creating progress dialogs.
	 */
	public final Admin_Settings settings;

	/**
	 * Stores the target activity and the action id; no work happens until a click arrives.
	 */
	public AdminSettingsActionListener(Admin_Settings settings, byte action_id)
	{
		action = action_id;
		this.settings = settings;
	}

	/**
	 * Accepts a SharedPreferences argument but keeps only the activity and action id, so each
	 * branch still opens "MyPreferenceFile" itself on every click.
	 */
	public AdminSettingsActionListener(Admin_Settings settings, SharedPreferences preferences, byte action_id)
	{
		action = action_id;
		this.settings = settings;
	}

	/**
	 * Opens a time picker preset to the next quarter hour, wired to a MailEventNode and a
	 * DismissOnCancelListener that both use id 4. The three following methods differ only in those
	 * ids (5, 6 and 7), and onClick cases 11 to 14 call the four methods in that order.
	 */
	private final void showTimePickerFirst(View view)
	{
		Calendar calendar = Calendar.getInstance();
		Admin_Settings settings = this.settings;
		// The preferences and an uncommitted editor are handed to the picker callback; this method
		// itself writes nothing.
		SharedPreferences prefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Date date = new Date();
		// Worked rounding: at 10:07, 7 % 15 = 7, so 8 minutes are added, giving 10:15. At exactly
		// 10:15 the remainder is 0, so a full 15 minutes are added, giving 10:30. At 23:50, adding
		// 10 minutes rolls the calendar to 00:00 of the next day.
		int cur = date.getMinutes();
		calendar.setTime(date);
		// round up to the next quarter hour
		calendar.add(Calendar.MINUTE, (15 - (cur % 15)));

		// HOUR_OF_DAY gives 0 to 23 whatever the display mode; the picker receives the 12/24-hour
		// choice separately.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int seconds = calendar.get(Calendar.SECOND);
		prefs.getString("dateFormat","Month day");

		// Follows the device's 12/24-hour system setting, using the activity as context.
		boolean dateFormat24 = DateFormat.is24HourFormat(settings);

		// Each picker in this class passes a different id to MailEventNode (2 to 7 across cases 9,
		// 10 and the four helper methods), and this one uses 4.
		TimePickerDialog timePicker = TimePickerDialog.newInstance(new MailEventNode(this, prefs, editor, (byte) 4), hour, min, dateFormat24);
		timePicker.v();
		timePicker.q(Color.parseColor("#FF17375E"));
		// DismissOnCancelListener receives the picker itself and an id. Across the class its ids
		// run from 0 to 7, each used by exactly one picker.
		timePicker.b = new DismissOnCancelListener(timePicker, (byte) 4);
		// Shown as a fragment through the activity's support fragment manager; every picker in
		// this class uses the tag "Time Picker".
		timePicker.show(settings.getSupportFragmentManager(), "Time Picker");
	}

	/**
	 * Same flow as showTimePickerFirst, with MailEventNode and DismissOnCancelListener id 5;
	 * reached from case 12.
	 */
	private final void showTimePickerSecond(View view)
	{
		Calendar calendar = Calendar.getInstance();
		Admin_Settings settings = this.settings;
		SharedPreferences prefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		Date date = new Date();
		int cur = date.getMinutes();
		calendar.setTime(date);
		// round up to the next quarter hour
		calendar.add(Calendar.MINUTE, (15 - (cur % 15)));

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int seconds = calendar.get(Calendar.SECOND);
		prefs.getString("dateFormat","Month day");

		boolean dateFormat24 = DateFormat.is24HourFormat(settings);

		TimePickerDialog timePicker = TimePickerDialog.newInstance(new MailEventNode(this, prefs, editor, (byte) 5), hour, min, dateFormat24);
		timePicker.v();
		timePicker.q(Color.parseColor("#FF17375E"));
		timePicker.b = new DismissOnCancelListener(timePicker, (byte) 5);
		timePicker.show(settings.getSupportFragmentManager(), "Time Picker");
	}

	/**
	 * Same flow with ids 6; reached from case 13.
	 */
	private final void showTimePickerThird(View view)
	{
		Calendar calendar = Calendar.getInstance();
		Admin_Settings settings = this.settings;
		SharedPreferences prefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		Date date = new Date();
		int cur = date.getMinutes();
		calendar.setTime(date);
		// round up to the next quarter hour
		calendar.add(Calendar.MINUTE, (15 - (cur % 15)));

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int seconds = calendar.get(Calendar.SECOND);

		prefs.getString("dateFormat","Month day");

		boolean dateFormat24 = DateFormat.is24HourFormat(settings);

		TimePickerDialog timePicker = TimePickerDialog.newInstance(new MailEventNode(this, prefs, editor, (byte) 6), hour, min, dateFormat24);
		timePicker.v();
		timePicker.q(Color.parseColor("#FF17375E"));
		timePicker.b = new DismissOnCancelListener(timePicker, (byte) 6);
		timePicker.show(settings.getSupportFragmentManager(), "Time Picker");
	}

	/**
	 * Same flow with ids 7; reached from case 14.
	 */
	private final void showTimePickerFourth(View view)
	{
		Calendar calendar = Calendar.getInstance();
		Admin_Settings settings = this.settings;
		SharedPreferences prefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		Date date = new Date();
		int cur = date.getMinutes();
		calendar.setTime(date);
		// round up to the next quarter hour
		calendar.add(Calendar.MINUTE, (15 - (cur % 15)));

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int seconds = calendar.get(Calendar.SECOND);
		prefs.getString("dateFormat","Month day");

		boolean dateFormat24 = DateFormat.is24HourFormat(settings);

		TimePickerDialog timePicker = TimePickerDialog.newInstance(new MailEventNode(this, prefs, editor, (byte) 7), hour, min, dateFormat24);
		timePicker.v();
		timePicker.q(Color.parseColor("#FF17375E"));
		timePicker.b = new DismissOnCancelListener(timePicker, (byte) 7);
		timePicker.show(settings.getSupportFragmentManager(), "Time Picker");
	}

	/**
	 * Password-setup gate reached from case 15. Without a recorded purchase it opens PriceInfo.
	 * With one it checks, in order: that a registration email is known (or that verification may
	 * be bypassed and an admin-setting email is stored), that demo mode is off, and that both
	 * password fields hold at least four characters and match. Only then does it show the kiosk
	 * warning confirmation; each failed check shows one dialog or toast and returns.
	 */
	private final void startRegistration(View view)
	{
		Admin_Settings settings = this.settings;
		Admin_Settings admin_settings = settings.self;
		SharedPreferences prefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
		prefs.edit();

		// The purchase flag is stored as a string, so only "true" in any letter case passes. A
		// missing key reads as "false" and drops to the PriceInfo launch at the end.
		if (prefs.getString("KioskPurchased", "false").equalsIgnoreCase("true")) {
			String password1 = settings.password1Edit.getText().toString();
			String password2 = settings.password2Edit.getText().toString();
			// "empty" is the default when no registration email is saved, so an unset key and a
			// stored literal "empty" are treated alike.
			if (prefs.getString("aap_email", "empty").equalsIgnoreCase("empty")) {
				// Defaults to false when the key is missing.
				boolean bypass = prefs.getBoolean("allowWithoutVerification", false);
				// Continues only when bypass is allowed and an admin-setting email exists. With
				// bypass true and aap_email_adminSetting saved, the flow goes on; with bypass
				// false, this dialog always appears.
				if (!bypass || prefs.getString("aap_email_adminSetting", "empty").equalsIgnoreCase("empty")) {
					AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settings);
					DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
					dialogParams.cancelable = false;
					dialogParams.message = settings.getString(R.string.appRegTitle);
					// The dialog is non-cancelable, so the OK button with
					// AdminSettingsDialogAction id 7 is the only way to close it.
					alertDialogBuilder.setPositiveButton(settings.okButtonLabel, new AdminSettingsDialogAction((byte) 7));
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					// Styling is applied after show(), looking up the message view on the shown
					// dialog. The -1 passed for the button equals the platform's BUTTON_POSITIVE.
					TextView messageBox = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
					// -2 equals the platform's WRAP_CONTENT, used here for both width and height.
					LinearLayout.LayoutParams params = AppHelpers.makeLayoutParams(messageBox, 20f, -2, -2);
					params.setMargins(20, 20, 10, 0);
					Button btn = AppHelpers.createButton(alertDialog, -1, 20f, params);
					btn.setPadding(20, 0, 20, 0);
					AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, btn, "#FFFFFF");
					return;
				}

			}

			// Demo mode is checked only after the registration check passes, and it blocks
			// password setup with its own dialog.
			if ("true".equalsIgnoreCase(prefs.getString("demoSelected",""))) {
				AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settings);
				DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
				dialogParams.cancelable = false;
				dialogParams.message = settings.getString(R.string.AdminSettingsToast15);
				alertDialogBuilder.setPositiveButton(settings.okButtonLabel, new AdminSettingsDialogAction((byte) 6));
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
				TextView messageBox = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
				LinearLayout.LayoutParams params = AppHelpers.makeLayoutParams(messageBox, 20f, -2, -2);
				params.setMargins(20, 20, 10, 0);
				Button btn = AppHelpers.createButton(alertDialog, -1, 20f, params);
				btn.setPadding(20, 0, 20, 0);
				AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, btn, "#FFFFFF");
				return;
			}

			// Length is checked before content. "abc"/"abc" fails here and shows Toast1, while
			// "abcd"/"abce" passes and reaches the mismatch toast.
			if (password1.length() >= 4 && password2.length() >= 4) {
				if (!TextUtils.isEmpty(password1) && !TextUtils.isEmpty(password2)) {
					// Exact, case-sensitive comparison: "Abcd" and "abcd" count as different.
					if (password1.equals(password2)) {
						// The warning layout is inflated with the activity's self reference and
						// supplies its own title and OK/Cancel buttons in place of the builder's.
						View dialog = LayoutInflater.from(admin_settings).inflate(R.layout.kiosk_warning_layout, null);
						TextView title = (TextView) dialog.findViewById(R.id.title);
						Button ok = (Button) dialog.findViewById(R.id.ok);
						Button cancel = (Button) dialog.findViewById(R.id.cancel);
						ok.setText(settings.okButtonLabel);
						cancel.setText(settings.cancelButtonLabel);
						AlertDialogBuilder builder1 = new AlertDialogBuilder(admin_settings);
						DialogParams dialogParams = (DialogParams) builder1.params;
						dialogParams.customView = dialog;
						dialogParams.cancelable = false;
						title.setText(settings.getString(R.string.AdminSettingsMessage42));
						// Both buttons share ConfirmClickListener, told apart by id 0 for cancel
						// and 1 for OK.
						cancel.setOnClickListener(new ConfirmClickListener(this, (byte) 0));
						ok.setOnClickListener(new ConfirmClickListener(this, (byte) 1));
						// Kept in the activity's alertDialog field rather than a local, so it
						// stays reachable after this method returns.
						settings.alertDialog = builder1.create();
						settings.alertDialog.show();
						return;
					}

					AppHelpers.toast(settings, R.string.AdminSettingsToast5, settings.getApplicationContext(), 1);
					return;
				}

			}

			// Reached when either password is shorter than four characters.
			AppHelpers.toast(settings, R.string.AdminSettingsToast1, settings.getApplicationContext(), 1);
			return;
		}

		// No purchase recorded, so the pricing screen opens instead.
		Intent priceInfoIntent = new Intent(settings.getApplicationContext(), PriceInfo.class);
		settings.startActivity(priceInfoIntent);
	}

	/**
	 * Each helper of this shape passes a message resource with "\n" and "<br>" to htmlFromSetting
	 * and shows the resulting Spanned through the activity's showHtmlDialog. This one uses message
	 * 18 and is reached from case 19.
	 */
	private final void showInfoMessage18(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage18, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same HTML help flow for message 34; reached from case 20.
	 */
	private final void showInfoMessage34(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage34, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 35; reached from case 21.
	 */
	private final void showInfoMessage35(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage35, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 27; reached from case 22.
	 */
	private final void showInfoMessage27(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage27, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 28; reached from case 23.
	 */
	private final void showInfoMessage28(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage28, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 31; reached from case 24.
	 */
	private final void showInfoMessage31(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage31, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 38; reached from case 25.
	 */
	private final void showInfoMessage38(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage38, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 24; reached from case 26.
	 */
	private final void showInfoMessage24(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage24, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 25; reached from case 27.
	 */
	private final void showInfoMessage25(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage25, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Same flow for message 26; reached from case 28.
	 */
	private final void showInfoMessage26(View view)
	{
		Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage26, "\n", "<br>");
		settings.showHtmlDialog(htmlText);
	}

	/**
	 * Dispatches on the action id fixed at construction. Every case ends in a return, so no branch
	 * falls through into another.
	 */
	@Override
	public final void onClick(View view) {
		byte i;
		Admin_Settings admin_settings;
		i = action;
		admin_settings = settings;
		switch (i) {
			// Kiosk password confirmation. Without a purchase it opens PriceInfo; otherwise it
			// shows a non-cancelable confirm dialog whose OK handler receives this listener and an
			// editor.
			case 0:
			{
				SharedPreferences sharedPreferences = admin_settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				if (!sharedPreferences.getString("KioskPurchased", "false").equalsIgnoreCase("true")) {
					Intent intent = new Intent(admin_settings.getApplicationContext(), PriceInfo.class);
					admin_settings.startActivity(intent);
				}
				else {

					AlertDialogBuilder builder = new AlertDialogBuilder(admin_settings);
					DialogParams dialogParams = (DialogParams) builder.params;
					String adminSettingsMessage = settings.getString(R.string.AdminSettingsMessage1);
					// The warning text is saved under "AdminSettingWarningMessageNoPass" in the
					// messages preference file with commit(), so it is written synchronously
					// before the dialog appears.
					SharedPreferences warningPrefs = admin_settings.getSharedPreferences(MainActivity.messagesPrefsName, Context.MODE_PRIVATE);
					SharedPreferences.Editor warningEditor = warningPrefs.edit();
					warningEditor.putString("AdminSettingWarningMessageNoPass", adminSettingsMessage);
					warningEditor.commit();
					dialogParams.cancelable = false;
					dialogParams.title = settings.getString(R.string.AdminSettingsTitle3);
					dialogParams.message = adminSettingsMessage;
					builder.setNegativeButton(admin_settings.cancelButtonLabel, new AdminSettingsDialogAction((byte) 0));
					// Cancel uses AdminSettingsDialogAction id 0, and OK uses ClickActionListener
					// id 0, which is handed an uncommitted editor on "MyPreferenceFile".
					builder.setPositiveButton(admin_settings.okButtonLabel, new ClickActionListener(this, editor, (byte) 0));
					AlertDialog alertDialog = builder.create();
					alertDialog.show();

					TextView messageBox = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
					ViewGroup.MarginLayoutParams layoutParamsOK = AppHelpers.makeLayoutParams(messageBox, 20f, -2, -2);

					layoutParamsOK.setMargins(20, 20, 0, 0);
					// -2 and -1 here equal the platform's BUTTON_NEGATIVE and BUTTON_POSITIVE;
					// both buttons are styled only after show().
					Button negativeButton = alertDialog.getButton(-2);
					negativeButton.setTextSize(20f);
					negativeButton.setPadding(20, 0, 20, 0);
					negativeButton.setLayoutParams(layoutParamsOK);
					negativeButton.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
					negativeButton.setTextColor(Color.parseColor(String.valueOf("#ffffff")));
					Button positiveButton = alertDialog.getButton(-1);
					layoutParamsOK.setMargins(20, 20, 10, 0);
					positiveButton.setTextSize(20f);
					positiveButton.setLayoutParams(layoutParamsOK);
					positiveButton.setPadding(20, 2, 20, 0);
					AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, positiveButton, "#ffffff");
				}

				return;
			}
			// First registration. It validates the names and emails, then takes one of three
			// paths: the activity's server-side flow, Google Sign-In for Gmail addresses, or, when
			// Play services are unusable, a locally generated activation code sent by mail, after
			// which the form switches to code-entry mode.
			case 1:
			{
				String email = "";
				Admin_Settings admin_settings2 = settings.self;
				SharedPreferences sharedPreferences2 = admin_settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				sharedPreferences2.edit();
				// Field text is read once here. The email values are cleaned below, while the
				// names are validated as typed.
				final String userEmail = admin_settings.emailEdit.getText().toString();
				email = userEmail;
				String confirmEmail = admin_settings.email2Edit.getText().toString();
				final String firstName = admin_settings.firstNameEdit.getText().toString();
				final String lastName = admin_settings.lastNameEdit.getText().toString();

				if (email.contains(" ")) {
					email = email.replaceAll(" ", "");
					settings.emailEdit.setText(email);
				}

				if (confirmEmail.contains(" ")) {
					confirmEmail = confirmEmail.replaceAll(" ", "");
					settings.email2Edit.setText(confirmEmail);
				}

				// Focusing the email field and hiding the keyboard from its window token closes
				// the soft keyboard before any toast or dialog appears.
				settings.emailEdit.requestFocus();

				if (settings.emailEdit.hasFocus()) {
					InputMethodManager imm = (InputMethodManager) settings.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(settings.emailEdit.getWindowToken(), 0);
				}

				// An empty first or last name ends registration with Toast11. A name made only of
				// spaces is not empty and passes.
				if ("".equalsIgnoreCase(firstName)
						|| "".equalsIgnoreCase(lastName)
						|| firstName.isEmpty()) {
					AppHelpers.toast(settings, R.string.AdminSettingsToast11, settings.getApplicationContext(), 1);
					return;
				}

				// CHECK EMAILS YOU TYPED ARE VALID EMAIL ADDRESS OR NOT
				if (!email.matches("(.*)@(.*)")
						|| !confirmEmail.matches("(.*)@(.*)")) {
					// String.matches needs the whole text to match, so the pattern accepts any
					// single-line text containing an @, such as "a@b", and rejects "ab".
					AppHelpers.toast(settings, R.string.AdminSettingsToast8, settings.getApplicationContext(), 1);
					return;
				}

				// CHECK TWO EMAILS ARE SAME OR NOT
				if (email.equalsIgnoreCase(confirmEmail)) {
					// Addresses that differ only in case count as equal, and both fields are set
					// to lowercase. The local email value keeps its original case, and that value
					// is what the Gmail test below checks.
					String emailButtonPrefs = email;

					settings.emailEdit.setText(emailButtonPrefs.toLowerCase());
					settings.email2Edit.setText(confirmEmail.toLowerCase());

					// CHECK INTERNET CONNECTION
					new LicenseChecker();
					// With no network, the ConnInternetFail toast is the only result; the progress
					// dialog and all sending happen past this check.
					boolean isNetworkAvailable = LicenseChecker.isNetworkAvailable(admin_settings2);

					if (isNetworkAvailable) {
						// Stored on the activity rather than locally; the local-code path below
						// dismisses it after handing its mails to MailSendTask.
						settings.registrationProgressDialog = new ProgressDialog(admin_settings2);
						settings.registrationProgressDialog.setMessage("\tPlease wait...");
						settings.registrationProgressDialog.show();
						// SET USER ID FOR CRASHLYTICS LIB
						FirebaseCrashlytics.getInstance().setUserId(sharedPreferences2.getString("aap_UserID", ""));
						new fireBase();
						// Play services usability decides between the server-side paths and the
						// local activation-code path.
						boolean availabilityPlayServices = fireBase.isPlayServicesUsable(admin_settings2);

						if (availabilityPlayServices) {
							// Addresses containing "@gmail." or "@googlemail." go to Google
							// Sign-In; all others go to createFirebaseUser with
							// "verificationEmail". The progress dialog is left showing on both
							// paths.
							if (!email.contains("@gmail.") && !email.contains("@googlemail.")) {
								settings.createFirebaseUser("verificationEmail");
							} else {
								GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
									.requestEmail().build();
								// The sign-in intent requests the account email and is started for
								// a result with request code 1.
								settings.startActivityForResult(GoogleSignIn.getClient(settings, signInOptions).getSignInIntent(), 1);
							}
						} else {
							// Fallback when Play services are unusable: the code is generated,
							// mailed and saved on the device.
							SecureRandom secureRandom = new SecureRandom();
							// codes without "l" and "1" to avoid confusing characters
							do {
								// Draws eight characters from ASCII letters and digits using the
								// secure generator, then lowercases them. The loop redraws until
								// neither excluded character appears, so a stored code never
								// contains either one.
								settings.activationCode = RandomStringUtils.random(8, 0, 0, true, true, null, secureRandom);
								settings.activationCode = settings.activationCode.toLowerCase();
								Log.d("random", " : activation code generated");
							}
							while (settings.activationCode.contains("l") || settings.activationCode.contains("1"));

							// Values are re-read from the fields, so the email here is the
							// lowercased, space-free text set above.
							String email_adress = settings.emailEdit.getText().toString();
							String first_name = settings.firstNameEdit.getText().toString();
							String last_name = settings.lastNameEdit.getText().toString();

							String nameAdapted="";
							String lastNameAdapted="";

							// Capitalizes the first letter and lowercases the rest: "jOHN" becomes
							// "John", and "a" becomes "A" because substring(1) is empty. An empty
							// name is kept as it is.
							if (first_name != null && !first_name.equalsIgnoreCase("")) {
								if (first_name.length() > 0) {
									nameAdapted = first_name.substring(0, 1).toUpperCase() + first_name.substring(1).toLowerCase();
								} else {
									nameAdapted = first_name;
								}
							} else {
								nameAdapted = first_name;
							}

							if (last_name != null && !last_name.equalsIgnoreCase("")) {
								if (last_name.length() > 0) {
									lastNameAdapted = last_name.substring(0, 1).toUpperCase() + last_name.substring(1).toLowerCase();
								} else {
									lastNameAdapted = last_name;
								}
							} else {
								lastNameAdapted = last_name;
							}

							// A separate editor on the same file collects the registration keys
							// written after the mails are sent.
							SharedPreferences sharedPreferences3 = admin_settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor3 = sharedPreferences3.edit();

							fireBase fb3 = new fireBase();

							// Builds the user record from the device identifier, stored user id,
							// app version name, the names, the email, and flags saying a code was
							// sent and registration is unfinished; the last name goes into
							// companyName2. If anything in this block throws, the record is
							// skipped and the flow continues.
							try{
								String versionName = admin_settings.getPackageManager().getPackageInfo(admin_settings.getPackageName(), 0).versionName;
								fb3.userKey = AppContext.getInstance().getDeviceIdentifier();
								fb3.userId = sharedPreferences3.getString("aap_UserID", "");
								fb3.buildNumber = versionName;
								fb3.firstName = nameAdapted;
								fb3.companyName2 = lastNameAdapted;
								fb3.email = email_adress;
								fb3.userSuccessfullyRegistered = "false";
								fb3.activationCodeSent = "true";
								fb3.registrationMethod = "Activation code";
								fb3.googleApiActivation = "False";
								try {
									// A failure while building the backend password skips only
									// this field; saveUserData still runs.
									fb3.emailAndBackendAdminPassword = email_adress +"_" + Admin_Settings.createBackendAdminPassword(email_adress);
								} catch (Exception e) {
									e.printStackTrace();
								}
								fb3.saveUserData(true, false, true);
							} catch (Exception e) {

							}
							// Resource string used as the recipient of the internal report mail
							// below.
							String gmailEmailFallback = admin_settings.getString(R.string.AdminSettingsEmailMessage1Temp);

							// Toggle.filterBypassed selects the body. When it is false, the mail
							// also carries further help sections and links; when it is true, the
							// body ends after the contact links.
							if (!Toggle.filterBypassed) {
								// The activation code is wrapped in <b> inside the greeting
								// paragraph, and the rest of the body is assembled from string
								// resources in a fixed order.
								StringBuilder mailBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
								mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage30));
								mailBody.append(" ");
								mailBody.append(nameAdapted);
								AppHelpers.appendThree(mailBody, " ", lastNameAdapted, ",<br/><br/>");
								mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage5));
								mailBody.append(" <b>");
								mailBody.append(settings.activationCode);
								mailBody.append("</b><br/><br/>");
								mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage27));
								AppHelpers.appendSettingThen(mailBody, "  <a href=", admin_settings, R.string.AdminSettingsEmailMessage28,
									"target=\"_blank\">");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage1Temp, mailBody, "</a><br/><br/>",
									R.string.AdminSettingsEmailMessage7);
								AppHelpers.appendSettingThen(mailBody, "<br/><b> ", admin_settings, R.string.AdminSettingsEmailMessage8,
									"</b><br>");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage9, mailBody, " <a href=",
									R.string.AdminSettingsEmailMessage10);
								AppHelpers.appendSettingThen(mailBody, ">", admin_settings, R.string.AdminSettingsEmailMessage11,
									"</a><br/> <a href=");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage26, mailBody, ">",
									R.string.AdminSettingsEmailMessage19);
								AppHelpers.appendSettingThen(mailBody, "</a><br/><br/>", admin_settings, R.string.AdminSettingsEmailMessage12,
									"<br/></p><ul style=\"list-style-type:disc\"> <li>");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage13, mailBody, "  <a href=",
									R.string.AdminSettingsEmailMessage20);
								AppHelpers.appendSettingThen(mailBody, "target=\"_blank\">", admin_settings, R.string.AdminSettingsEmailMessage21,
									"</a></li> <li>");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage14, mailBody, "</li> <li>",
									R.string.AdminSettingsEmailMessage15);
								AppHelpers.appendSettingThen(mailBody, "  <a href=", admin_settings, R.string.AdminSettingsEmailMessage23,
									"target=\"_blank\">");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage22, mailBody, "</a> or   <a href=",
									R.string.AdminSettingsEmailMessage25);
								AppHelpers.appendSettingThen(mailBody, "target=\"_blank\">", admin_settings, R.string.AdminSettingsEmailMessage24,
									"</a></li></ul>");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage16, mailBody, "  <a href=",
									R.string.AdminSettingsEmailMessage17);
								// Arguments in order: sender account from resources, the password
								// stored in preferences (empty if unset), the recipient from the
								// email field, the subject, and the HTML body.
								new MailSendTask((byte) 0).execute(
									admin_settings.getString(R.string.AdminSettingsMailGunMessage1),
									sharedPreferences3.getString("mailGunPassword",""),
									admin_settings.emailEdit.getText().toString(),
									admin_settings.getString(R.string.AdminSettingsEmailMessage3),
									mailBody.append("target=\"_blank\">")
										.append(admin_settings.getString(R.string.AdminSettingsEmailMessage18))
										.append("</a><br/></body></html>").toString());
							} else {
								// Shorter variant: greeting, code, message 7, then the contact
								// links, closed with the paragraph and document end.
								StringBuilder mailBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
								mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage30));
								mailBody.append(" ");
								mailBody.append(nameAdapted);
								AppHelpers.appendThree(mailBody, " ", lastNameAdapted, ",<br/><br/>");
								mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage5));
								mailBody.append(" <b>");
								mailBody.append(settings.activationCode);
								mailBody.append("</b><br/><br/>");
								mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage7));
								AppHelpers.appendSettingThen(mailBody, "<br><b> ", admin_settings, R.string.AdminSettingsEmailMessage8,
									"</b><br/>");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage9, mailBody, " <a href=",
									R.string.AdminSettingsEmailMessage10);
								AppHelpers.appendSettingThen(mailBody, ">", admin_settings, R.string.AdminSettingsEmailMessage11,
									"</a><br/> <a href=");
								AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage26, mailBody, ">",
									R.string.AdminSettingsEmailMessage19);
								new MailSendTask((byte) 0).execute(
									admin_settings.getString(R.string.AdminSettingsMailGunMessage1),
									sharedPreferences3.getString("mailGunPassword",""),
									admin_settings.emailEdit.getText().toString(),
									admin_settings.getString(R.string.AdminSettingsEmailMessage3),
									mailBody.append("</a><br/></p></body></html>").toString());
							}
							// Internal report containing the build number, app id, email, names
							// and generated code, sent with the same credentials.
							String reportSubject = admin_settings.getString(R.string.appTypeInEmailSub)+" "+admin_settings.getString(R.string.AdminSettingsConfirmationCodeSend);
							StringBuilder reportBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>Build no: ");
							AppHelpers.appendPref(sharedPreferences3, "aap_version", "", reportBody, "<br/>UID: ");
							String report = BuilderHelpers.appendAndFinish(reportBody.append(MainActivity.appId).append("<br/>EMAIL: ")
								.append(settings.emailEdit.getText().toString()).append("<br/>First Name: ").append(nameAdapted)
								.append("<br/>Family Name: ").append(lastNameAdapted)
								.append("<br/>Activation code: "), settings.activationCode, "<br/></p></body></html>");
							// The recipient here is the resource address read above, not the user.
							new MailSendTask((byte) 0).execute(
								admin_settings.getString(R.string.AdminSettingsMailGunMessage1),
								sharedPreferences3.getString("mailGunPassword",""),
								gmailEmailFallback,
								reportSubject,
								report);

							// This path dismisses the progress dialog itself. The null and
							// isShowing checks cover a dialog that was never created or was
							// already closed.
							Dialog progressDialog = settings.registrationProgressDialog;
							if (progressDialog != null && progressDialog.isShowing()) {
								settings.registrationProgressDialog.dismiss();
							}

							Toast.makeText(settings.getApplicationContext(),settings.getString(R.string.AdminSettingsToast10),Toast.LENGTH_SHORT).show();

							Toast.makeText(settings.getApplicationContext(),settings.getString(R.string.AdminSettingsToast10),Toast.LENGTH_SHORT).show();

							AppHelpers.toast(settings, R.string.AdminSettingsToast12, settings.getApplicationContext(), 1);
							settings.emailEdit.clearFocus();
							// Switches the form to code-entry mode: the confirm-email row and the
							// register button hide, the name fields lock, and the complete,
							// resend, clear and help controls appear along with the code field,
							// which takes focus.
							settings.email2Edit.setVisibility(View.GONE);
							((View) settings.email2Edit.getParent()).setVisibility(View.GONE);
							settings.firstNameEdit.clearFocus();
							settings.firstNameEdit.setEnabled(false);
							settings.lastNameEdit.clearFocus();
							settings.lastNameEdit.setEnabled(false);
							settings.vsrvr7.setVisibility(View.GONE);
							settings.registerButton.setVisibility(View.GONE);
							settings.completeRegisterButton.setVisibility(View.VISIBLE);
							settings.resendCodeButton.setVisibility(View.VISIBLE);
							settings.vsrvr6.setVisibility(View.VISIBLE);
							settings.vsrvr11.setVisibility(View.VISIBLE);
							settings.clearButton1.setVisibility(View.VISIBLE);
							settings.emailConfCodeEdit.setVisibility(View.VISIBLE);
							settings.helpButton18.setVisibility(View.VISIBLE);
							settings.emailConfCodeEdit.requestFocus();
							settings.receiveEmailText.setVisibility(View.GONE);
							// Re-applies relParam2 to vsrvr14; case 4 changes relParam2's anchor
							// when the show-more section toggles.
							settings.vsrvr14.setLayoutParams(settings.relParam2);
							// Records registration state: the press time as Date.toString(), the
							// press flags as "true", the code in ActCode1 (which case 2 resends),
							// the email, the names, and registrationMethod "activationCode".
							editor3.putString("TimeRegButtonPress", new Date().toString());
							editor3.putString("RegButtonPress", "true");
							editor3.putString("RegisterButtonPressed", "true");
							editor3.putString("ActCode1", settings.activationCode);
							editor3.putString("aap_email_adminSetting", email_adress);
							editor3.putString("FirstName", nameAdapted);
							CommonHelpers.putStrings(editor3, "LastName", lastNameAdapted, "registrationMethod", "activationCode");

							// Hides the keyboard from whichever view now holds focus; with no
							// focused view, nothing is done.
							View view1 = settings.getCurrentFocus();
							if (view1 != null) {
								InputMethodManager imm = (InputMethodManager)settings.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
							}
						}
					} else {
						AppHelpers.toast(settings, R.string.ConnInternetFail, settings.getApplicationContext(), 1);
					}
				} else {
					AppHelpers.toast(settings, R.string.AdminSettingsToast7, settings.getApplicationContext(), 1);
				}
				return;
			}
			// Resend of the activation code. It is throttled by a counter and a one-hour window
			// kept on the activity, then either restarts the server-side flow or mails the stored
			// code again.
			case 2:
			{
				Calendar calendar = Calendar.getInstance();
				Admin_Settings admin_settings3 = settings.self;

				// Trace from count 0. The first press sets registrationDate to now plus one hour
				// and count to 1. The second press is still under 2, so it resets the date and
				// sets count to 2. A third press before that hour passes shows the long toast and
				// returns. Once the hour has passed, count drops to 1 and the resend runs.
				if (settings.count < 2) {
					calendar.setTime(new Date());
					calendar.add(Calendar.HOUR,1);
					settings.registrationDate = calendar.getTime();
					settings.count++;
				} else {
					Date currTime = new Date();

					// compareTo above 0 means the current time is after the stored date; an equal
					// or earlier time is still blocked.
					if (currTime.compareTo(settings.registrationDate) > 0) {
						settings.count = 1;

					} else {
						// Each blocked press still increments count, so count keeps growing until
						// the window ends.
						Toast.makeText(settings.getApplicationContext(),
							"Sorry! the server problem persistent.\n" + "Please push RESEND button after couple of hours.",
							Toast.LENGTH_LONG).show();
						settings.count++;
						return;
					}
				}

				SharedPreferences sharedPref = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				SharedPreferences.Editor activationEditor = sharedPref.edit();

				String email = settings.emailEdit.getText().toString();
				String email2 = settings.email2Edit.getText().toString();
				String first_name = settings.firstNameEdit.getText().toString();
				String last_name = settings.lastNameEdit.getText().toString();

				// Same capitalization as in case 1, so "mARY" becomes "Mary"; empty names are left
				// as typed.
				if (first_name != null && !first_name.equalsIgnoreCase("")) {
					if (first_name.length() > 0) {
						first_name = first_name.substring(0, 1).toUpperCase() + first_name.substring(1).toLowerCase();
					}
				}

				if (last_name != null && !last_name.equalsIgnoreCase("")) {
					if (last_name.length() > 0) {
						last_name = last_name.substring(0, 1).toUpperCase() + last_name.substring(1).toLowerCase();
					}
				}

				new fireBase();
				boolean availabilityPlayServices = fireBase.isPlayServicesUsable(admin_settings3);

				// With Play services, the server-side resend runs at once, without the name, email
				// or network checks below.
				if (availabilityPlayServices) {

					settings.registrationProgressDialog = new ProgressDialog(admin_settings3);
					settings.registrationProgressDialog.setMessage("\tPlease wait...");
					settings.registrationProgressDialog.show();
					settings.createFirebaseUser("verificationEmailResend");
				} else {

					String gmailEmailFallback2 = admin_settings.getString(R.string.AdminSettingsEmailMessage1Temp);
					// Resends the code saved as ActCode1 at first registration instead of drawing
					// a new one; if none was saved, the code is empty.
					settings.activationCode = sharedPref.getString("ActCode1", "");

					// Checks run in the same order as registration: names, an @ in both emails,
					// matching emails, then network. Each failure ends with its own toast.
					if (!"".equalsIgnoreCase(first_name) && !"".equalsIgnoreCase(last_name)) {
						if (email.matches("(.*)@(.*)") && email2.matches("(.*)@(.*)")) {
							if (email.equalsIgnoreCase(email2)) {

								new LicenseChecker();
								boolean isNetworkAvailable = LicenseChecker.isNetworkAvailable(admin_settings3);

								if (isNetworkAvailable) {
									Log.d("random resend", "try number " + settings.count + "  resed_enable time  "+settings.registrationDate);

									/**
									 * using mail gun
									 */
									if (!Toggle.filterBypassed) {
										// Longer variant of the registration mail; unlike case 1,
										// it also ends with the opt-out text and link resources.
										StringBuilder mailBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
										mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage30));
										mailBody.append(" ");
										mailBody.append(first_name);
										AppHelpers.appendThree(mailBody, " ", last_name, ",<br/><br/>");
										mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage5));
										mailBody.append(" <b>");
										mailBody.append(settings.activationCode);
										mailBody.append("</b><br/><br/>");
										mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage27));
										AppHelpers.appendSettingThen(mailBody, "  <a href=", admin_settings, R.string.AdminSettingsEmailMessage28,
											"target=\"_blank\">");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage1Temp, mailBody, "</a><br/><br/>",
											R.string.AdminSettingsEmailMessage7);
										AppHelpers.appendSettingThen(mailBody, "<br><b> ", admin_settings, R.string.AdminSettingsEmailMessage8,
											"</b><br/>");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage9, mailBody, " <a href=",
											R.string.AdminSettingsEmailMessage10);
										AppHelpers.appendSettingThen(mailBody, ">", admin_settings, R.string.AdminSettingsEmailMessage11,
											"</a><br/> <a href=");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage26, mailBody, ">",
											R.string.AdminSettingsEmailMessage19);
										AppHelpers.appendSettingThen(mailBody, "</a><br/><br/>", admin_settings, R.string.AdminSettingsEmailMessage12,
											"<br/></p><ul style=\"list-style-type:disc\"> <li>");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage13, mailBody, "  <a href=",
											R.string.AdminSettingsEmailMessage20);
										AppHelpers.appendSettingThen(mailBody, "target=\"_blank\">", admin_settings, R.string.AdminSettingsEmailMessage21,
											"</a></li> <li>");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage14, mailBody, "</li> <li>",
											R.string.AdminSettingsEmailMessage15);
										AppHelpers.appendSettingThen(mailBody, "  <a href=", admin_settings, R.string.AdminSettingsEmailMessage23,
											"target=\"_blank\">");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage22, mailBody, "</a> or   <a href=",
											R.string.AdminSettingsEmailMessage25);
										AppHelpers.appendSettingThen(mailBody, "target=\"_blank\">", admin_settings, R.string.AdminSettingsEmailMessage24,
											"</a></li></ul>");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage16, mailBody, "  <a href=",
											R.string.AdminSettingsEmailMessage17);
										AppHelpers.appendSettingThen(mailBody, "target=\"_blank\">", admin_settings, R.string.AdminSettingsEmailMessage18,
											"</a><br/>");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsOptOutEmail1, mailBody,
											"  <a href=mailto:support@vendor.example?subject=opt%20out%20newsletter&body=%0APlease%20unsubscribe%20from%20newsletter.>",
											R.string.AdminSettingsOptOutEmail3);
										// Same argument order as the other MailSendTask calls:
										// account, stored password, user address, subject, body.
										new MailSendTask((byte) 0).execute(
											admin_settings.getString(R.string.AdminSettingsMailGunMessage1),
											sharedPref.getString("mailGunPassword",""),
											settings.emailEdit.getText().toString(),
											admin_settings.getString(R.string.AdminSettingsEmailMessage3),
											mailBody.append("</a>  ")
												.append(admin_settings.getString(R.string.AdminSettingsOptOutEmail4))
												.append("<br/></body></html>").toString());
									} else {
										// Shorter variant, with the same arguments held in named
										// locals.
										String mailGunUser = admin_settings.getString(R.string.AdminSettingsMailGunMessage1);
										String mailGunPassword = sharedPref.getString("mailGunPassword","");
										String recipient = settings.emailEdit.getText().toString();
										String subject = admin_settings.getString(R.string.AdminSettingsEmailMessage3);
										StringBuilder mailBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
										mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage30));
										mailBody.append(" ");
										mailBody.append(first_name);
										AppHelpers.appendThree(mailBody, " ", last_name, ",<br/><br/>");
										mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage5));
										mailBody.append(" <b>");
										mailBody.append(settings.activationCode);
										mailBody.append("</b><br/><br/>");
										mailBody.append(admin_settings.getString(R.string.AdminSettingsEmailMessage7));
										AppHelpers.appendSettingThen(mailBody, "<br><b> ", admin_settings, R.string.AdminSettingsEmailMessage8,
											"</b><br/>");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage9, mailBody, " <a href=",
											R.string.AdminSettingsEmailMessage10);
										AppHelpers.appendSettingThen(mailBody, ">", admin_settings, R.string.AdminSettingsEmailMessage11,
											"</a><br/> <a href=");
										AppHelpers.appendSettings(admin_settings, R.string.AdminSettingsEmailMessage26, mailBody, ">",
											R.string.AdminSettingsEmailMessage19);
										String body = mailBody.append("</a><br/></p></body></html>").toString();
										new MailSendTask((byte) 0).execute(mailGunUser, mailGunPassword, recipient, subject, body);
									}

									// Internal report with the same content as in case 1, built
									// from the local values rather than re-read fields.
									String reportSubject = admin_settings.getString(R.string.appTypeInEmailSub)+" "+admin_settings.getString(R.string.AdminSettingsConfirmationCodeSend);
									StringBuilder reportBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>Build no: ");
									AppHelpers.appendPref(sharedPref, "aap_version", "", reportBody, "<br/>UID: ");
									CommonHelpers.appendAll(reportBody, MainActivity.appId, "<br/>EMAIL: ", email, "<br/>First Name: ");
									CommonHelpers.appendAll(reportBody, first_name, "<br/>Family Name: ", last_name, "<br/>Activation code: ");
									String report = BuilderHelpers.appendAndFinish(reportBody, settings.activationCode, "<br/></p></body></html>");
									new MailSendTask((byte) 0).execute(
										admin_settings.getString(R.string.AdminSettingsMailGunMessage1),
										sharedPref.getString("mailGunPassword",""),
										gmailEmailFallback2,
										reportSubject,
										report);
									Toast.makeText(settings.getApplicationContext(),settings.getString(R.string.AdminSettingsToast10),Toast.LENGTH_SHORT).show();
									AppHelpers.toast(settings, R.string.AdminSettingsToast10, settings.getApplicationContext(), 0);

									// The formatted confirmation text containing the code is
									// committed to the messages preference file under
									// "AdminSettingEmailConfirmCode".
									String emailConfCode = admin_settings.getString(R.string.AdminSettingsMessage4, settings.activationCode);
									SharedPreferences emailConfirmPref = admin_settings.getSharedPreferences(MainActivity.messagesPrefsName, Context.MODE_PRIVATE);
									SharedPreferences.Editor emailConfCodeEditor = emailConfirmPref.edit();
									emailConfCodeEditor.putString("AdminSettingEmailConfirmCode", emailConfCode);
									emailConfCodeEditor.commit();

									// Same switch to code-entry mode as in case 1, without
									// re-applying the vsrvr14 layout params.
									settings.emailEdit.clearFocus();
									settings.firstNameEdit.clearFocus();
									settings.firstNameEdit.setEnabled(false);
									settings.lastNameEdit.clearFocus();
									settings.lastNameEdit.setEnabled(false);
									settings.email2Edit.setVisibility(View.GONE);
									((View) settings.email2Edit.getParent()).setVisibility(View.GONE);
									settings.vsrvr7.setVisibility(View.GONE);
									settings.registerButton.setVisibility(View.GONE);
									settings.completeRegisterButton.setVisibility(View.VISIBLE);
									settings.resendCodeButton.setVisibility(View.VISIBLE);
									settings.vsrvr6.setVisibility(View.VISIBLE);
									settings.vsrvr11.setVisibility(View.VISIBLE);
									settings.clearButton1.setVisibility(View.VISIBLE);
									settings.emailConfCodeEdit.setVisibility(View.VISIBLE);
									settings.helpButton18.setVisibility(View.VISIBLE);
									settings.emailConfCodeEdit.requestFocus();
									settings.receiveEmailText.setVisibility(View.GONE);
									// Rewrites the registration keys as case 1 does, committed
									// synchronously. ActCode1 keeps the resent code, and
									// registrationMethod is not written here.
									activationEditor.putString("TimeRegButtonPress", new Date().toString());
									activationEditor.putString("RegButtonPress", "true");
									activationEditor.putString("RegisterButtonPressed", "true");
									activationEditor.putString("ActCode1", settings.activationCode);
									activationEditor.putString("aap_email_adminSetting", email);
									activationEditor.putString("FirstName", first_name);
									activationEditor.putString("LastName", last_name);
									activationEditor.commit();
									View view7 = settings.getCurrentFocus();
									if (view7 != null) {
										InputMethodManager imm2 = (InputMethodManager)settings.getSystemService(Context.INPUT_METHOD_SERVICE);
										imm2.hideSoftInputFromWindow(view7.getWindowToken(), 0);
									}
								} else {
									AppHelpers.toast(settings, R.string.ConnInternetFail, settings.getApplicationContext(), 1);
								}
							} else {
								AppHelpers.toast(settings, R.string.AdminSettingsToast7, settings.getApplicationContext(), 1);
							}
						} else {
							AppHelpers.toast(settings, R.string.AdminSettingsToast8, settings.getApplicationContext(), 1);
						}
					} else {
						AppHelpers.toast(settings, R.string.AdminSettingsToast11, settings.getApplicationContext(), 1);
					}
				}
				return;
			}
			// Read-more toggle. pendingSignIn records whether the extra bullets and price lines
			// are expanded, and each click flips it along with the label text.
			case 3:
				// Collapsing also makes infoAdmin7Text unfocusable while it is hidden.
				if (settings.pendingSignIn) {
					settings.pendingSignIn = false;
					settings.readMoreText.setText(settings.getString(R.string.readMore));
					settings.subBulletText8.setVisibility(View.GONE);
					settings.subBulletText9.setVisibility(View.GONE);
					settings.subBulletText10.setVisibility(View.GONE);
					settings.subBulletText11.setVisibility(View.GONE);
					settings.subBulletText12.setVisibility(View.GONE);
					settings.subPriceInfoText8.setVisibility(View.GONE);
					settings.subPriceInfoText9.setVisibility(View.GONE);
					settings.subPriceInfoText10.setVisibility(View.GONE);
					settings.subPriceInfoText11.setVisibility(View.GONE);
					settings.infoAdmin7Text.setVisibility(View.GONE);
					settings.infoAdmin7Text.setFocusable(false);
					settings.infoAdmin7Text.setFocusableInTouchMode(false);
				} else if (!settings.pendingSignIn) {
					settings.readMoreText.setText(settings.getString(R.string.readLess));
					settings.pendingSignIn = true;
					settings.subBulletText8.setVisibility(View.VISIBLE);
					settings.subBulletText9.setVisibility(View.VISIBLE);
					settings.subBulletText10.setVisibility(View.VISIBLE);
					settings.subBulletText11.setVisibility(View.VISIBLE);
					settings.subBulletText12.setVisibility(View.VISIBLE);
					settings.subPriceInfoText8.setVisibility(View.VISIBLE);
					settings.subPriceInfoText9.setVisibility(View.VISIBLE);
					settings.subPriceInfoText10.setVisibility(View.VISIBLE);
					settings.subPriceInfoText11.setVisibility(View.VISIBLE);
					settings.infoAdmin7Text.setVisibility(View.VISIBLE);
					settings.infoAdmin7Text.setFocusable(true);
					settings.infoAdmin7Text.setFocusableInTouchMode(true);
					settings.infoAdmin7Text.requestFocus();
					settings.infoAdmin7Text.setText(settings.getString(R.string.InfoAdmin7));
				}

				return;
			// Show-more toggle. pendingSignUp records whether linLayout3 is shown, and vsrvr14 is
			// re-anchored below whichever view is now last.
			case 4:
				if (settings.pendingSignUp) {
					settings.pendingSignUp = false;
					settings.showMoreLessButton.setText(settings.getString(R.string.showMore));
					settings.linLayout3.setVisibility(View.GONE);
					// addRule with BELOW replaces relParam2's previous anchor, so vsrvr14 sits
					// directly under the show-more button.
					settings.relParam2.addRule(RelativeLayout.BELOW, R.id.showMoreLess);
					settings.vsrvr14.setLayoutParams(settings.relParam2);
				} else if (!settings.pendingSignUp) {
					settings.showMoreLessButton.setText(settings.getString(R.string.showLess));
					settings.pendingSignUp = true;
					settings.linLayout3.setVisibility(View.VISIBLE);
					// When expanded, linLayout3 goes below the button and vsrvr14 goes below
					// linLayout3.
					settings.relParam.addRule(RelativeLayout.BELOW, R.id.showMoreLess);
					settings.linLayout3.setLayoutParams(settings.relParam);
					settings.relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);
					settings.vsrvr14.setLayoutParams(settings.relParam2);
				}

				return;
			// Group-feature confirmation. It needs both a stored group password and the
			// FlightBoardPurchased flag set to "true"; otherwise an HTML dialog with message 23 is
			// shown.
			case 5:
			{
				SharedPreferences sharedPref2 = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				final String groupId = sharedPref2.getString("flightBoardGroupPwd","");
				String FlightBoardPurchased = sharedPref2.getString("FlightBoardPurchased", "false");

				// A purchase without a group password, or a group password with the purchase flag
				// "false", both lead to the message 23 dialog.
				if (groupId.equalsIgnoreCase("") || !FlightBoardPurchased.equalsIgnoreCase("true")) {
					Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage23, "\n", "<br>");
					settings.showHtmlDialog(htmlText);
				} else {

					AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settings);
					DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
					dialogParams.cancelable = false;
					String adminMessageFour3 = settings.getString(R.string.InfoAdmin9);
					dialogParams.message = adminMessageFour3;
					alertDialogBuilder.setNegativeButton(admin_settings.cancelButtonLabel, new AdminSettingsDialogAction((byte) 1));
					String positiveButtonAlert = admin_settings.okButtonLabel;
					// Cancel uses AdminSettingsDialogAction id 1, and OK uses DialogClickListener2
					// id 1 with this listener; case 6 uses id 2 for both.
					alertDialogBuilder.setPositiveButton(positiveButtonAlert, new DialogClickListener2(this, (byte) 1));
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

					TextView messageBox = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
					messageBox.setTextSize(20f);
					// LinkMovementMethod makes links in the message text clickable.
					messageBox.setMovementMethod(LinkMovementMethod.getInstance());
					LinearLayout.LayoutParams layoutParamsOK = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParamsOK.setMargins(20, 20, 10, 0);
					Button positiveButton = AppHelpers.createButton(alertDialog, -1, 20f, layoutParamsOK);
					positiveButton.setPadding(20, 0, 20, 0);
					positiveButton.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
					positiveButton.setTextColor(Color.parseColor(String.valueOf("#ffffff")));
					Button negativeButton = alertDialog.getButton(-2);
					layoutParamsOK.setMargins(20, 20, 0, 0);
					negativeButton.setTextSize(20f);
					negativeButton.setPadding(20, 0, 20, 0);
					negativeButton.setLayoutParams(layoutParamsOK);
					negativeButton.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
					negativeButton.setTextColor(Color.parseColor(String.valueOf("#ffffff")));
				}

				return;
			}
			// Same gate and dialog as case 5, with message InfoAdmin10 and handler ids 2.
			case 6:
			{
				SharedPreferences flightPrefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				final String groupIdName_2 = flightPrefs.getString("flightBoardGroupPwd","");
				String FlightBoardPurchased2 = flightPrefs.getString("FlightBoardPurchased","false");

				if (groupIdName_2.equalsIgnoreCase("") || !FlightBoardPurchased2.equalsIgnoreCase("true")) {
					Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage23, "\n", "<br>");
					settings.showHtmlDialog(htmlText);
				} else {

					AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settings);
					DialogParams dialogParams = (DialogParams) alertDialogBuilder.params;
					dialogParams.cancelable = false;
					String adminMessageFour10 = settings.getString(R.string.InfoAdmin10);
					dialogParams.message = adminMessageFour10;
					alertDialogBuilder.setNegativeButton(admin_settings.cancelButtonLabel, new AdminSettingsDialogAction((byte) 2));
					String positiveButtonAlert = admin_settings.okButtonLabel;
					alertDialogBuilder.setPositiveButton(positiveButtonAlert, new DialogClickListener2(this, (byte) 2));
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

					TextView messageBox = (TextView) AppHelpers.findViewSafe(alertDialog, android.R.id.message);
					messageBox.setTextSize(20f);
					messageBox.setMovementMethod(LinkMovementMethod.getInstance());
					LinearLayout.LayoutParams layoutParamsOK = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParamsOK.setMargins(20, 20, 10, 0);
					Button positiveButton = AppHelpers.createButton(alertDialog, -1, 20f, layoutParamsOK);
					positiveButton.setPadding(20, 0, 20, 0);
					positiveButton.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
					positiveButton.setTextColor(Color.parseColor(String.valueOf("#ffffff")));
					Button negativeButton = alertDialog.getButton(-2);
					layoutParamsOK.setMargins(20, 20, 0, 0);
					negativeButton.setTextSize(20f);
					negativeButton.setPadding(20, 0, 20, 0);
					negativeButton.setLayoutParams(layoutParamsOK);
					negativeButton.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
					negativeButton.setTextColor(Color.parseColor(String.valueOf("#ffffff")));
				}

				return;
			}
			// Time picker wired to ViewHelper id 3 and DismissOnCancelListener id 0, using the
			// same quarter-hour rounding as showTimePickerFirst.
			case 7:
			{
				Calendar calendar2 = Calendar.getInstance();
				SharedPreferences startTimeSettingsPrefs = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				SharedPreferences.Editor startTimeSettingsEditor = startTimeSettingsPrefs.edit();

				Date currentDate = new Date();
				// For example, at 14:52, 52 % 15 = 7, so 8 minutes are added and the picker opens
				// at 15:00.
				int stepValue = 15;
				int currMinute = currentDate.getMinutes();
				calendar2.setTime(currentDate);
				calendar2.add(Calendar.MINUTE, (stepValue - (currMinute % stepValue)));

				int hour7 = calendar2.get(Calendar.HOUR_OF_DAY);
				int minute = calendar2.get(Calendar.MINUTE);
				int second = calendar2.get(Calendar.SECOND);
				startTimeSettingsPrefs.getString("dateFormat","Month day");

				boolean dateFormat7 = DateFormat.is24HourFormat(settings);

				// ViewHelper is given only the editor, whereas the MailEventNode pickers also get
				// the preferences object.
				TimePickerDialog timePicker8 = TimePickerDialog.newInstance(new ViewHelper(this,
					startTimeSettingsEditor, (byte) 3), hour7, minute, dateFormat7);
				timePicker8.v();
				timePicker8.q(Color.parseColor("#FF17375E"));
				timePicker8.b = new DismissOnCancelListener(timePicker8, (byte) 0);
				timePicker8.show(settings.getSupportFragmentManager(), "Time Picker");
				return;
			}
			// Same as case 7, with ViewHelper id 4 and dismiss id 1.
			case 8:
			{
				Calendar calendar3 = Calendar.getInstance();
				SharedPreferences stopTimePref = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				SharedPreferences.Editor stopTimeEditor = stopTimePref.edit();

				Date currentDate2 = new Date();
				int stepValue2 = 15;
				int currMinute2 = currentDate2.getMinutes();
				calendar3.setTime(currentDate2);
				calendar3.add(Calendar.MINUTE, (stepValue2 - (currMinute2 % stepValue2)));

				int hour8 = calendar3.get(Calendar.HOUR_OF_DAY);
				int minute2 = calendar3.get(Calendar.MINUTE);
				int second2 = calendar3.get(Calendar.SECOND);
				stopTimePref.getString("dateFormat","Month day");

				boolean dateFormat8 = DateFormat.is24HourFormat(settings);

				TimePickerDialog timePicker9 = TimePickerDialog.newInstance(new ViewHelper(this,
					stopTimeEditor, (byte) 4), hour8, minute2, dateFormat8);
				timePicker9.v();
				timePicker9.q(Color.parseColor("#FF17375E"));
				timePicker9.b = new DismissOnCancelListener(timePicker9, (byte) 1);
				timePicker9.show(settings.getSupportFragmentManager(), "Time Picker");
				return;
			}
			// Same picker flow, with MailEventNode id 2 and dismiss id 2; the preferences object
			// is passed along with the editor.
			case 9:
			{
				Calendar calendar4 = Calendar.getInstance();
				SharedPreferences backgroundPref = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				SharedPreferences.Editor backgroundEditor = backgroundPref.edit();

				Date currentDate3 = new Date();
				int stepValue3 = 15;
				int currMinute3 = currentDate3.getMinutes();
				calendar4.setTime(currentDate3);
				calendar4.add(Calendar.MINUTE, (stepValue3 - (currMinute3 % stepValue3)));


				int hour9 = calendar4.get(Calendar.HOUR_OF_DAY);
				int minute3 = calendar4.get(Calendar.MINUTE);
				int second3 = calendar4.get(Calendar.SECOND);
				backgroundPref.getString("dateFormat","Month day");

				boolean dateFormat9 = DateFormat.is24HourFormat(settings);

				TimePickerDialog timePicker10 = TimePickerDialog.newInstance(new MailEventNode(this,
					backgroundPref, backgroundEditor, (byte) 2), hour9, minute3, dateFormat9);
				timePicker10.v();
				timePicker10.q(Color.parseColor("#FF17375E"));
				timePicker10.b = new DismissOnCancelListener(timePicker10, (byte) 2);
				timePicker10.show(settings.getSupportFragmentManager(), "Time Picker");
				return;
			}
			// Same flow as case 9, with MailEventNode id 3 and dismiss id 3.
			case 10:
			{
				Calendar calendar5 = Calendar.getInstance();
				SharedPreferences backgroundPref2 = settings.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
				SharedPreferences.Editor backgroundEditor2 = backgroundPref2.edit();

				Date currentDate4 = new Date();
				int stepValue4 = 15;
				int currMinute4 = currentDate4.getMinutes();
				calendar5.setTime(currentDate4);
				calendar5.add(Calendar.MINUTE, (stepValue4 - (currMinute4 % stepValue4)));

				int hour10 = calendar5.get(Calendar.HOUR_OF_DAY);
				int minute4 = calendar5.get(Calendar.MINUTE);
				int second4 = calendar5.get(Calendar.SECOND);
				backgroundPref2.getString("dateFormat","Month day");

				boolean dateFormat10 = DateFormat.is24HourFormat(settings);

				TimePickerDialog timePicker11 = TimePickerDialog.newInstance(new MailEventNode(this, backgroundPref2, backgroundEditor2, (byte) 3), hour10, minute4, dateFormat10);
				timePicker11.v();
				timePicker11.q(Color.parseColor("#FF17375E"));
				timePicker11.b = new DismissOnCancelListener(timePicker11, (byte) 3);
				timePicker11.show(settings.getSupportFragmentManager(), "Time Picker");
				return;
			}
			// Cases 11 to 14 open the pickers with ids 4 to 7 through the helper methods above.
			case 11:
				showTimePickerFirst(view);
				return;
			case 12:
				showTimePickerSecond(view);
				return;
			case 13:
				showTimePickerThird(view);
				return;
			case 14:
				showTimePickerFourth(view);
				return;
			// Password-setup gate; see startRegistration.
			case 15:
				startRegistration(view);
				return;
			// Cases 16 and 17 both show message 37.
			case 16:
			{
				Spanned htmlText2 = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage37, "\n", "<br>");
				settings.showHtmlDialog(htmlText2);
				return;
			}
			case 17:
			{
				Spanned htmlText3 = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage37, "\n", "<br>");
				settings.showHtmlDialog(htmlText3);
				return;
			}
			// Shows message 17 as an HTML dialog.
			case 18:
			{
				Spanned htmlText4 = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage17, "\n", "<br>");
				settings.showHtmlDialog(htmlText4);
				return;
			}
			// Cases 19 to 28 map to messages 18, 34, 35, 27, 28, 31, 38, 24, 25 and 26, in that
			// order.
			case 19:
				showInfoMessage18(view);
				return;
			case 20:
				showInfoMessage34(view);
				return;
			case 21:
				showInfoMessage35(view);
				return;
			case 22:
				showInfoMessage27(view);
				return;
			case 23:
				showInfoMessage28(view);
				return;
			case 24:
				showInfoMessage31(view);
				return;
			case 25:
				showInfoMessage38(view);
				return;
			case 26:
				showInfoMessage24(view);
				return;
			case 27:
				showInfoMessage25(view);
				return;
			case 28:
				showInfoMessage26(view);
				return;
			// Any id outside 0 to 28, including negative byte values, shows message 30.
			default:
			{
				Spanned htmlText = AppHelpers.htmlFromSetting(settings, R.string.AdminSettingsMessage30, "\n", "<br>");
				settings.showHtmlDialog(htmlText);
				return;
			}
		}
	}
}
