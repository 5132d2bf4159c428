package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import mibeto.roomdisplay.powerbutton.AppContext;
import java.util.ArrayList;
import unnamed.BaseActivity;
import unnamed.ErrorLogger2;
import unnamed.ExchangeCallback2;
import unnamed.GroupListener;
import unnamed.LocaleHelper;
import unnamed.OnSignInListener;
import unnamed.ReportingEventListener;
import unnamed.RoomScheduleHelpers;
import unnamed.SignInCallback;

public class fireBase extends Activity{
	public String buildNumber;
	public String onGoingMeetingEndTime;
	public String initialInstallDate;
	public String nextMeetingStartTime;
	public String lastUpdateDate;
	public String nextMeetingEndTime;
	public String modeOfApp;
	public String showStatusOnFlightBoard;
	public String selectedListener;
	public String subscriptionName;
	public String arrowDirection;
	public String selectedListenerState;
	public String subscriptionPrice;
	public String flightBoardPassword;
	public String selectedListenerChildren;
	public String subscriptionDuration;
	public String emailAndFlightBoardPassword;
	public String refreshRate;
	public String emailAndBackendAdminPassword;
	public String refreshRateCopy;
	public String onGoingMeetingOrganizer;
	public String userStatus;
	public String onGoingMeetingSubject;
	public String userSuccessfullyRegistered;
	public String nextMeetOrganizer;
	public String intensiveFreeUser;
	public String nextMeetSubject;
	public String firebaseAccountCreated;
	public String bookOtherRoomSubject;
	public String manuallyRegisterUser;
	public String bookOtherRoomOrganizer;
	public String verificationEmailSent;
	public String flightBoardEnabled;
	public String bookOtherRoomStartTime;
	public String verificationEmailResent;
	public String resourceBookingEnabled;
	public String bookOtherRoomEndTime;
	public String activationCodeSent;
	public String seatCapacity;
	public String reportingEnabled;
	public String deviceInfoChanged;
	public String googleApiActivation;
	public String registrationMethod;
	public String updateInfoChangedToAdminWebsite;
	public String deviceEmail;
	public String topHeaderInfoState;
	public String searchAndInstallUpdate;
	public String topHeaderInfoText;
	public String expiryOfInstallUpdate;
	public String topHeaderInfoPicture;
	public String subscriptionOrderId;
	public FirebaseAuth auth;
	public FirebaseDatabase database;
	public DatabaseReference myRef2;
	public String userKey;
	public String email;
	public String statusText;
	public String firstName;
	public String companyName2;
	public String roomName;
	public String deviceLastTouchTime;
	public String availabilityStatus;
	public String freeTrialActivated;
	public String nextFreeSlotStartTime;
	public String databaseConnectedStatus;
	public String freeTrialStartDate;
	public String freeSlotAfterOnGoingMeeting;
	public String calendarConnectedStatus;
	public String officeOpeningHours;
	public String officeClosingHours;
	public String freeTrialEndDate;
	public String fontSizeFlightBoard;
	public String licenseActivated;
	public String flightBoardTableVerticalAlignment;
	public String licenseStartDate;
	public String flightBoardTableHorizontalAlignment;
	public String deviceValue;
	public String flightBoardFontColor;
	public String licenseKey;
	public String flightBoardBackgroundColor;
	public String userId;
	public String flightBoardTableLinesColor;
	public String adminEmail;
	public String onGoingMeetingStartTime;

	public final void signIn(String email, String password, final Context context, final SignInCallback callback) {
		auth = FirebaseAuth.getInstance();
		if (email != null && !email.isEmpty() && password != null && !password.isEmpty())
        auth.signInWithEmailAndPassword(email,password).
                addOnCompleteListener((Activity)context, new OnSignInListener(this, callback, (byte) 2));
	}
	
	public final void uploadAdminStatus(String deviceKey){
		String email = this.email;
	    AppContext.getInstance().getClass();
	    String customerType = AppContext.getCustomerType();

		// Firebase keys may not contain . # $ [ ]
		String encodedEmail = email.replaceAll("\\.","-dot-");
		encodedEmail = encodedEmail.replaceAll("#","-hash-");
		encodedEmail = encodedEmail.replaceAll("\\$","-dollar-");
		encodedEmail = encodedEmail.replaceAll("\\[","-leftBracket-");
		encodedEmail = encodedEmail.replaceAll("]","-rightBracket-");

        if (AppContext.getInstance().licenseAdminReference != null) {
			DatabaseReference licenseAdminReference = AppContext.getInstance().licenseAdminReference;

			if(databaseConnectedStatus != null){
				licenseAdminReference.child("License_Admin").child(customerType).child(encodedEmail)
						.child(deviceKey).child("Database_Connected_status").setValue(databaseConnectedStatus);
			}
			if(deviceLastTouchTime != null){
				licenseAdminReference.child("License_Admin").child(customerType).child(encodedEmail)
						.child(deviceKey).child("Device_Last_Touch_Time").setValue(deviceLastTouchTime);
			}
			if(calendarConnectedStatus != null){
				licenseAdminReference.child("License_Admin").child(customerType).child(encodedEmail)
						.child(deviceKey).child("Calendar_Connected_status").setValue(calendarConnectedStatus);
			}
		}
	}
	
	public final void saveUserData(boolean license, boolean settings, boolean flightBoard){
	    AppContext.getInstance().getClass();
		String customerType = AppContext.getCustomerType();
		database = FirebaseDatabase.getInstance();
		DatabaseReference uploadReference = FirebaseDatabase.getInstance().getReference();

		if(license){
			
			uploadReference.child(customerType).child(userKey);
					
			if(userId != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "User_ID")
						.setValue(userId);
			}
			if(email != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email").setValue(email);
			}
			if(email != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Email")
						.setValue(email);
			}
			if(firstName != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "First_name")
						.setValue(firstName);
			}
			if(companyName2 != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Last_Name")
						.setValue(companyName2);
			}
			if(freeTrialActivated != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Free_Trial_Activated")
						.setValue(freeTrialActivated);
			}
			if(freeTrialEndDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Free_Trial_End_Date")
						.setValue(freeTrialEndDate);
			}
			if(freeTrialStartDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Free_Trial_Start_Date")
						.setValue(freeTrialStartDate);
			}
			if(licenseActivated != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_Activated")
						.setValue(licenseActivated);
			}
			if(deviceValue != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_End_Date")
						.setValue(deviceValue);
			}
			if(adminEmail != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Premium_Payment")
						.setValue(adminEmail);
			}
			if(buildNumber != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Build_No")
						.setValue(buildNumber);
			}
			if(modeOfApp != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Mode_Of_App")
						.setValue(modeOfApp);
			}
			if(initialInstallDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Initial_Install_Date")
						.setValue(initialInstallDate);
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Last_Update_Date")
						.setValue(lastUpdateDate);
			}
			if(licenseStartDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_Start_Date")
						.setValue(licenseStartDate);
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_Key")
						.setValue(licenseKey);
			}
			if(customerType.equalsIgnoreCase("Google_Play_Customer")){
				if(subscriptionName != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Name")
							.setValue(subscriptionName);
				}
				if(subscriptionDuration != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Duration")
							.setValue(subscriptionDuration);
				}
				if(subscriptionPrice != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Price")
							.setValue(subscriptionPrice);
				}
				if(subscriptionOrderId != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Order_ID")
							.setValue(subscriptionOrderId);
				}
			}
			if(refreshRate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Refresh_Rate")
						.setValue(refreshRate);
			}
			if(deviceEmail != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "IAB_Helper_Status")
						.setValue(deviceEmail);
			}
			if(searchAndInstallUpdate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Search_And_Install_Update")
						.setValue(searchAndInstallUpdate);
			}
			if(expiryOfInstallUpdate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Expiry_Of_Install_Update_OD")
						.setValue(expiryOfInstallUpdate);
			}
			if(refreshRateCopy != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Refresh_Rate")
						.setValue(refreshRateCopy);
			}
			if(userStatus != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "User_Status")
						.setValue(userStatus);
			}
			if(userSuccessfullyRegistered != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "User_Successfully_Registered")
						.setValue(userSuccessfullyRegistered);
			}
			if(intensiveFreeUser != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Intensive_Free_User")
						.setValue(intensiveFreeUser);
			}
			if(firebaseAccountCreated != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Firebase_Account_Created")
						.setValue(firebaseAccountCreated);
			}
			if(manuallyRegisterUser != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Manually_Register_User")
						.setValue(manuallyRegisterUser);
			}
			if(verificationEmailSent != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Verification_Email_Send")
						.setValue(verificationEmailSent);
			}
			if(verificationEmailResent != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Verification_Email_Resend")
						.setValue(verificationEmailResent);
			}
			if(activationCodeSent != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Activation_Code_Send")
						.setValue(activationCodeSent);
			}
			if(googleApiActivation != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Google_Api_Activation")
						.setValue(googleApiActivation);
			}
			if(registrationMethod != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Registration_Method")
						.setValue(registrationMethod);
			}
			if(flightBoardEnabled != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Settings", "Flight_Board_Enabled")
						.setValue(flightBoardEnabled);
			}
			if(reportingEnabled != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Settings", "Reporting_Enabled")
						.setValue(reportingEnabled);
			}
			if(resourceBookingEnabled != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Settings", "Resource_Booking_Enabled")
						.setValue(resourceBookingEnabled);
			}

		}
	    				
		if(settings){
			saveSettings(uploadReference,customerType);				
		}
			
		if(flightBoard){
			if(userKey != null){
				uploadReference.child(customerType).child(userKey);
			}
			if(userId != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "User_ID")
						.setValue(userId);
			}
			if(email != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email").setValue(email);
			}
			if(email != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Email")
						.setValue(email);
			}
			if(roomName != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Room_Name")
						.setValue(roomName);
			}
			if(availabilityStatus != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Availability_Status")
						.setValue(availabilityStatus);
			}
			if(nextFreeSlotStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Free_Slot_Start_Time")
						.setValue(nextFreeSlotStartTime);
			}
			if(onGoingMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_Start_Time")
						.setValue(onGoingMeetingStartTime);
			}
			if(onGoingMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_End_Time")
						.setValue(onGoingMeetingEndTime);
			}
			if(nextMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meeting_Start_Time")
						.setValue(nextMeetingStartTime);
			}
			if(nextMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meeting_End_Time")
						.setValue(nextMeetingEndTime);
			}
			if(showStatusOnFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Show_Status_On_Flight_Board")
						.setValue(showStatusOnFlightBoard);
			}
			if(arrowDirection != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Arrow_Direction")
						.setValue(arrowDirection);
			}
			if(freeSlotAfterOnGoingMeeting != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Free_Slot_After_On_Going_Meeting")
						.setValue(freeSlotAfterOnGoingMeeting);
			}
			if(officeOpeningHours != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Office_Opening_Hours")
						.setValue(officeOpeningHours);
			}
			if(officeClosingHours != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Office_Closing_Hours")
						.setValue(officeClosingHours);
			}
			if(fontSizeFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Font_Size_Flight_Board")
						.setValue(fontSizeFlightBoard);
			}
			if(flightBoardTableVerticalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Table_Vertical_Alignment")
						.setValue(flightBoardTableVerticalAlignment);
			}
			if(flightBoardTableHorizontalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Table_Horizontal_Alignment")
						.setValue(flightBoardTableHorizontalAlignment);
			}
			if(flightBoardFontColor != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Font_Color")
						.setValue(flightBoardFontColor);
			}
			if(flightBoardBackgroundColor != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Background_Color")
						.setValue(flightBoardBackgroundColor);
			}
			if(flightBoardTableLinesColor != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Table_Lines_Color")
						.setValue(flightBoardTableLinesColor);
			}
			if(flightBoardPassword != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Password")
						.setValue(flightBoardPassword);
			}
			if(emailAndFlightBoardPassword != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email_And_Flight_Board_Password").setValue(emailAndFlightBoardPassword);
			}
			if(emailAndBackendAdminPassword != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email_And_Backend_Admin_Password").setValue(emailAndBackendAdminPassword);
			}

			if(onGoingMeetingOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_Organizer")
						.setValue(onGoingMeetingOrganizer);
			}
			if(onGoingMeetingSubject != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_Subject")
						.setValue(onGoingMeetingSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("onGoingMeetOrganizer: "), onGoingMeetingOrganizer, "test");
			}
			if(nextMeetOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meet_Organizer")
						.setValue(nextMeetOrganizer);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetOrganizer: "), nextMeetOrganizer, "test");
			}
			if(nextMeetSubject != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meet_Subject")
						.setValue(nextMeetSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetSubject: "), nextMeetSubject, "test");
			}
			if(bookOtherRoomSubject != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_Subject")
						.setValue(bookOtherRoomSubject);
			}
			if(bookOtherRoomOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_Organizer")
						.setValue(bookOtherRoomOrganizer);
			}
			if(bookOtherRoomStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_Start_Time")
						.setValue(bookOtherRoomStartTime);
			}
			if(bookOtherRoomEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_End_Time")
						.setValue(bookOtherRoomEndTime);
			}
		}
			
		if(deviceInfoChanged != null){
			uploadReference.child(customerType).child(userKey)
			.child("Device_Info_Changed").setValue(deviceInfoChanged);
		}	

		if(updateInfoChangedToAdminWebsite != null){
			uploadReference.child(customerType).child(userKey)
			.child("Update_Info_Changed_To_Admin_Website").setValue(updateInfoChangedToAdminWebsite);
		}
			
		if(selectedListener != null){
			RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Listener_For_Group", "Selected_Listener")
					.setValue(selectedListener);
		}
		if(selectedListenerState != null){
			RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Listener_For_Group", "Selected_Listener_State")
					.setValue(selectedListenerState);
		}
		if(selectedListenerChildren != null){
			RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Listener_For_Group", "Selected_Listener_Children")
					.setValue(selectedListenerChildren);
		}
		
	}
	
	public final ArrayList<Object> listenDeviceInfo(String deviceValue2, MainActivity driveWorkerFragment, final ExchangeCallback2 callback){
		
		this.database = FirebaseDatabase.getInstance();
		ArrayList<Object> listenerDeviceInfo = new ArrayList<Object>();
		ValueEventListener[] listenerDeviceInfoArray = {null};
		FirebaseDatabase database = this.database;
        AppContext.getInstance().getClass();
		myRef2 = database.getReference(AppContext.getCustomerType());
		try{
			Log.d("deviceInfo", " 1257");
		    DatabaseReference deviceInfoRef = myRef2.child(deviceValue2)
		                                                .child("Device_Info_Changed");
		    listenerDeviceInfoArray[0] = deviceInfoRef.addValueEventListener(new GroupListener(this, deviceValue2,
		    		driveWorkerFragment, callback, deviceInfoRef, listenerDeviceInfoArray, (byte) 0));
		    listenerDeviceInfo.add(deviceInfoRef);
	        listenerDeviceInfo.add(listenerDeviceInfoArray[0]);
	        return listenerDeviceInfo;
		}
		catch(Exception e){
			e.printStackTrace();
			callback.onResult(false);
			return listenerDeviceInfo;
		}
	}

	@Override
	public final void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		LocaleHelper.onAttach(this);
	}
	
	public final ArrayList<Object> listenGoogleEvents(String deviceValue2){
		
		this.database = FirebaseDatabase.getInstance();
		ArrayList<Object> listenerGoogleEvents = new ArrayList<Object>();
		ValueEventListener[] listenerChildren2 = {null};
		FirebaseDatabase database = this.database;
        AppContext.getInstance().getClass();
		myRef2 = database.getReference(AppContext.getCustomerType());
		try{
			Log.d("channelpush", " 1257");
		    DatabaseReference fetchGoogleEventsRef = myRef2.child(deviceValue2)
		                                                .child("Settings")
		                                                .child("Fetch_Google_Events");
		    listenerChildren2[0] = fetchGoogleEventsRef.addValueEventListener(new ReportingEventListener(this, deviceValue2,
		    		fetchGoogleEventsRef, listenerChildren2));
		    listenerGoogleEvents.add(fetchGoogleEventsRef);
	        listenerGoogleEvents.add(listenerChildren2[0]);
		}
		catch(Exception e){
		}
		return listenerGoogleEvents;
	}
 

	public final void syncFlightBoard(BaseActivity parent3) {
		SharedPreferences roomLicenseData = parent3.getSharedPreferences("MyPreferenceFile",MODE_PRIVATE);
		String email = this.email;
		String password = flightBoardPassword;
		email = email.replaceAll("\\.","_");
		email = email.replaceAll("#","");
		email = email.replaceAll("\\$","");//dollar
		email = email.replaceAll("\\[","");//open
		email = email.replaceAll("]","");//closed
		password = password.replaceAll("\\.","");
		password =password.replaceAll("#","");
		password =password.replaceAll("\\$","");
		password =password.replaceAll("\\[","");
		password =password.replaceAll("]","");

    	if(AppContext.getInstance().flightBoardReference != null) {
			DatabaseReference uploadReference = AppContext.getInstance().flightBoardReference;
			uploadReference.child("Flight_Board").child(email).child(password).child("Listener_For_Group")
					.child("Selected_Listener").setValue("");
			uploadReference.child("Flight_Board").child(email).child(password).child("Listener_For_Group")
					.child("Selected_Listener_Children").setValue("");
			uploadReference.child("Flight_Board").child(email).child(password).child("Listener_For_Group")
					.child("Selected_Listener_State").setValue("false");

			if(userId != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("User_ID").setValue(userId);
			}

			if(this.email != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Email").setValue(this.email);
			}

			if(roomName != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Room_Name").setValue(roomLicenseData.getString("roomName", "Room Name"));
			}
			if(availabilityStatus != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Availability_Status").setValue(availabilityStatus);
			}
			if(nextFreeSlotStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Free_Slot_Start_Time").setValue(nextFreeSlotStartTime);
			}
			if(onGoingMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_Start_Time").setValue(onGoingMeetingStartTime);
			}
			if(onGoingMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_End_Time").setValue(onGoingMeetingEndTime);
			}
			if(nextMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meeting_Start_Time").setValue(nextMeetingStartTime);
			}
			if(nextMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meeting_End_Time").setValue(nextMeetingEndTime);
			}
			if(showStatusOnFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Show_Status_On_Flight_Board").setValue(showStatusOnFlightBoard);
			}
			if(arrowDirection != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Arrow_Direction").setValue(arrowDirection);
			}
			if(freeSlotAfterOnGoingMeeting != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Free_Slot_After_On_Going_Meeting").setValue(freeSlotAfterOnGoingMeeting);
			}
			if(officeOpeningHours != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Office_Opening_Hours").setValue(officeOpeningHours);
			}
			if(officeClosingHours != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Office_Closing_Hours").setValue(officeClosingHours);
			}
			if(fontSizeFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Font_Size_Flight_Board").setValue(fontSizeFlightBoard);
			}
			if(flightBoardTableVerticalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Table_Vertical_Alignment").setValue(flightBoardTableVerticalAlignment);
			}
			if(flightBoardTableHorizontalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Table_Horizontal_Alignment").setValue(flightBoardTableHorizontalAlignment);
			}
			if(flightBoardFontColor != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Font_Color").setValue(flightBoardFontColor);
			}
			if(flightBoardBackgroundColor != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Background_Color").setValue(flightBoardBackgroundColor);
			}
			if(flightBoardTableLinesColor != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Table_Lines_Color").setValue(flightBoardTableLinesColor);
			}
			if(flightBoardPassword != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Password").setValue(flightBoardPassword);
			}

			if(onGoingMeetingOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_Organizer").setValue(onGoingMeetingOrganizer);
			}
			if(onGoingMeetingSubject != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_Subject").setValue(onGoingMeetingSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("onGoingMeetOrganizer: "), onGoingMeetingOrganizer, "test");
			}
			if(nextMeetOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meet_Organizer").setValue(nextMeetOrganizer);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetOrganizer: "), nextMeetOrganizer, "test");
			}
			if(nextMeetSubject != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meet_Subject").setValue(nextMeetSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetSubject: "), nextMeetSubject, "test");
			}
			if(bookOtherRoomSubject != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_Subject").setValue(bookOtherRoomSubject);
			}
			if(bookOtherRoomOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_Organizer").setValue(bookOtherRoomOrganizer);
			}
			if(bookOtherRoomStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_Start_Time").setValue(bookOtherRoomStartTime);
			}
			if(bookOtherRoomEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_End_Time").setValue(bookOtherRoomEndTime);
			}

			if(topHeaderInfoState != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Top_Header_Info_State").setValue(topHeaderInfoState);
			}
			if(topHeaderInfoText != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Top_Header_Info_Text").setValue(topHeaderInfoText);
			}
			if(topHeaderInfoPicture != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Top_Header_Info_Picture").setValue(topHeaderInfoPicture);
			}
			if(seatCapacity != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Seat_Capacity").setValue(seatCapacity);
			}

			uploadReference.child("Flight_Board").child(email).child(password)
					.child("Listener_For_Group").child("Selected_Listener").setValue("updateFlightboardView*true*updateFlightboardView");
			uploadReference.child("Flight_Board").child(email).child(password)
					.child("Listener_For_Group").child("Selected_Listener_Children").setValue("");
			uploadReference.child("Flight_Board").child(email).child(password)
					.child("Listener_For_Group").child("Selected_Listener_State").setValue("true");
		}
	}
	
}
