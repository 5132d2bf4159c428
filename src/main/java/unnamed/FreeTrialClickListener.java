/*
 * Handles a dialog button press in one of two ways chosen by mode. Mode 0 starts a one-month free
 * trial: it stores the trial flag and expiry in host.preferences, unlocks features on the
 * PriceInfo screen, fills the remote user record from user preferences and package info and saves
 * it, hides the trial button, queues two HTML mails and shows a toast. Any other mode opens
 * Admin_Settings. Both branches take their Context and preferences from host, so host.info must be
 * a live PriceInfo when the dialog is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.time.DateUtils;

// Free-Trial Button Click Listener
public final class FreeTrialClickListener implements DialogInterface.OnClickListener
{
	/**
	 * 0 selects the free-trial branch; every other value opens the admin settings screen.
	 */
	public final byte mode;
	/**
	 * Supplies the PriceInfo screen as info and the preferences that receive the trial flag and
	 * expiry.
	 */
	public final FreeTrialClickListener2 host;
	public FreeTrialClickListener(final FreeTrialClickListener2 host, final byte mode)
	{ this.mode = mode;
	  this.host = host;
	}

	@Override public final void onClick(final DialogInterface dialog, final int which)
	{
		switch (mode)
		{
		case 0:
			{
				final PriceInfo priceInfo = host.info;
				priceInfo.demoMode = Boolean.TRUE;
				final boolean sideLoadEnabled = Toggle.sideLoadEnabled;

				final SharedPreferences.Editor sharedPrefEdit = host.preferences.edit();
				// Free trial runs for one month from today
				final Date cal = DateUtils.addMonths( new Date(), 1);
				// DateUtils.addMonths clamps to the last day of a shorter month, so a start on the
				// 31st can expire on the 30th or at the end of February.
				sharedPrefEdit.putString("premiumStatusFreeTrial", "Yes");
				// dd-MMM-yyyy with Locale.US gives a two-digit day, an English three-letter month
				// and a four-digit year, so the stored text does not change with the device
				// language.
				sharedPrefEdit.putString("FreeTrialExpiryDate", new SimpleDateFormat( "dd-MMM-yyyy" , Locale.US ).format( cal ));
				// apply() updates the in-memory values at once and writes to disk in the
				// background.
				sharedPrefEdit.apply();
				Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : "+cal+"  + current date:  "+new Date());
				priceInfo.markAllFeaturesPurchased();

				final Context self = priceInfo.self;
				final fireBase view = priceInfo.firebaseHelper;
				final SharedPreferences.Editor edit = priceInfo.prefs.edit();
				final String userKey = AppContext.getInstance().getDeviceIdentifier();
				// The "null" default marks a missing key; an empty or literal "null" value falls
				// back to aap_email_adminSetting, whose default is empty.
				String email = priceInfo.userPrefs.getString("aap_email", "null");
				if (email == null || email.equalsIgnoreCase("") || email.equalsIgnoreCase("null"))
					email = priceInfo.userPrefs.getString("aap_email_adminSetting", "");
				// Unlike the email, missing names and version stay as the literal text "null" and
				// are sent that way.
				String firstName = priceInfo.userPrefs.getString("FirstName", "null");
				String companyName2 = priceInfo.userPrefs.getString("LastName", "null");
				String buildNumberKey = priceInfo.userPrefs.getString("aap_version", "null");

				// Zero stays if the package lookup fails, which later formats as the epoch day in
				// the device time zone.
				long firstKeyInstallTime = 0;
				long firstKeyUpdateTime = 0;
				try
				{
					firstKeyInstallTime = self.getPackageManager().getPackageInfo(priceInfo.getPackageName(), 0).firstInstallTime;
					firstKeyUpdateTime = self.getPackageManager().getPackageInfo(priceInfo.getPackageName(), 0).lastUpdateTime;
				}
				catch (PackageManager.NameNotFoundException e)
				{ e.printStackTrace();
				}
				String freeTrialStartkey = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
				// Read back rather than reusing cal; because apply() already updated memory, this
				// returns the new expiry when priceInfo.prefs is the same store as
				// host.preferences.
				String accountExpirykey = priceInfo.prefs.getString("FreeTrialExpiryDate", "");
				String userId = MainActivity.appId;
				FirebaseAuth.getInstance().getCurrentUser();

				// Transfer Data to Remote Database
				view.userKey = userKey;
				// All record fields are plain strings, so the flags are the texts "true", "false"
				// or "False" rather than booleans.
				view.email = email;
				view.firstName = firstName;
				view.companyName2 = companyName2;
				view.freeTrialActivated = "true";
				view.freeTrialStartDate = freeTrialStartkey;
				view.freeTrialEndDate = accountExpirykey;
				view.licenseActivated = "False";
				view.licenseKey = "";
				view.licenseStartDate = "";
				view.deviceValue = "";
				view.userId = userId;
				view.adminEmail = "False";
				view.buildNumber = buildNumberKey;
				// DateFormat.format(Object) treats a Number as epoch milliseconds, so the boxed
				// long prints as a date in the same pattern.
				view.initialInstallDate = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Long.valueOf(firstKeyInstallTime)));
				view.lastUpdateDate = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Long.valueOf(firstKeyUpdateTime)));
				view.modeOfApp = "online"; //Offline/Online
				view.flightBoardEnabled = "false";
				view.reportingEnabled = "false";
				view.refreshRateCopy = "20000";
				view.userStatus = priceInfo.getString(R.string.PriceInfoUserStatusFreeTrial);
				// Called only after every field above is assigned, so the saved record carries all
				// of them.
				view.saveUserData(true, false, false);

				edit.putString("flightBoardEnabled", "false");
				RoomScheduleHelpers.putTwoStrings(
						edit, "reportingEnabled", "false", "FreeTrialButtonPressed", "true");

				//Hide Free-Trial Button
				priceInfo.freeTrialButton.setVisibility(View.GONE);

				final boolean sideLoadEnabled2 = Toggle.sideLoadEnabled;
				// Same resource the first mail's body shows as link text; here it becomes the
				// address element of the second mail.
				final String toEmailIdTemp = priceInfo.getString(R.string.AdminSettingsEmailMessage1Temp);
				// Each MailSendTask gets a five-element array: a resource string, a stored
				// password preference, an address, a subject and an HTML body; this first mail is
				// addressed to the user's aap_email value.
				final AsyncTask welcomeMailTask = new MailSendTask((byte) 0);
				welcomeMailTask.execute(new Object[]
						{ priceInfo.getString(R.string.AdminSettingsMailGunMessage1),
						  priceInfo.userPrefs.getString("mailGunPassword", ""),
						  priceInfo.userPrefs.getString("aap_email", "null"),
						  priceInfo.getString(R.string.PriceInfoFreeTrialActivationSub),
						  "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">"
						+ "\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage4)
						+ "<br/><br/>"
						+ priceInfo.getString(R.string.PriceInfoFreeTrialActivationEmailMessage1)
						+ "<br/><br/>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage27)
						+ "  <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage28)
						+ "target=\"_blank\">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage1Temp)
						+ "</a><br/><br/>Room Name: "
						+ priceInfo.userPrefs.getString("roomName", "")
						+ "<br/><br/>"

						//Find Email IDs
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage7)
						+ "<br><b> "
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage8)
						+ "</b><br/>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage9)
						+ " <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial10)
						+ ">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage11)
						+ "</a><br/> <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial26)
						+ ">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage19)
						+ "</a><br/><br/>"

						//using EWS Setting:
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage12)
						+ "<br/></p><ul style=\"list-style-type:disc\"> <li>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage13)
						+ "  <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial20)
						+ "target=\"_blank\">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage21)
						+ "</a></li> <li>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage14)
						+ "</li> <li>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage15)
						+ "  <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial23)
						+ "target=\"_blank\">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage22)
						+ "</a> or   <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial25)
						+ "target=\"_blank\">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage24)
						+ "</a></li></ul>"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage16)
						+ "  <a href="
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage17)
						+ "target=\"_blank\">"
						+ priceInfo.getString(R.string.AdminSettingsEmailMessage18)
						+ "</a><br/></body></html>"
						});
				// execute() queues tasks on AsyncTask's serial executor, so this feedback mail
				// with the user's ID, email, names and room starts only after the first mail's
				// task finishes.
				final AsyncTask mailSendTask = new MailSendTask((byte) 0);
				mailSendTask.execute(new Object[]
						{ priceInfo.getString(R.string.AdminSettingsMailGunMessage1),
						  priceInfo.userPrefs.getString("mailGunPassword", ""),
						  toEmailIdTemp,
						  priceInfo.getString(R.string.appTypeInEmailSub) + " " + priceInfo.getString(R.string.PriceInfoFreeTrialActivationFeedbackSub),
				 		  "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">"
						+ "\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>"
						+ "UID: "+MainActivity.appId+"<br/>"
						+ "EMAIL: " + priceInfo.userPrefs.getString("aap_email", "null")
						+ "<br/>" + "First Name: " + priceInfo.userPrefs.getString("FirstName", "null")
						+ "<br/>" + "Family Name: " + priceInfo.userPrefs.getString("LastName", "null")
						+ "<br/>" + "Room Name: " + priceInfo.userPrefs.getString("roomName", "")
						+ "<br/></p></body></html>"
						});
				// The toast reuses the activation subject string as its message.
				Toast toast = Toast.makeText(priceInfo.getApplicationContext(), priceInfo.getString(R.string.PriceInfoFreeTrialActivationSub), Toast.LENGTH_LONG);
				toast.show();
			}
			// Returning here keeps the trial branch from falling through into the settings launch.
			return;

		default:
		//Start Admin-Settings
			final Context context = host.info;
			final Intent intent = new Intent(context.getApplicationContext(), Admin_Settings.class);
			// CLEAR_TOP brings an existing Admin_Settings forward and closes the activities above
			// it instead of stacking a second copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}
}
