/*
 * Holds a meeting-room display's configuration as a large set of public string fields, each
 * starting at a default such as "false", "08:00" or a colour code, together with a few
 * subscription fields. Values are stored as text, so flags, counts, times and colours have to be
 * parsed by whatever reads them. applySubscriptionResponse copies purchase and subscription data
 * from a JSON response into the subscription fields. onCreate does the standard activity setup and
 * fetches the FirebaseAuth instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;

public class MeetingRoomConfigActivity extends Activity {
    /**
     * The account, room and display text fields start as empty strings rather than null, so
     * calling string methods on them before a value is assigned does not throw.
     */
    public String accountName="";
    public String accountEmail="";
    public String roomName="";
    public String roomEmail="";
    public String openHour="";
    public String closeHour="";
    public String roomCapacity="";
    public String displayName="";
    public String displayTitle="";
    public String headerText="";
    public String headerFont="";
    public String headerFontStyle="";
    public String headerColor="";
    public String headerSize="";
    public String footerText="";
    public String footerColor="";
    public String footerFont="";
    public String footerStyle="";
    public String footerSize="";
    public String bookingText="";
    public String bookingColor="";
    public String bookingFont="";
    public String bookingSize="";
    // Purchase_Expiry_Time; null when missing or not a number
    public Long expiryTime=null;
    /**
     * Premium feature, subscription state, order id and success flag are assigned together by
     * applySubscriptionResponse, along with expiryTime.
     */
    public String premiumFeature="";
    public String subscriptionState="";
    public String assignedOrderId="";
    public boolean purchaseSuccess=false;
    // Settings read from the database and applied to a new registration (tipText is the company
    // name size; darkMode, nightMode, largeText, highContrast the attendees, organizer, release and
    // logo-rearrange states; serverUser to apiSecret the Exchange calendar selection; the offsets
    // the server time zone values).
    public String tipText="", darkMode="", nightMode="", largeText="", highContrast="", serverUser="",
            serverToken="", apiKey="", apiSecret="", startOffsetMillis="", endOffsetMillis="", pinAccessOnTouch="",
            sleepMode="", extraFeaturesEnabled="";
    // "true" when the read timed out before the data arrived.
    public String readTimeout="false";
    /**
     * Defaults from here on are all text: flags are "true"/"false" strings, counts are decimal
     * strings and times are HH:mm. A reader must parse them before use; for example,
     * Integer.parseInt(timeoutMinutes) gives 2.
     */
    public String orientation="Landscape";
    public String eventNotes="";
    public String showFooter="false";
    public String eventTitle="";
    public String statusStyle="Normal";
    public String statusFontFamily="OpenSans";
    /**
     * Colours are written as "#" followed by hex digits; most have eight digits in #AARRGGBB form,
     * where the first pair is the alpha.
     */
    public String statusColor="#FFFFFFFF";
    public String statusText="";
    public String statusWeight="Bold";
    public String titleFontFamily="OpenSans";
    public String titleColorHex="#FFFFFFFF";
    public String availableText="";
    public String availableStyle="Normal";
    public String availableFontFamily="OpenSans";
    public String availableColor="#FFFFFFFF";
    public String busyText="";
    public String busyWeight="Bold";
    public String busyFontFamily="OpenSans";
    public String busyColor="#FFFFFFFF";
    public String freeText="";
    public String freeStyle="Normal";
    public String freeFontFamily="OpenSans";
    public String freeColor="#FFFFFFFF";
    public String dateLabelFormat="Month day";
    public String languageName="English";
    /**
     * A leading 00, as here and in dimmedColor, is a zero alpha in #AARRGGBB form;
     * cardBackgroundColor and alertColor have only six digits (#RRGGBB) and no alpha pair.
     */
    public String lightBackgroundColor="#0017375E";
    public String cardBackgroundColor="#DFE2DB";
    public String shadowColor="#842E3535";
    public String alertColor="#9F1D21";
    public String dimmedColor="#00A6A6A6";
    public String dimmedTextColor="#00A6A6A6";
    public String whiteColor="#FFFFFFFF";
    public String primaryColor="#FF17375E";
    public String defaultFontColor="#FFFFFFFF";
    public String customThemeEnabled="false";
    public String doorMode="disable";
    public String appTitle="MEETING ROOM SCHEDULE";
    public String roomCascade="";
    public String announcementText="";
    public String announcementDetail="";
    public String timeoutMinutes="2";
    public String showClock="false";
    public String clockFont="OpenSans";
    public String clockStyle="false";
    public String clockColor="False";
    public String clockSize="15";
    public String clockFormat="False";
    public String sessionTimeout="False";
    public String maxAttendees="2";
    /**
     * Flag defaults mix "True", "False", "true" and "false", so a reader has to compare with
     * equalsIgnoreCase for "True" and "true" to count as the same value.
     */
    public String allowBooking="True";
    public String allowCheckin="True";
    public String checkinWindow="14";
    public String autoReleaseMinutes="5";
    public String checkinPrompt="Checkin required for";
    /**
     * The text contains HTML <br> tags, so its line breaks only appear where it is rendered as
     * HTML.
     */
    public String checkinInstructions="Go to the door display and press the checkin button on the Meeting Room Schedule app.<br><br>Auto release at";
    public String autoReleaseEnabled="true";
    public String extendEnabled="false";
    public String notifyEnabled="false";
    public String cancelEnabled="false";
    public String buttonMode="Interactive buttons";
    public String defaultAudience="Employees";
    public String showStatusBar="true";
    public String showClockPanel="true";
    public String noticeText="";
    public String noticeDuration="15";
    public String noticeVisible="false";
    public String soundEnabled="false";
    public String vibrateEnabled="true";
    public String hideBeforeStart="false";
    public String showAllDay="false";
    public String hideAfterEnd="true";
    public String showTentative="false";
    public String kioskMode="true";
    public String lockScreen="false";
    public String autoStart="false";
    public String autoUpdate="false";
    public String debugMode="false";
    public String logoUrl="";
    public String showLogo="true";
    public String showRoomName="true";
    public String showOrganizer="true";
    public String showDuration="true";
    public String backgroundImage="";
    public String showWeather="false";
    public String showNews="false";
    public String workdayStart="08:00";
    public String workdayEnd="17:00";
    public String weekendMode="false";
    public String holidayMode="false";
    public String lunchMode="false";
    public String wifiOnly="false";
    /**
     * Times are 24-hour HH:mm strings; for example, the break runs from 08:00 to 11:45 by default.
     */
    public String breakStart="08:00";
    public String breakEnd="11:45";
    public String sleepStart="12:00";
    public String sleepEnd="17:00";
    public String lunchStart="08:00";
    public String lunchEnd="17:00";
    public String slotMinutes="15";
    public String columnCount="1";
    public String rowCount="1";
    public String defaultRoomName="Room Name";
    public String maxNameLength="20";
    public String walkInLabel="Walk-in bookings";
    public String showWalkIn="false";
    public String showPastSlots="false";
    public String bookedLabel="Booked";
    public String bookedNote="";
    public String freeNote="";
    public String busyNote="";
    public String footerNote="";
    public String headerNote="";
    public String showHeader="true";
    public String headerImage="";
    public String footerImage="";
    public String logoImage="";
    public String showOrganizerName="false";
    public String appEmail="";
    public String organizerNote="";
    public String organizerEmail="";
    public String contactName="";
    public String contactPhone="";
    public String useSecureMode="false";
    public String useTls="false";
    public String contactEmail="";
    public String supportEmail="";
    public String helpText="";
    public String serverUrl="";
    public String retryUrl="";
    public String tenantId="";
    public String syncEnabled="false";
    public String pushEnabled="false";
    public String timezoneLabel="";
    public String localeCode="";
    public String gmtOffset="";
    public String exportOffset="";
    public String utcOffset="+00:00";
    public String exportFormat="";
    public String exportPath="";
    public String importEnabled="false";
    public String importPath="";
    public String importFormat="";
    public String mapUrl="";
    public String mapLabel="";
    /**
     * Offsets are written as a sign followed by hours and minutes, so "+00:00" is a zero offset.
     */
    public String startOffset="+00:00";
    public String endOffset="+00:00";
    public String rescheduleOffset="+00:00";
    public String cancelOffset="+00:00";
    public String queueName="";
    public String refreshEnabled="true";
    public String showPrivate="false";
    public String showOrganizerInitials="false";
    public String showAttendees="false";
    public String showDescription="false";
    public String showLocation="false";
    public String customLabel="";
    public String customText="";
    public String customNote="";
    public String customFooter="";
    public String customHeader="";
    public String defaultMessage="Default text";
    public String welcomeEnabled="false";
    public String welcomeText="";
    public String dismissEnabled="false";
    public String textAlign="left";
    public String textAlignEnd="right";
    public String rtlEnabled="false";
    public String boldEnabled="false";
    public String italicEnabled="false";
    public String underlineEnabled="false";
    public String idleTimeoutMillis="300000";
    /**
     * Built from the long 10, so this field and pingIntervalSeconds both hold the text "10".
     */
    public String idleTimeoutSeconds=String.valueOf(10L);
    public String sleepEnabled="false";
    public String pingIntervalMillis="20000";
    public String pingIntervalSeconds=String.valueOf(10L);
    public String retryEnabled="true";
    public String roomsCount="";
    public String wakeEnabled="true";
    public String openTime="07:30";
    public String closeTime="18:30";
    public String timeSlotLabel="";
    public String titleAlign="Center";
    public String subtitleAlign="Center";
    public String statusAlignLabel="";
    public String infoLabel="";
    public String warningLabel="";
    public String defaultOn="True";
    public String defaultAlign="Left";
    public String spareText1="";
    public String spareText2="";
    public String spareText3="";
    public String spareText4="";
    public String spareText5="";
    public String spareText6="";
    public String spareText7="";
    public String spareText8="";
    public String spareText9="";
    public String spareText10="";
    public String spareText11="";
    public String spareText12="";
    public String spareText13="";
    public String spareText14="";
    public String spareText15="";
    public String spareText16="";
    public String spareText17="";
    public String spareText18="";
    public String spareText19="";
    public String spareText20="";
    public String spareText21="";
    public String spareText22="";
    public String spareText23="";
    public String spareText24="";
    public String spareText25="";
    public String spareText26="";
    public String spareText27="";
    public String spareText28="";
    public String spareText29="";
    public String spareText30="";
    public String spareText31="";
    public String spareText32="";
    public String spareText33="";
    public String standardPrice="21000";
    public String memberPrice="15000";
    public String vipPrice="31000";
    public String discountPrice="4000";
    public String guestPrice="11000";
    public String studentPrice="1000";
    public String corporatePrice="61000";
    public String trialPrice="1000";
    public String priceCount="5";
    public String trialExpired="false";
    public String purchaseEnabled="false";
    public String purchaseRestored="false";

    /**
     * Copies five values out of a subscription response, and body must not be null. Every field is
     * assigned on each call, so a key missing from the response resets its field to the fallback;
     * a response without assignedOrderId, for example, clears an earlier id to "".
     */
    public void applySubscriptionResponse(JSONObject body) {
        // optBoolean falls back to false when "success" is missing or cannot be read as a boolean.
        this.purchaseSuccess = body.optBoolean("success", false);
        this.assignedOrderId = body.optString("assignedOrderId", "");
        // A missing Premium_Feature reads as "Close", not as an empty string.
        this.premiumFeature = body.optString("Premium_Feature", "Close");
        this.subscriptionState = body.optString("Subscription_State", "");
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // leaves expiryTime null without attempting the parse.
        if (body.isNull("Purchase_Expiry_Time")) {
            this.expiryTime = null;
        } else {
            try {
                // The value is read as text and then parsed, so both 12345 and "12345" give
                // 12345L. Text such as "abc" or a fractional number such as 1.5 fails Long.valueOf
                // and ends in the catch.
                this.expiryTime = Long.valueOf(body.optString("Purchase_Expiry_Time", ""));
            } catch (Exception unused) {
                this.expiryTime = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, because Activity requires onCreate to reach it.
        super.onCreate(savedInstanceState);
        // getInstance returns the FirebaseAuth of the default Firebase app, so that app must
        // already be initialised.
        FirebaseAuth auth = FirebaseAuth.getInstance();
    }
}
