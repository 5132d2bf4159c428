/*
 * Runs the premium price screen and keeps the premium feature flags in the shared preference file
 * in step with billing and with the remote license record. onCreate picks the OK and Cancel labels
 * by language and binds the views. It then takes one of two paths, chosen by
 * Toggle.filterBypassed. One path hides the price list and decides premium state from the remote
 * record or, when offline, from a stored expiry date. The other starts a BillingManager, and its
 * query results come back through onInventoryQueried, which fills in the monthly price and picks
 * the first subscription SKU not yet owned. resetPremiumPrefs and markAllFeaturesPurchased turn
 * the same flag set off or on, and createSubscriptionBackend records a finished purchase remotely.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.AdminSettingsDialogAction;
import unnamed.AlertDialog;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.AnalyticsTracker;
import unnamed.AppConstants;
import unnamed.BillingManager;
import unnamed.ConfirmDialogListener;
import unnamed.ErrorLog;
import unnamed.FreeTrialClickListener2;
import unnamed.LicenseChecker;
import unnamed.LogText;
import unnamed.MailEventNode;
import unnamed.MeetingRoomConfigActivity;
import unnamed.OfferDetails;
import unnamed.PremiumStatusHandler;
import unnamed.PriceClickListener;
import unnamed.ProductDetails;
import unnamed.ProductPriceDetails;
import unnamed.PurchaseHandler;
import unnamed.RoomScheduleHelpers;
import unnamed.UnnamedHelpers;

/**
 * The listener and handler objects built in this class (PriceClickListener, PurchaseHandler,
 * PremiumStatusHandler and others) receive this activity as their first argument, and the fields
 * below are public. Most fields are filled in onCreate, so they are null or empty before it runs.
 */
public class PriceInfo extends Activity {
  public AnalyticsTracker analytics;
  
  /**
   * onCreate opens both on "MyPreferenceFile" in private mode, so they are the same file. A value
   * written through one is read back through the other.
   */
  public SharedPreferences userPrefs;
  public SharedPreferences prefs;

  /**
   * Read in onCreate from "aap_email", with "empty" as the value when the key is absent.
   */
  public String userEmail;
  /**
   * Defaults to "English". It picks localized labels only when "MultiLanguagePurchased" is the
   * string "true".
   */
  public String language;
  
  /**
   * These literals stay only when onCreate finds a language it does not list. okLabel is the
   * positive button text for both dialog methods.
   */
  public String okLabel = "Ok";
  public String cancelLabel = "Cancel";
  
  public TextView priceInfoHeadingText, priceInfo1Text, priceInfo2Text, premiumBuyButtonText, readMoreText;
  public TextView subBullet1Text, subBullet2Text, subBullet4Text, subBullet5Text, subBullet6Text, subBullet7Text, subBullet8Text; 
  public TextView subBullet9Text, subBullet10Text, subBullet11Text, subBullet12Text, subBullet13Text, subBullet14Text, subBullet15Text, subBullet16Text;
  public TextView subBullet18Text, subBullet19Text, subBullet20Text,subBullet21Text;
  public TextView subPriceInfo1Text, subPriceInfo2Text;
  public TextView subPriceInfo4Text, subPriceInfo5Text, subPriceInfo6Text, subPriceInfo7Text, subPriceInfo8Text;
  public TextView subPriceInfo9Text, subPriceInfo10Text, subPriceInfo11Text, subPriceInfo12Text, subPriceInfo13Text,subPriceInfo14Text, subPriceInfo15Text, subPriceInfo16Text;
  public TextView subPriceInfo19Text, subPriceInfo20Text,subPriceInfo21Text;

  public LinearLayout premiumInfoLayout, functionsOfODLayout;

  public ScrollView pricingScrollView;

  /**
   * priceText1/2/15 and bullet1/2/15 look up the same view ids as subPriceInfo1/2/15Text and
   * subBullet1/2/15Text. Each pair therefore holds the same view, and a change through either name
   * shows on screen.
   */
  public LinearLayout linearLayout6,linearLayout10,linearLayout13,linearLayout16, linearLayout24,linearLayout25, linearLayout22,linearLayout23;
  public TextView priceText1,bullet1Text,priceText2,bullet2Text,priceText15,bullet15Text;


  /**
   * Passed wherever an explicit activity reference is needed, for example to
   * LicenseChecker.isOnline and to fireBase.loadConnectionData.
   */
  public final PriceInfo self = this;

  public static final int DEFAULT_FLAGS = 0;

  /**
   * onInventoryQueried fills foundSku with the first unowned SKU, or "" when every SKU is owned.
   * It clears skuPending, and activeSku copies foundSku only while skuPending is false.
   */
  public String foundSku = "";
  public boolean skuPending = false;
  public String activeSku = "";
  /**
   * monthlyPrice is the formatted price from the last product query. It is saved as
   * "MonthlyPremiumPrice" and is also sent as the subscription price in createSubscriptionBackend,
   * so it is "" until a query succeeds.
   */
  public String monthlyPrice = "", lastSku = "", cachedSku = "", savedSubscriptionPrice = "";
  /**
   * The subscription dialog's choice: the sku bought, the sku it replaces (none when already
   * subscribed) and the earlier sku offered for replacement; autoRenewEnabled tells whether the
   * owned subscription renews itself.
   */
  public String selectedSku = "", replacedSku = "", previousSku = "";
  public boolean autoRenewEnabled = false;

  /**
   * Created only on the path without filterBypassed. On the other path it stays null, so
   * onActivityResult does nothing there. onDestroy disposes it and sets it back to null.
   */
  public BillingManager iabHelper;

  // Array of subscription SKUs
  public String[] premiumFeatureMonthlyTexts;
  /**
   * Set from PremiumFeatureYearly. premiumFeatureMonthlyTexts holds the 25
   * PremiumFeatureMonthly1..25 strings in order, and getUnownedSubscriptionSku returns the
   * earliest of them that no purchase owns.
   */
  public String yearlyPremiumFeatureText;

  public Button package1Button;

  public EditText freeTrialActivationCodeInput;
  public Button freeTrialButton, freeTrialActivationButton, licenseActivationFirebaseButton, freeTrialFirebaseButton;

  /**
   * When true, markAllFeaturesPurchased also sets the demo state keys along with the purchase
   * flags.
   */
  public Boolean demoMode = false;
  public boolean pendingFlag = false;

  /**
   * One instance, reused. createSubscriptionBackend overwrites its fields before saveUserData, and
   * any field it does not set keeps the value from an earlier call.
   */
  public final fireBase firebaseHelper= new fireBase();
  /**
   * The three handlers differ only in the selector byte 0, 1 or 2. createSubscriptionBackend
   * builds a fourth one with byte 3 for the backend reply.
   */
  public final PurchaseHandler purchaseCallback = new PurchaseHandler(this, (byte) 0);
  public boolean licenseChecked = false;
  public final PurchaseHandler restoreCallback = new PurchaseHandler(this, (byte) 1);
  public final PurchaseHandler backendCallback = new PurchaseHandler(this, (byte) 2);

  // Stores (purchase time in seconds + 3024000 s) as milliseconds.
  public final void saveWeekTolerance(long purchaseTimeSeconds) {
    // Writes through a fresh getSharedPreferences handle on the same file as prefs. 3024000 s is
    // 35 days. For a purchase time of 1,700,000,000 s the stored string is (1,700,000,000 +
    // 3,024,000) × 1000 = "1703024000000".
    SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", Activity.MODE_PRIVATE).edit();
    editor.putString("oneWeekToleranceInPurchaseTime", String.valueOf((Long.parseLong("3024000") + purchaseTimeSeconds) * 1000L));
    editor.apply();
  }

  /**
   * Sets every feature flag to the string "false" and "RefreshRateIAB" to "60000". The last two
   * flags are handed to RoomScheduleHelpers.putStrings together with the same editor. Readers
   * compare these values as strings, so the values must stay exactly "true" or "false".
   */
  public final void resetPremiumPrefs() {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("RefreshRateIAB", "60000");
    editor.putString("package1Purchased", "false");
    editor.putString("backgroundPurchased", "false");
    editor.putString("logoResizePurchased", "false");
    editor.putString("daySeparatorPurchased", "false");
    editor.putString("delegateAccessPurchased", "false");
    editor.putString("customClientIdPurchased", "false");
    editor.putString("logoPurchased", "false");
    editor.putString("checkInPurchased", "false");
    editor.putString("showBusyEarlierPurchased", "false");
    editor.putString("BookRoomPurchased", "false");
    editor.putString("autoReleasePurchased", "false");
    editor.putString("releasePurchased", "false");
    editor.putString("cancelEventUpdatePurchased", "false");
    editor.putString("screenOnOffTimerPurchased", "false");
    editor.putString("updateOrganizerPurchased", "false");
    editor.putString("updateAttendeePurchased", "false");
    editor.putString("updateReportingPersonPurchased", "false");
    editor.putString("FlightBoardPurchased", "false");
    editor.putString("customHeaderPurchased", "false");
    editor.putString("MeetBookFromTabSubPurchased", "false");
    editor.putString("seatCapacityPurchased", "false");
    editor.putString("ContactInfoPurchased", "false");
    editor.putString("LedStripsPurchased", "false");
    editor.putString("rfidAuthPurchased", "false");
    editor.putString("MultiLanguagePurchased", "false");
    editor.putString("KioskPurchased", "false");
    editor.putString("acousticSignalPurchased", "false");
    editor.putString("ShowDescriptionFromEventsPurchased", "false");
    editor.putString("ShowOnlyAcceptedEventsPurchased", "false");
    editor.putString("dailyBlocksPurchased", "false");
    editor.putString("attendeeInfoPurchased", "false");
    editor.putString("attendeeInfoEmailPurchased", "false");
    editor.putString("attendeesPurchased", "false");
    editor.putString("organizerPurchased", "false");
    editor.putString("hideMenuBarPurchased", "false");
    RoomScheduleHelpers.putStrings(editor, "attendeeInfoOnScreenPurchased", "false", "rearrangeCompanyLogoPurchased", "false");
  }

  /**
   * The counterpart of resetPremiumPrefs. It sets the same feature keys to "true" and writes
   * "IabRefreshRate" as "20000", all in one editor that is applied once at the end.
   */
  public final void markAllFeaturesPurchased() {
    SharedPreferences.Editor edit = prefs.edit();
    Log.d("PremiumFeature", "user have purchased premium feature");
    edit.putString("IabRefreshRate", "20000");
    edit.putString("package1Purchased", "true");
    edit.putString("backgroundPurchased", "true");
    edit.putString("logoPurchased", "true");
    edit.putString("logoResizePurchased", "true");
    edit.putString("daySeparatorPurchased", "true");
    edit.putString("delegateAccessPurchased", "true");
    edit.putString("customClientIdPurchased", "true");
    edit.putString("checkInPurchased", "true");
    edit.putString("showBusyEarlierPurchased", "true");
    edit.putString("BookRoomPurchased", "true");
    edit.putString("autoReleasePurchased", "true");
    edit.putString("releasePurchased", "true");
    edit.putString("cancelEventUpdatePurchased", "true");
    edit.putString("screenOnOffTimerPurchased", "true");
    edit.putString("updateOrganizerPurchased", "true");
    edit.putString("updateAttendeePurchased", "true");
    edit.putString("updateReportingPersonPurchased", "true");
    edit.putString("FlightBoardPurchased", "true");
    edit.putString("customHeaderPurchased", "true");
    edit.putString("MeetBookFromTabSubPurchased", "true");
    edit.putString("seatCapacityPurchased", "true");
    edit.putString("ContactInfoPurchased", "true");
    edit.putString("LedStripsPurchased", "true");
    edit.putString("rfidAuthPurchased", "true");
    edit.putString("MultiLanguagePurchased", "true");
    edit.putString("KioskPurchased", "true");
    edit.putString("acousticSignalPurchased", "true");
    edit.putString("ShowDescriptionFromEventsPurchased", "true");
    edit.putString("ShowOnlyAcceptedEventsPurchased", "true");
    edit.putString("dailyBlocksPurchased", "true");
    edit.putString("attendeeInfoPurchased", "true");
    edit.putString("attendeeInfoEmailPurchased", "true");
    edit.putString("attendeesPurchased", "true");
    edit.putString("organizerPurchased", "true");
    edit.putString("hideMenuBarPurchased", "true");
    edit.putString("attendeeInfoOnScreenPurchased", "true");
    edit.putString("rearrangeCompanyLogoPurchased", "true");

    // In demo mode the booking, release and attendee info state keys are also set to "true", in
    // both their plain and "Demo" variants.
    if(demoMode) {
      edit.putString("bookroomState", "true");
      edit.putString("releaseState", "true");
      edit.putString("attendeeInfoStateDemo", "true");
      edit.putString("attendeeInfoState", "true");
      edit.putString("attendeeInfoEmailStateDemo", "true");
      edit.putString("attendeeInfoEmailState", "true");
      edit.putString("attendeeInfoOnScreenState", "true");
    }
    // A single asynchronous apply, so all flags and demo states are written as one batch.
    edit.apply();
  }

  /**
   * Copies the linked subscription fields of a MeetingRoomConfigActivity into
   * "linkedSubscription*" keys and sets "subscriptionMigration" to "true".
   */
  public final void saveSubscriptionDetails(MeetingRoomConfigActivity meetingRoomConfigActivity) {
    SharedPreferences.Editor editor = prefs.edit();

    String linkedSubscriptionEnabled = "true";
    String premiumFeature = meetingRoomConfigActivity.premiumFeature;
	Long purchaseExpiryTime = meetingRoomConfigActivity.expiryTime;
    String defaultValue = AppConstants.defaultValue;
    String subscriptionState = meetingRoomConfigActivity.subscriptionState;
    String assignedKeyForUser = meetingRoomConfigActivity.assignedOrderId;
    String linkedSubscriptionPurchaseExpiryTime = "";

	// A null expiry is stored as "" under "linkedSubscriptionPurchaseExpiryTime".
	if (purchaseExpiryTime != null) {
      linkedSubscriptionPurchaseExpiryTime = String.valueOf(purchaseExpiryTime);
	}
    editor.putString("subscriptionMigration", linkedSubscriptionEnabled);
    editor.putString("linkedSubscriptionPremiumFeature", premiumFeature);
    editor.putString("linkedSubscriptionState", subscriptionState);
    editor.putString("linkedSubscriptionAssignedOrderId", assignedKeyForUser);
    editor.putString("linkedSubscriptionPurchaseExpiryTime", linkedSubscriptionPurchaseExpiryTime);
	// "LicenseExpiryDate" changes only when an expiry is known. The value is read as epoch
	// milliseconds and formatted as dd-MMM-yyyy with US month abbreviations. Otherwise the old
	// value stays.
	if (purchaseExpiryTime != null) {
      editor.putString(
          "LicenseExpiryDate",
          new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US)
              .format(new Date(purchaseExpiryTime)));
    }

    editor.apply();
  }

  /**
   * Sends a finished purchase to the remote store in two steps. First it fills the shared
   * firebaseHelper with user, install and license fields and calls saveUserData. Then, if the
   * required fields are present, it calls fireBase.createSubsInBackend with the purchase token.
   * freeTrialFirebaseButton is used here, so onCreate must have bound the views first.
   */
  public final void createSubscriptionBackend(Purchase info) {
    PriceInfo context = this.self;
    SharedPreferences.Editor editor = prefs.edit();
    String userKey= AppContext.getInstance().getDeviceIdentifier();
    // A missing key gives the literal string "null", not a Java null. The required field check
    // later treats an email of "null" as missing.
    String email=userPrefs.getString("aap_email","null");
    String firstName=userPrefs.getString("FirstName","null");
    String companyName2=userPrefs.getString("LastName","null");
    String buildNumber=userPrefs.getString("aap_version","null");
    long firstInstallTime=0;
    long lastUpdateTime =0;

    // If the package lookup fails, both times stay 0, and they format as the epoch day in the
    // device time zone.
    try {
      firstInstallTime=context.getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
      lastUpdateTime =context.getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // Falls back to today's date in dd-MMM-yyyy when no IAB start date was stored. deviceValue
    // becomes "" when no expiry was ever saved.
    String licenseStartDate= this.prefs.getString("LicenseStartDateIAB",
            new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(new Date()));
    String deviceValue= this.prefs.getString("LicenseExpiryDate","");

    // Random 8-character key without the easily confused "l" and "1"
    SecureRandom secureRandom = new SecureRandom();
    String randomAlphanumeric = "";
    // Letters and digits are drawn first and then lower-cased, so a drawn "L" also becomes "l" and
    // forces a retry. Three of the 62 possible characters are rejected, so about (59/62)^8 ≈ 67%
    // of draws pass on the first try.
    do {
      randomAlphanumeric = RandomStringUtils.random(8, 0, 0, true, true, null, secureRandom).toLowerCase();
      Log.d("random", " : generated");
    } while (randomAlphanumeric.contains("l") || randomAlphanumeric.contains("1"));
    // The app id is read from the static MainActivity.appId. It must not be empty, or the backend
    // request is skipped.
    String userId=MainActivity.appId;

      firebaseHelper.userKey= userKey ;
      firebaseHelper.email=email;
      firebaseHelper.firstName=firstName;
      firebaseHelper.companyName2=companyName2;
      firebaseHelper.freeTrialActivated="License activated";
    firebaseHelper.licenseActivated="true";
    firebaseHelper.licenseStartDate=licenseStartDate;
    firebaseHelper.deviceValue=deviceValue;
    firebaseHelper.licenseKey=randomAlphanumeric;
    firebaseHelper.userId=userId;
    firebaseHelper.adminEmail="true";

    firebaseHelper.buildNumber=buildNumber;
    firebaseHelper.initialInstallDate=String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(firstInstallTime));
    firebaseHelper.lastUpdateDate=String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(lastUpdateTime));
    firebaseHelper.modeOfApp="online";

      // The duration is always sent as "monthly". The price comes from monthlyPrice, so it is ""
      // if no product query has succeeded in this activity.
      firebaseHelper.subscriptionDuration= "monthly";
    firebaseHelper.subscriptionName=prefs.getString("subscriptionName", "");
      firebaseHelper.subscriptionPrice= monthlyPrice;

     // An empty order id is sent as null instead of "".
     String subscriptionOrderId1=info.c.optString("orderId");
     if(TextUtils.isEmpty(subscriptionOrderId1)) {
         firebaseHelper.subscriptionOrderId = null;
     } else {
         firebaseHelper.subscriptionOrderId =  info.c.optString("orderId");
     }
      firebaseHelper.flightBoardEnabled="false";
    firebaseHelper.reportingEnabled="false";
     firebaseHelper.refreshRate= "20000";
    firebaseHelper.userStatus=getString(R.string.PriceInfoUserStatusPremiumSubs);
    // Every field above must be set before this call, because it sends what firebaseHelper holds
    // at that moment.
    firebaseHelper.saveUserData(true,false,false);

    // Marks both the free trial and the license activation as used, so the free trial button is
    // hidden on later visits to the path without filterBypassed.
    editor.putString("LicenseActivationButtonPressed","true");
    editor.putString("FreeTrialButtonPressed","true");
    RoomScheduleHelpers.putStrings(editor, "flightBoardEnabled", "false", "reportingEnabled", "false");
    freeTrialFirebaseButton.setVisibility(View.INVISIBLE);

    // Any exception while reading the purchase or starting the request is logged under
    // "createSubsBackend" and not rethrown, so the local changes above remain.
    try{
      String raw = info.a;
      String packageName = info.c.optString("packageName");
      String token = info.d();
      String orderId = info.c.optString("orderId");
      if(TextUtils.isEmpty(orderId)){
        orderId = null;
      }
      long purchaseTime = info.c();
      String sku = "";
      // Only the first product id of the purchase is sent. It is "" when the purchase lists none.
      if(info.f().size() > 0){
        sku = (String) info.f().get(0);
      }
      // An empty or unparseable raw payload leaves rawObj null, and the request is still sent with
      // null.
      JSONObject rawObj = null;
      if(raw!=null && !raw.equalsIgnoreCase("")){
        try{
          rawObj = new JSONObject(raw);
        }catch (Exception ex){
          Log.d("createSubsBackend","raw payload parse exception: " + ex.toString());
        }
      }

      // The request is skipped when the email is empty or "null", or when the device id, app id,
      // package name or token is empty. The skip is only logged, so the caller gets no other
      // signal.
      if(email == null || email.equalsIgnoreCase("") || email.equalsIgnoreCase("null") || userKey == null || userKey.equalsIgnoreCase("") || userId == null || userId.equalsIgnoreCase("") || packageName == null || packageName.equalsIgnoreCase("") || token == null || token.equalsIgnoreCase("")){
        Log.d("createSubsBackend","Skipping backend creation because required fields are missing.");
      } else {
        fireBase fbHelper = this.firebaseHelper;
        PurchaseHandler callback = new PurchaseHandler(this, (byte) 3);
        fbHelper.getClass();
        fireBase.createSubsInBackend(email,userKey,userId,packageName,token,sku,orderId,purchaseTime,rawObj,"priceInfoPurchase",callback);
      }

    }catch(Exception ex){
      RoomScheduleHelpers.logExceptionBuilder(ex, new StringBuilder("backend request exception: "), "createSubsBackend");
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d("PremiumFeature", LogText.callArgs("onActivityResult(", requestCode, resultCode, ",", ",").append(data).toString());
    BillingManager inventory = iabHelper;
    if (!(inventory == null)) {
      PriceInfo fragment = self;
      boolean res = inventory.handleActivityResult(requestCode, resultCode, data, fragment);
      // Unhandled results go to the default handling
      if (!res) {
        super.onActivityResult(requestCode, resultCode, data);
      } else {
        Log.d("PremiumFeature","onActivityResult handled by IABUtil.");
      }
    }
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_price_info);
    this.analytics = new AnalyticsTracker(this.getApplicationContext());
    analytics.setProperty("Accessed_Screen_Prop","Price_Info");
    analytics.trackEvent("Accessed_Screen", "Price info");
    this.prefs = this.getSharedPreferences("MyPreferenceFile",Activity.MODE_PRIVATE);
    this.userPrefs = this.getSharedPreferences("MyPreferenceFile", Activity.MODE_PRIVATE);
    this.language = this.userPrefs.getString("language", "English");

    // Language names are compared without regard to case. A name not listed here keeps the
    // "Ok"/"Cancel" defaults. When multi-language is not purchased, the plain resource labels are
    // always used.
    if("true".equals(userPrefs.getString("MultiLanguagePurchased","false")))
    {
      if (language.equalsIgnoreCase("English")) {
        this.cancelLabel = getString(R.string.Cancel);
        this.okLabel = getString(R.string.OK);
      } else if (language.equalsIgnoreCase("T\u00fcrk\u00e7e")) {
        this.okLabel = getString(R.string.OK_tr);
        this.cancelLabel = getString(R.string.Cancel_tr);
      } else if(language.equalsIgnoreCase("Deutsch")) {
        this.okLabel = getString (R.string.OK_de);
        this.cancelLabel = getString(R.string.Cancel_de);
      } else if(language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
        this.okLabel = getString (R.string.OK_ru);
        this.cancelLabel = getString(R.string.Cancel_ru);
      } else if(language.equalsIgnoreCase("Dansk")) {
        this.cancelLabel = getString(R.string.Cancel_da);
        this.okLabel = getString(R.string.OK_da);
      } else if(language.equalsIgnoreCase("Fran\u00e7ais")) {
        this.cancelLabel = getString(R.string.Cancel_fr);
        this.okLabel = getString(R.string.OK_fr);
      } else if(language.equalsIgnoreCase("Portugu\u00eas")) {
        this.cancelLabel = getString(R.string.Cancel_pr);
        this.okLabel = getString(R.string.OK_pr);
      } else if(language.equalsIgnoreCase("Norsk")) {
        this.cancelLabel = getString(R.string.Cancel_no);
        this.okLabel = getString(R.string.OK_no);
      } else if(language.equalsIgnoreCase("Espa\u00f1ol")) {
        this.cancelLabel = getString(R.string.Cancel_sp);
        this.okLabel = getString(R.string.OK_sp);
      } else if(language.equalsIgnoreCase("Dutch")) {
        this.cancelLabel = getString(R.string.Cancel_du);
        this.okLabel = getString(R.string.OK_du);
      } else if(language.equalsIgnoreCase("Czech")) {
        this.cancelLabel = getString(R.string.Cancel_cz);
        this.okLabel = getString(R.string.OK_cz);
      } else if(language.equalsIgnoreCase("Italiano")) {
        this.cancelLabel = getString(R.string.Cancel_it);
        this.okLabel = getString(R.string.OK_it);
      }
    } else {
      this.cancelLabel = getString(R.string.Cancel);
      this.okLabel = getString(R.string.OK);
    }

    // These bindings must come before either flavor branch, because both branches change the
    // visibility of these views and attach listeners to them.
    this.package1Button = (Button) this.findViewById(R.id.package1);
    this.freeTrialButton = (Button) this.findViewById(R.id.freeTrial);
    this.freeTrialActivationButton = (Button) this.findViewById(R.id.freeTrialActivation);
    this.freeTrialActivationCodeInput = (EditText) this.findViewById(R.id.freeTrialActivationCode);
    this.licenseActivationFirebaseButton = (Button) this.findViewById(R.id.licenseActivationFirebase);
    this.freeTrialFirebaseButton = (Button) this.findViewById(R.id.freeTrialFirebase);

    this.userEmail = this.userPrefs.getString("aap_email", "empty");

    this.priceInfoHeadingText = (TextView)findViewById(R.id.PriceInfoHeading);
    this.priceInfo1Text = (TextView)findViewById(R.id.PriceInfo1);
    this.subBullet1Text = (TextView)findViewById(R.id.subBullet1);
    this.subBullet2Text = (TextView)findViewById(R.id.subBullet2);
    TextView subBullet3Text = (TextView)findViewById(R.id.subBullet3);
    this.subBullet4Text = (TextView)findViewById(R.id.subBullet4);
    this.subBullet5Text = (TextView)findViewById(R.id.subBullet5);
    this.subBullet6Text = (TextView)findViewById(R.id.subBullet6);
    this.subBullet7Text = (TextView)findViewById(R.id.subBullet7);
    this.subBullet8Text = (TextView)findViewById(R.id.subBullet8);
    this.subBullet9Text = (TextView)findViewById(R.id.subBullet9);
    this.subBullet10Text = (TextView)findViewById(R.id.subBullet10);
    this.subBullet11Text = (TextView)findViewById(R.id.subBullet11);
    this.subBullet12Text = (TextView)findViewById(R.id.subBullet12);
    this.subBullet13Text = (TextView)findViewById(R.id.subBullet13);
    this.subBullet14Text = (TextView)findViewById(R.id.subBullet14);
    this.subBullet15Text = (TextView)findViewById(R.id.subBullet15);
    this.subBullet16Text = (TextView)findViewById(R.id.subBullet16);
    this.subBullet18Text = (TextView)findViewById(R.id.subBullet18);
    this.subBullet19Text = (TextView)findViewById(R.id.subBullet19);
    this.subBullet20Text = (TextView)findViewById(R.id.subBullet20);
    this.subBullet21Text = (TextView)findViewById(R.id.subBullet21);
    this.priceInfo2Text = (TextView)findViewById(R.id.PriceInfo2);
    this.premiumBuyButtonText = (TextView)findViewById(R.id.tv_premiumPriceInfoBuyButton);

    this.subPriceInfo1Text = (TextView)findViewById(R.id.subPriceInfo1);
    this.subPriceInfo2Text = (TextView)findViewById(R.id.subPriceInfo2);
    TextView subPriceInfo3Text = (TextView)findViewById(R.id.subPriceInfo3);
    this.subPriceInfo4Text = (TextView)findViewById(R.id.subPriceInfo4);
    this.subPriceInfo5Text = (TextView)findViewById(R.id.subPriceInfo5);
    this.subPriceInfo6Text = (TextView)findViewById(R.id.subPriceInfo6);
    this.subPriceInfo7Text = (TextView)findViewById(R.id.subPriceInfo7);
    this.subPriceInfo8Text = (TextView)findViewById(R.id.subPriceInfo8);
    this.subPriceInfo9Text = (TextView)findViewById(R.id.subPriceInfo9);
    this.subPriceInfo10Text = (TextView)findViewById(R.id.subPriceInfo10);
    this.subPriceInfo11Text = (TextView)findViewById(R.id.subPriceInfo11);
    this.subPriceInfo12Text = (TextView)findViewById(R.id.subPriceInfo12);
    this.subPriceInfo13Text = (TextView)findViewById(R.id.subPriceInfo13);
    this.subPriceInfo14Text = (TextView)findViewById(R.id.subPriceInfo14);
    this.subPriceInfo15Text = (TextView)findViewById(R.id.subPriceInfo15);
    this.subPriceInfo16Text = (TextView)findViewById(R.id.subPriceInfo16);
    this.subPriceInfo19Text = (TextView)findViewById(R.id.subPriceInfo19);
    this.subPriceInfo20Text = (TextView)findViewById(R.id.subPriceInfo20);
    this.subPriceInfo21Text = (TextView)findViewById(R.id.subPriceInfo21);

    this.readMoreText = (TextView)findViewById(R.id.readMore);

    this.linearLayout6 = (LinearLayout)findViewById(R.id.ll_linearLayout6);
    this.linearLayout10 = (LinearLayout)findViewById(R.id.ll_linearLayout10);
    this.linearLayout13 = (LinearLayout)findViewById(R.id.ll_linearLayout13);
    this.linearLayout16 = (LinearLayout)findViewById(R.id.ll_linearLayout16);
    this.linearLayout22 = (LinearLayout)findViewById(R.id.ll_linearLayout22);
    this.linearLayout23 = (LinearLayout)findViewById(R.id.ll_linearLayout23);
    this.linearLayout24 = (LinearLayout)findViewById(R.id.ll_linearLayout24);
    this.linearLayout25 = (LinearLayout)findViewById(R.id.ll_linearLayout25);
    this.functionsOfODLayout = (LinearLayout)findViewById(R.id.ll_functionsOfOD);
    this.premiumInfoLayout = (LinearLayout)findViewById(R.id.ll_premiumInfo);
    this.pricingScrollView = (ScrollView) findViewById(R.id.scrollViewPricing);
    this.priceText15 = (TextView)findViewById(R.id.subPriceInfo15);
    this.bullet15Text = (TextView)findViewById(R.id.subBullet15);
    this.priceText2=(TextView)findViewById(R.id.subPriceInfo2);
    this.bullet2Text=(TextView)findViewById(R.id.subBullet2);
    this.priceText1=(TextView)findViewById(R.id.subPriceInfo1);
    this.bullet1Text=(TextView)findViewById(R.id.subBullet1);

    // These canScrollVertically checks only write log lines and do not change the layout.
    if (this.pricingScrollView.canScrollVertically(1) || this.pricingScrollView.canScrollVertically(-1)) {
      Log.d("scrollview", " : 759 possible");
    }
    // Runs before the flavor branch, so in a debug build these four layouts are hidden on both
    // paths.
    if (Toggle.debugBuild)
    {
      this.linearLayout6.setVisibility(View.GONE);
      this.linearLayout10.setVisibility(View.GONE);
      this.linearLayout13.setVisibility(View.GONE);
      this.linearLayout16.setVisibility(View.GONE);
    }
    UnnamedHelpers.logAppended(new StringBuilder("toggle"), Toggle.filterBypassed, "flavor");
    // Only entries 1, 2 and 15 of the feature list stay visible. The buy button, price headings,
    // free trial controls and extra layouts are all hidden, so on this path nothing is bought on
    // this screen.
    if(Toggle.filterBypassed)
    {
      Log.d("flavor","with firebaase");
      subBullet1Text.setVisibility(View.VISIBLE);
      subBullet2Text.setVisibility(View.VISIBLE);
      subBullet15Text.setVisibility(View.VISIBLE);
      subBullet4Text.setVisibility(View.GONE);
      subBullet5Text.setVisibility(View.GONE);
      subBullet6Text.setVisibility(View.GONE);
      subBullet7Text.setVisibility(View.GONE);
      subBullet8Text.setVisibility(View.GONE);
      subBullet9Text.setVisibility(View.GONE);
      subBullet10Text.setVisibility(View.GONE);
      subBullet11Text.setVisibility(View.GONE);
      subBullet12Text.setVisibility(View.GONE);
      subBullet13Text.setVisibility(View.GONE);
      subBullet14Text.setVisibility(View.GONE);
      subBullet16Text.setVisibility(View.GONE);
      subBullet18Text.setVisibility(View.GONE);
      subBullet19Text.setVisibility(View.GONE);
      subBullet20Text.setVisibility(View.GONE);
      subBullet21Text.setVisibility(View.GONE);

      subPriceInfo1Text.setVisibility(View.VISIBLE);
      subPriceInfo2Text.setVisibility(View.VISIBLE);
      subPriceInfo15Text.setVisibility(View.VISIBLE);
      subPriceInfo4Text.setVisibility(View.GONE);
      subPriceInfo5Text.setVisibility(View.GONE);
      subPriceInfo6Text.setVisibility(View.GONE);
      subPriceInfo7Text.setVisibility(View.GONE);
      subPriceInfo8Text.setVisibility(View.GONE);
      subPriceInfo9Text.setVisibility(View.GONE);
      subPriceInfo10Text.setVisibility(View.GONE);
      subPriceInfo11Text.setVisibility(View.GONE);
      subPriceInfo12Text.setVisibility(View.GONE);
      subPriceInfo13Text.setVisibility(View.GONE);
      subPriceInfo14Text.setVisibility(View.GONE);
      subPriceInfo16Text.setVisibility(View.GONE);
      subPriceInfo19Text.setVisibility(View.GONE);
      subPriceInfo20Text.setVisibility(View.GONE);
      subPriceInfo21Text.setVisibility(View.GONE);

      // The visible texts are shifted. View 1 shows subPriceInfo1, view 15 shows subPriceInfo2 and
      // view 2 shows subPriceInfo3, which matches the visible order 1, 15, 2 in the layout.
      subPriceInfo1Text.setText(getString(R.string.subPriceInfo1));
      subPriceInfo15Text.setText(getString(R.string.subPriceInfo2));
      subPriceInfo2Text.setText(getString(R.string.subPriceInfo3));

      priceInfo2Text.setVisibility(View.GONE);
      premiumBuyButtonText.setVisibility(View.GONE);
      priceInfo1Text.setVisibility(View.GONE);

      priceInfoHeadingText.setVisibility(View.GONE);
      readMoreText.setVisibility(View.GONE);
      package1Button.setVisibility(View.GONE);
      this.freeTrialButton.setVisibility(View.GONE);
      freeTrialActivationButton.setVisibility(View.GONE);
      freeTrialActivationCodeInput.setVisibility(View.GONE);
      linearLayout22.setVisibility(View.GONE);
      linearLayout23.setVisibility(View.GONE);
      linearLayout24.setVisibility(View.GONE);
      linearLayout25.setVisibility(View.GONE);
      functionsOfODLayout.setVisibility(View.GONE);

      if("false".equalsIgnoreCase(this.prefs.getString("FreeTrialButtonPressedFirebase","false"))){

        this.freeTrialFirebaseButton.setVisibility(View.GONE);
      }
      else{
        this.freeTrialFirebaseButton.setVisibility(View.GONE);
      }

      if ( ("false".equalsIgnoreCase(this.prefs.getString("LicenseActivationButtonPressedFirebase","false")))){
          this.licenseActivationFirebaseButton.setVisibility(View.GONE);
      }
      else{
        this.licenseActivationFirebaseButton.setVisibility(View.GONE);
      }

      new LicenseChecker();
      boolean networkConnection = LicenseChecker.isOnline(this.self);
      // Online, the remote connection data for this device is loaded, and PremiumStatusHandler
      // receives a userPrefs editor to record the outcome. Offline, the decision is made from the
      // stored flags below.
      if (networkConnection) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        String dId = AppContext.getInstance().getDeviceIdentifier();
        fireBase fbHelper = new fireBase();
        PriceInfo context = this.self;
        PremiumStatusHandler iface = new PremiumStatusHandler(this, editor);
        fbHelper.loadConnectionData(dId,true,false, false, false, context, iface);
      }
      else{
        SharedPreferences prefs2 = getSharedPreferences("MyPreferenceFile",Activity.MODE_PRIVATE);
        boolean licenseactivated = prefs2.getString("LicenseActivatedFirebase","false").equalsIgnoreCase("true");
        if(licenseactivated){
          SharedPreferences prefs1 = getSharedPreferences("MyPreferenceFile",Activity.MODE_PRIVATE);
          SharedPreferences.Editor edit2 = prefs1.edit();

          // Expiry is checked by calendar day. A missing key falls back to a fixed default date in
          // the code.
          String expiryDateStr = prefs1.getString("expiryDateFirebase", "01-May-2019");
          if (!"".equals(expiryDateStr)) {
            Date expiryDateTime = null, currTime = null;
            try {
              SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
              expiryDateTime = sdf.parse(expiryDateStr);
              Log.d("licenseExpiry", "Monthly Premium Purchase Time and Date actual : " + expiryDateTime);
              // Today is formatted and parsed back, so the time of day is dropped. On the expiry
              // day itself currTime equals expiryDateTime and after() is false, so the license
              // counts as valid through that day and expires the next day.
              currTime = sdf.parse(sdf.format(new Date()));
              Log.d("licenseExpiry", "currTime : " + currTime.getTime());
              Log.d("licenseExpiry", "FreeTrialExpiryDateTime.getTime() : " + expiryDateTime.getTime());
            } catch (Exception e) {
              ErrorLog.log(e, "exception : ", "licenseExpiry");
            }

            // After expiry, every feature flag is reset and "premiumStatus" records the expiry.
            // Before expiry, every flag is set and "premiumStatus" holds the expiry date string.
            if (currTime.after(expiryDateTime)) {
              Log.d("licenseExpiry", "FreeTrialExpiry more than 1 month : " + expiryDateTime);
              resetPremiumPrefs();
              edit2.putString("premiumStatus", "License expired");
              edit2.apply();

              Toast.makeText(getApplicationContext(), "license expired", Toast.LENGTH_LONG).show();
            } else {
              markAllFeaturesPurchased();
              edit2.putString("premiumStatus", expiryDateStr);
              edit2.apply();
              Log.d("licenseExpiry", "FreeTrialExpiry less than 1 month : " + expiryDateTime);
            }
          }
        }
        else if(prefs2.getString("LicenseActivatedFirebase","false").equalsIgnoreCase("false") && prefs2.getString("FreeTrialActivatedFirebase","false").equalsIgnoreCase("true")){
          SharedPreferences prefs3 = getSharedPreferences("MyPreferenceFile",Activity.MODE_PRIVATE);
          SharedPreferences.Editor edit2 = prefs3.edit();

          String expiryDateStr = prefs3.getString("expiryDateFirebase", "01-May-2019");
          if (!"".equals(expiryDateStr)) {
            Date expiryDateTime = null, currTime = null;
            try {
              SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
              expiryDateTime = sdf.parse(expiryDateStr);
              Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + expiryDateTime);
              currTime = sdf.parse(sdf.format(new Date()));
              Log.d("FreeTrialExpiry", "currTime : " + currTime.getTime());
              Log.d("FreeTrialExpiry", "FreeTrialExpiryDateTime.getTime() : " + expiryDateTime.getTime());
            } catch (Exception e) {
              ErrorLog.log(e, "exception : ", "FreeTrialExpiry");
            }

            if (currTime.after(expiryDateTime)) {
              Log.d("FreeTrialExpiry", "FreeTrialExpiry more than 1 month : " + expiryDateTime);
              resetPremiumPrefs();
              edit2.putString("premiumStatus", "free Trial expired");
              edit2.apply();

              Toast.makeText(getApplicationContext(), "free Trial expired", Toast.LENGTH_LONG).show();
            } else {
              markAllFeaturesPurchased();
              edit2.putString("premiumStatusFreeTrialFirebase", "Yes");
              edit2.apply();
              Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + expiryDateTime);
            }
          }

        }
        else {
          // Neither a license nor a trial is recorded, so offline every premium flag is switched
          // off.
          resetPremiumPrefs();
        }
      }

      // The selector byte chooses the action inside PriceClickListener. Here it is 2 for the free
      // trial button and 0 for license activation, and readMore uses 1.
      freeTrialFirebaseButton.setOnClickListener(
              new PriceClickListener(this, (byte) 2));

      licenseActivationFirebaseButton.setOnClickListener(
              new PriceClickListener(this, (byte) 0));

    }

    else {
      // The billing path. It shows the buy button, starts BillingManager for prices and purchases,
      // and also loads the remote connection data when online.
      Log.d("flavor","without firebase");
      SharedPreferences prefs1 = getSharedPreferences("MyPreferenceFile",Activity.MODE_PRIVATE);
      SharedPreferences.Editor edit = prefs1.edit();

      // The free trial button shows only until "FreeTrialButtonPressed" becomes "true". Any stored
      // subscriptionName sets that flag, so after a subscription the trial button never returns.
      if ("false".equals(prefs1.getString("FreeTrialButtonPressed","false"))){
        freeTrialButton.setVisibility(View.VISIBLE);
      } else {
        freeTrialButton.setVisibility(View.GONE);
      }
      if(!(prefs1.getString("subscriptionName","")).equalsIgnoreCase(""))
      {
        freeTrialButton.setVisibility(View.GONE);
        edit.putString("FreeTrialButtonPressed", "true");
        edit.apply();
      }

      // Entries 8 to 11 of the feature list are hidden on this path only.
      subBullet8Text.setVisibility(View.GONE);
      subPriceInfo8Text.setVisibility(View.GONE);
      subBullet9Text.setVisibility(View.GONE);
      subBullet10Text.setVisibility(View.GONE);
      subPriceInfo9Text.setVisibility(View.GONE);
      subPriceInfo10Text.setVisibility(View.GONE);

      subBullet11Text.setVisibility(View.GONE);
      subPriceInfo11Text.setVisibility(View.GONE);

      package1Button.setVisibility(View.VISIBLE);
      this.licenseActivationFirebaseButton.setVisibility(View.GONE);
      this.freeTrialFirebaseButton.setVisibility(View.GONE);

      linearLayout25.setVisibility(View.GONE);


      this.readMoreText.setText(getString(R.string.readMore));

      // The diagonal is the square root of the summed squares of the width and height in inches.
      // For example, 1920×1200 px at 224 dpi on both axes gives √(8.57² + 5.36²) ≈ 10.1 inches.
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);
      int widthPixels = dm.widthPixels;
      int heightPixels = dm.heightPixels;
      double x = Math.pow((double) widthPixels / dm.xdpi, 2.0d);
      double screenInches = Math.sqrt(x + Math.pow((double) heightPixels / dm.ydpi, 2.0d));

      getString(R.string.SKU_PROMO_PREMIUM);
      getString(R.string.PremiumFeatureMonthly);
      this.yearlyPremiumFeatureText = getString(R.string.PremiumFeatureYearly);
      // The order of these 25 strings matters, because getUnownedSubscriptionSku walks them from
      // the first and returns the first one that is not owned.
      this.premiumFeatureMonthlyTexts = new String[]{getString(R.string.PremiumFeatureMonthly1), getString(R.string.PremiumFeatureMonthly2), getString(R.string.PremiumFeatureMonthly3), getString(R.string.PremiumFeatureMonthly4), getString(R.string.PremiumFeatureMonthly5), getString(R.string.PremiumFeatureMonthly6), getString(R.string.PremiumFeatureMonthly7), getString(R.string.PremiumFeatureMonthly8), getString(R.string.PremiumFeatureMonthly9), getString(R.string.PremiumFeatureMonthly10), getString(R.string.PremiumFeatureMonthly11), getString(R.string.PremiumFeatureMonthly12), getString(R.string.PremiumFeatureMonthly13), getString(R.string.PremiumFeatureMonthly14), getString(R.string.PremiumFeatureMonthly15), getString(R.string.PremiumFeatureMonthly16), getString(R.string.PremiumFeatureMonthly17), getString(R.string.PremiumFeatureMonthly18), getString(R.string.PremiumFeatureMonthly19), getString(R.string.PremiumFeatureMonthly20), getString(R.string.PremiumFeatureMonthly21), getString(R.string.PremiumFeatureMonthly22), getString(R.string.PremiumFeatureMonthly23), getString(R.string.PremiumFeatureMonthly24), getString(R.string.PremiumFeatureMonthly25)};
      // A debug build reads "googlePlayKeyHOS" and any other build reads "googlePlayKeyIAB", with
      // "" when absent. The chosen value is saved back as "base64EncodedPublicKey" before
      // BillingManager is created.
      String base64EncodedPublicKey = Toggle.debugBuild ? this.userPrefs.getString("googlePlayKeyHOS", "") : this.userPrefs.getString("googlePlayKeyIAB", "");
      edit.putString("base64EncodedPublicKey", base64EncodedPublicKey);
      edit.apply();
      Log.d("PremiumFeature", "Saved data: key = " + String.valueOf(base64EncodedPublicKey));
      this.iabHelper = new BillingManager(this, base64EncodedPublicKey);
      PremiumStatusHandler premiumStatusHandler = new PremiumStatusHandler(this, edit);
      // The connection result goes to PremiumStatusHandler. That handler shares the edit editor
      // with the click listeners below, so they all write to the same pending editor.
      this.iabHelper.startConnection(premiumStatusHandler);



      SharedPreferences prefs1x = getSharedPreferences("MyPreferenceFile",Activity.MODE_PRIVATE);
      new LicenseChecker();
      boolean isOnline = LicenseChecker.isOnline(self);

      // Billing has already been started whatever the network state. Being offline only skips the
      // remote load and shows a toast.
      if (isOnline) {
        SharedPreferences.Editor editor2 = prefs1x.edit();
        String deviceId = AppContext.getInstance().getDeviceIdentifier();
        fireBase fireBase = new fireBase();
        fireBase.loadConnectionData(deviceId,true,false, false,false, this.self, new MailEventNode(this, editor2, prefs1x, (byte) 29));

      }
      else
      {
        Toast.makeText(getApplicationContext(),"Internet connection lost",Toast.LENGTH_LONG).show();
      }


      // package1 (selector 12) and both free trial buttons (selectors 0 and 1) receive prefs1.
      // package1 also receives the shared editor.
      package1Button.setOnClickListener(
          new ActionClickListener(this, prefs1, edit, (byte) 12));

      this.freeTrialButton.setOnClickListener(new FreeTrialClickListener2(this, prefs1, (byte) 0));

      this.readMoreText.setOnClickListener(
              new PriceClickListener(this, (byte) 1));

      this.freeTrialActivationButton.setOnClickListener(new FreeTrialClickListener2(this, prefs1, (byte) 1));
    }
    if (this.pricingScrollView.canScrollVertically(1) || this.pricingScrollView.canScrollVertically(-1)) {
      Log.d("scrollview", " : 778 possible");
    } else {
      Log.d("scrollview", " : 780 not possible");
    }

  }


  @Override
  public final void onDestroy() {
    super.onDestroy();

    Log.d("PremiumFeature", "Destroying helper.");
    if (this.iabHelper != null) {
      this.iabHelper.disposeQuietly();
      this.iabHelper = null;
    }
  }

  /**
   * Shows a modal message that cannot be dismissed without OK. The message view and button are
   * styled only after show(), with a 20 size, 20/20/10/0 margins, 20 horizontal padding, a rounded
   * white background and "#2e7971" text.
   */
  public final void showMessageDialog(String _message) {
    AlertDialogBuilder builder = new AlertDialogBuilder(this);
    AlertParams alertParams = (AlertParams) builder.params;
    alertParams.cancelable = false;
    alertParams.message = _message;
    builder.setPositiveButton(okLabel, new AdminSettingsDialogAction((byte) 29));

    AlertDialog dialog = builder.create();
    dialog.show();

    TextView messageTextView = (TextView)UnnamedHelpers.findViewSafe(dialog, android.R.id.message);
    LinearLayout.LayoutParams layoutParams = UnnamedHelpers.makeLayoutParams(messageTextView, 20.0F, -2, -2);
    layoutParams.setMargins(20, 20, 10, 0);
    Button button = UnnamedHelpers.createButton(dialog, -1, 20.0F, layoutParams);
    button.setPadding(20, 0, 20, 0);
    UnnamedHelpers.styleButton(R.drawable.rounded_corner_white_backgrnd, button, "#2e7971");
  }

  /**
   * Writes the error to the log at error level and also shows it to the user, prefixed with
   * "Error: ", in the same modal dialog.
   */
  public final void logError(String paramString) {
    Log.e("PremiumFeature", "**** TrivialDrive Error: " + paramString);
    this.showMessageDialog("Error: " + paramString);
  }


  /**
   * Walks the SKUs in array order and returns the first one that no purchase lists among its
   * products, comparing without regard to case. For example, with SKUs [A, B, C] and purchases
   * owning A and C it returns B. A null list returns the first SKU. A null or empty array, or
   * every SKU owned, returns "".
   */
  public final String getUnownedSubscriptionSku(List paramList) {
    String[] arrayOfString = this.premiumFeatureMonthlyTexts;
    if (arrayOfString != null) {
      if (arrayOfString.length != 0) {
        for (int i = 0; i < this.premiumFeatureMonthlyTexts.length; i++) {
          String str2 = this.premiumFeatureMonthlyTexts[i]; // SKU
          boolean status = false;
          if (paramList != null) {
            for (int j = 0; j < paramList.size(); j++) {
              // Null entries in the purchase list are skipped and never count as owning a SKU.
              Purchase purchase = (Purchase) paramList.get(j);
              if (purchase != null) {
                purchase.f();
                for (int k = 0; k < purchase.f().size(); k++) {
                  if (!str2.equalsIgnoreCase((String) purchase.f().get(k))) continue;
                  status = true;
                  break;
                }
              }
              if (status) break;
            }
          }
          if (status) continue;
          return str2;
        }
      }
    }
    return "";
  }

  /**
   * Same look as showMessageDialog, but OK goes to ConfirmDialogListener, which receives
   * finishActivity and decides whether the screen closes after the message.
   */
  public final void showConfirmDialog(String message, boolean finishActivity) {
    AlertDialogBuilder builder = new AlertDialogBuilder(self);
    AlertParams alertParams = (AlertParams) builder.params;
    alertParams.cancelable = false;
    alertParams.message = message;
    builder.setPositiveButton(this.okLabel,
      new ConfirmDialogListener(this, finishActivity, (byte)1));
    AlertDialog dialog = builder.create();
    dialog.show();
    TextView messageView = ((TextView)UnnamedHelpers.findViewSafe(dialog, android.R.id.message));
    LinearLayout.LayoutParams params = UnnamedHelpers.makeLayoutParams(messageView, 20.0F, -2, -2);
    params.setMargins(20, 20, 10, 0);
    Button okButton = UnnamedHelpers.createButton(dialog, -1, 20.0F, params);
    okButton.setPadding(20, 0, 20, 0);
    UnnamedHelpers.styleButton(R.drawable.rounded_corner_white_backgrnd, okButton, "#2e7971");
  }

  /**
   * Takes the query outcome, the owned purchases and the product details. The price labels are
   * filled on both success and failure, and the "dumpFileIAB*" keys record how far the query got.
   */
  public final void onInventoryQueried(AlertDialogBuilder iabResult, List list, List inventory) {
    SharedPreferences.Editor editor = this.prefs.edit();
    Log.d("PremiumFeature", "Query inventory finished.");
    editor.putString("dumpFileIABQueryInv1", "Query inventory finished");
    if (this.iabHelper != null) {
      editor.putString("dumpFileIABHelperStatus", "IAB helper set up successfully");
      if (iabResult.isFailure()) {
        // On failure the last saved price is shown. If none was saved, the in-memory monthlyPrice
        // is shown, which is "" on a first visit, leaving the text as the two label parts around
        // an empty price.
        String monthlyPremiumPrice = this.prefs.getString("MonthlyPremiumPrice", this.monthlyPrice);
        this.priceInfo2Text.setText(getString(R.string.PriceInfo2_1) + " " + monthlyPremiumPrice + " " + getString(R.string.PriceInfo2_2));
        this.premiumBuyButtonText.setText(getString(R.string.PriceInfo2_1) + " " + monthlyPremiumPrice + " " + getString(R.string.PriceInfo2_2));
        editor.putString("dumpFileIABQueryInv2", "Failed to query inventory: " + iabResult);
        editor.apply();
        Log.d("PremiumFeature", "Failed to query inventory: " + iabResult);
      } else {
        Log.d("PremiumFeature", "Query inventory was successful.");
        editor.putString("dumpFileIABQueryInv2", "Query inventory was successful");
        editor.apply();
        // The price comes from the first pricing phase of the first offer, or of the second offer
        // when there is more than one. With offers [X, Y], Y's first phase is used.
        try {
          ProductDetails skuDetails = (ProductDetails) inventory.get(0);
          List offerDetails = skuDetails.subscriptionOffers;
          OfferDetails offerDetails1 = (OfferDetails) offerDetails.get(0);

             monthlyPrice = ((ProductPriceDetails) offerDetails1.pricing.phases.get(0)).formattedPrice;
             if(offerDetails.size()>1){
                 OfferDetails offerDetails2 = (OfferDetails) offerDetails.get(1);
                 monthlyPrice = ((ProductPriceDetails) offerDetails2.pricing.phases.get(0)).formattedPrice;
             }

          // The label is built as PriceInfo2_1, a space, the price, a space and PriceInfo2_2. The
          // same text goes to both the info line and the buy button text.
          this.priceInfo2Text.setText(getString(R.string.PriceInfo2_1) + " " + monthlyPrice + " " + getString(R.string.PriceInfo2_2));
          this.premiumBuyButtonText.setText(getString(R.string.PriceInfo2_1) + " " + monthlyPrice + " " + getString(R.string.PriceInfo2_2));
          editor.putString("dumpFileIABQuerySubsPrice", String.valueOf(monthlyPrice));

          if (this.pricingScrollView.canScrollVertically(1) || this.pricingScrollView.canScrollVertically(-1)) {
            Log.d("scrollview", " : 3127 possible");
          } else {
            Log.d("scrollview", " : 3129 not possible");
          }

        } catch (Exception e) {
          Log.d("PremiumFeature", e.toString());
        }

        editor.putString("MonthlyPremiumPrice", monthlyPrice);
        editor.apply();
        try {
          if (!iabResult.isFailure()) {
            // skuPending is cleared only after the lookup returns, so an exception inside it
            // leaves the earlier skuPending and foundSku in place.
            String sku = getUnownedSubscriptionSku(list);
            this.foundSku = sku;
            this.skuPending = false;
            if ("".equals(sku))
              Log.d("PremiumFeature", "No subscription SKU available.");
            else {
              Log.d("PremiumFeature", "SKU Found : " + this.foundSku);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        // activeSku follows foundSku unless skuPending is still true.
        if (!this.skuPending) {
          this.activeSku = this.foundSku;
        }
        return;
      }
    }
    else
    {
      // Without a helper nothing is queried or shown, and only the helper status is recorded.
      editor.putString("dumpFileIABHelperStatus", "IAB helper is null");
      editor.apply();
    }
  }
}
