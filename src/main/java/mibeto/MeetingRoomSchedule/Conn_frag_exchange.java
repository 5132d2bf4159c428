/*
 * Configuration screen for the calendar connection of a meeting room display. It covers four
 * providers: demo, on-premises Exchange, Microsoft 365 and Microsoft B2C. onCreate binds the views
 * and fills the fields from one preference file. When an admin email and a device id are stored,
 * it calls refreshSignIn, which either loads local settings or reads the cloud record first.
 * loadSettings copies stored values into the fields and the per-provider state fields
 * (signedInEmail, calendarId, resourceEmail, calendarAddress, accountType). saveSettings writes
 * those back to the preferences, then to the Firebase realtime database, and for Microsoft 365 or
 * B2C posts a resource subscription request. onResume starts one cloud listener per instance and
 * onDestroy stops it.
 */
package mibeto.MeetingRoomSchedule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.firebase.database.DatabaseReference;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener2;
import unnamed.AdminEmailSender;
import unnamed.AdminSettingsDialogAction;
import unnamed.AlertDialog;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.AnalyticsTracker;
import unnamed.ListenerHandle;
import unnamed.AppHelpers;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BaseRequest;
import unnamed.CheckedChangeListener;
import unnamed.ClickHandler;
import unnamed.DemoHintTouchListener;
import unnamed.DropdownTouchListener;
import unnamed.EditorClickListener;
import unnamed.ExchangeActionListener;
import unnamed.ExchangeCalendarSelectListener;
import unnamed.ExchangeCallback;
import unnamed.HelpClickListener;
import unnamed.ItemSelectedListener;
import unnamed.LogFailureListener;
import unnamed.LogSink;
import unnamed.MultiClickListener;
import unnamed.OkClickListener;
import unnamed.RequestTask;
import unnamed.ResourceItem;
import unnamed.ResourceSuccessListener;
import unnamed.ResultCallback3;
import unnamed.ServerUrlTextWatcher;
import unnamed.ThrowableError;
import unnamed.UnnamedHelpers;
import unnamed.ViewTouchListener;
import unnamed.VisibilityToggleListener;

/**
 * The fields are public, and the activity itself is passed to every listener and callback object
 * built in onCreate, onResume and saveSettings.
 */
public class Conn_frag_exchange extends BaseActivity {
    /**
     * Passed as the mode to every getSharedPreferences call. Zero is the value of
     * Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Every preference read and write in this class uses this single file, so all the keys below
     * share one namespace.
     */
    private static final String PREF_FILE = "MyPreferenceFile";
    private static final String KEY_EXCHANGE_TENANT = "ExchangeTenant";
    private static final String KEY_EXCHANGE_USER = "ExchangeUser";
    private static final String KEY_EXCHANGE_PWD = "ExchangePwd";
    private static final String KEY_EXCHANGE_URL = "ExchangeUrl";
    private static final String KEY_EXCHANGE_RESOURCE = "ExchangeResource";
    /**
     * The *_DISPLAY keys hold the text shown in the input fields. onCreate also offers each one as
     * the single autocomplete suggestion for its field. For on-premises Exchange, saveSettings
     * writes both the plain and the display variant.
     */
    private static final String KEY_EXCHANGE_TENANT_DISPLAY = "ExchangeTenantDisplay";
    private static final String KEY_EXCHANGE_USER_DISPLAY = "ExchangeUserDisplay";
    private static final String KEY_EXCHANGE_URL_DISPLAY = "ExchangeUrlDisplay";
    private static final String KEY_EXCHANGE_PWD_DISPLAY = "ExchangePwdDisplay";
    private static final String KEY_EXCHANGE_RESOURCE_DISPLAY = "ExchangeResourceDisplay";
    private static final String KEY_SELECTED_CALENDAR = "SelectedCalendarExchange";
    private static final String KEY_SELECTED_CALENDAR_ADDRESS = "SelectedCalendarAddressExchange";
    private static final String KEY_SELECTED_CALENDAR_ID = "selectedCalendarIDExchange";
    private static final String KEY_CALENDAR_ARRAY = "calendarArrayExchange";
    private static final String KEY_CALENDAR_ADDRESS_ARRAY = "calendarArrayAddressExchange";
    private static final String KEY_CALENDAR_IDS_ARRAY = "calendarIdsArrayExchange";
    /**
     * Holds "false" or another string. onCreate treats only the exact value "false" as off for the
     * delegate resource views.
     */
    private static final String KEY_EXG_RESOURCE_STATE = "excResourceState";
    /**
     * Purchase flags are stored as strings. Only the exact text "true" counts as purchased; a
     * missing key reads as "false".
     */
    private static final String KEY_DELEGATE_PURCHASED = "delegateAccessPurchased";
    /**
     * An empty value switches onCreate to its first-run styling: the demo password is shown
     * unmasked and the save and clear buttons get their initial drawables.
     */
    private static final String KEY_DEFAULT_SETTING = "defaultSetting";
    private static final String KEY_CUSTOM_CLIENT_PURCHASED = "customClientIdPurchased";
    private static final String KEY_CUSTOM_CLIENT_ID_STATE = "customClientIdState";
    private static final String KEY_CUSTOM_CLIENT_ID = "CustomClientID";
    private static final String KEY_CUSTOM_CLIENT_ID_DISPLAY = "CustomClientIdDisplay";
    private static final String KEY_CUSTOM_CLIENT_SECRET = "CustomClientSecret";
    private static final String KEY_CUSTOM_CLIENT_SECRET_DISPLAY = "CustomClientSecretDisplay";
    private static final String KEY_ON_PREM_DISTRIBUTION_GROUP = "onPremDistributionGroupEmail";
    private static final String KEY_LANGUAGE = "language";
    // Persisted account-provider state keys.
    private static final String KEY_CONNECTED_CALENDAR = "connectedCalendar";
    /**
     * Holds one of the CALENDAR_TYPE_* values below. saveSettings writes it and loadSettings reads
     * it back when switching to the connected calendar.
     */
    private static final String KEY_CONNECTED_CALENDAR_TYPE = "connectedCalendarType";
    private static final String KEY_DEMO_SELECTED = "demoSelected";
    private static final String KEY_WEB_OAUTH_SIGNED_IN_USER_EMAIL = "webOAuthSignedInUserEmail";
    private static final String KEY_WEB_OAUTH_SIGNED_IN_USER_STATE = "webOAuthSignedInUserStateKey";
    private static final String KEY_ON_PREM_SIGNED_IN_USER_EMAIL = "onPremSignedInEmail";
    private static final String KEY_M365_SIGNED_IN_EMAIL = "m365SignedInEmail";
    private static final String KEY_MB2C_SIGNED_IN_EMAIL = "mb2cSignedInEmail";
    /**
     * The COMMON_* signed-in email keys are used when the account type is Admin, and the plain
     * per-provider keys otherwise. saveSettings and loadSettings both choose between them this
     * way.
     */
    private static final String KEY_COMMON_ON_PREM_SIGNED_IN_EMAIL = "commonOnPremSignedInEmail";
    private static final String KEY_COMMON_M365_SIGNED_IN_EMAIL = "commonM365SignedInEmail";
    private static final String KEY_COMMON_MB2C_SIGNED_IN_EMAIL = "commonMb2cSignedInEmail";
    private static final String KEY_ON_PREM_DOMAIN = "onPremDomain";
    private static final String KEY_ON_PREM_USER = "onPremUser";
    private static final String KEY_ON_PREM_PWD = "onPremPwd";
    private static final String KEY_ON_PREM_URL = "onPremUrl";
    private static final String KEY_ON_PREM_ACCOUNT_TYPE = "onPremAccountType";
    private static final String KEY_M365_CUSTOM_CLIENT_ID_STATE = "m365CustomClientIdState";
    private static final String KEY_M365_CUSTOM_CLIENT_ID = "m365CustomClientId";
    private static final String KEY_M365_CUSTOM_CLIENT_SECRET = "m365CustomClientSecret";
    private static final String KEY_M365_ACCOUNT_TYPE = "m365AccountType";
    private static final String KEY_ON_PREM_RESOURCE_FILTER = "onPremResourceFilter";
    private static final String KEY_M365_RESOURCE_FILTER = "m365ResourceFilter";
    private static final String KEY_M365_ORG_ACCOUNT_STATE = "m365OrgAccountState";
    private static final String KEY_M365_RESOURCE_ID_SELECTED = "m365ResourceIdSelected";
    private static final String KEY_M365_RESOURCE_EMAIL_SELECTED = "m365ResourceEmailSelected";
    private static final String KEY_M365_RESOURCE_NAME_SELECTED = "m365ResourceNameSelected";
    private static final String KEY_M365_SIGNED_IN_USER_DOMAIN = "m365SignedInUserDomain";
    private static final String KEY_M365_SIGNED_IN_USER_PASSWORD = "m365SignedInUserPassword";
    private static final String KEY_M365_SIGNED_IN_USER_SERVER_URL = "m365SignedInUserServerUrl";
    private static final String KEY_ON_PREM_RESOURCE_ID_SELECTED = "onPremResourceIdSelected";
    private static final String KEY_ON_PREM_RESOURCE_EMAIL_SELECTED = "onPremResourceEmailSelected";
    private static final String KEY_ON_PREM_RESOURCE_NAME_SELECTED = "onPremResourceNameSelected";
    private static final String KEY_MB2C_RESOURCE_ID_SELECTED = "mb2cResourceIdSelected";
    private static final String KEY_MB2C_RESOURCE_EMAIL_SELECTED = "mb2cResourceEmailSelected";
    private static final String KEY_MB2C_RESOURCE_NAME_SELECTED = "mb2cResourceNameSelected";
    private static final String KEY_MB2C_SIGNED_IN_USER_DOMAIN = "mb2cSignedInUserDomain";
    private static final String KEY_MB2C_SIGNED_IN_USER_PASSWORD = "mb2cSignedInUserPassword";
    private static final String KEY_MB2C_SIGNED_IN_USER_SERVER_URL = "mb2cSignedInUserServerUrl";
    /**
     * The *_AVAILABLE_RESOURCES_JSON keys hold JSON arrays decoded by parseResources. As with the
     * signed-in emails, the COMMON_ variant is read for the Admin account type.
     */
    private static final String KEY_EXCHANGE_AVAILABLE_RESOURCES_JSON = "exchangeAvailableResourcesJson";
    private static final String KEY_COMMON_EXCHANGE_AVAILABLE_RESOURCES_JSON = "commonExchangeAvailableResourcesJson";
    private static final String KEY_M365_AVAILABLE_RESOURCES_JSON = "m365AvailableResourcesJson";
    private static final String KEY_COMMON_M365_AVAILABLE_RESOURCES_JSON = "commonM365AvailableResourcesJson";
    private static final String KEY_MB2C_AVAILABLE_RESOURCES_JSON = "mb2cAvailableResourcesJson";
    private static final String KEY_COMMON_MB2C_AVAILABLE_RESOURCES_JSON = "commonMb2cAvailableResourcesJson";
    /**
     * The key name is literally "Save&Exit". onCreate and loadSettings compare its value with
     * "exchange", "local", "server" and "google" to find the active connection.
     */
    private static final String KEY_APP_CONNECTION_ACTION = "Save&Exit";
    /**
     * A non-empty value here is required before onCreate refreshes from the cloud, before onResume
     * starts a listener and before saveSettings writes remotely. It alone is also enough for
     * isSignedIn to return true.
     */
    private static final String KEY_AAP_EMAIL = "aap_email";
    private static final String KEY_AAP_EMAIL_ADMIN_SETTING = "aap_email_adminSetting";
    /**
     * Read by isSignedIn as the only way to count as signed in without an aap_email value.
     */
    private static final String KEY_ALLOW_WITHOUT_VERIFICATION = "allowWithoutVerification";
    private static final String KEY_DEVICE_ID = "deviceId";
    /**
     * Resource email used by saveSettings and loadSettings for the demo provider when no resource
     * email is stored.
     */
    private static final String ROOT_DELEGATE_RESOURCE_EMAIL = "meetingroom@calendar-app-dot-example";
    /**
     * Shown as the only entry of the Microsoft 365 and B2C account spinners when no signed-in
     * email is stored.
     */
    private static final String NOT_SIGNED_IN_LABEL = "Not signed in";
    /**
     * Used as the dropdown text when the stored resource email is missing or empty.
     */
    private static final String NO_RESOURCE_SELECTED_LABEL = "No resource selected";
    // Connected calendar type values.
    private static final String CALENDAR_TYPE_DEMO = "Demo";
    /**
     * These values are stored in the preferences and used as the child key under the device node
     * in the cloud record. calendarTypeLabel and getCalendarType convert between them and the
     * spinner labels.
     */
    private static final String CALENDAR_TYPE_EXCHANGE_ONPREM = "Exchange_Onpremise";
    private static final String CALENDAR_TYPE_MICROSOFT_365 = "Microsoft_365";
    private static final String CALENDAR_TYPE_MICROSOFT_B2C = "Microsoft_B2C";

    /**
     * Created in onCreate, which uses it once to record that the screen was opened.
     */
    public AnalyticsTracker analyticsLogger;
    public Button saveButton, clearButton, exchangeButton, serverButton, localButton, googleButton, selectResourceButton;
    public ImageButton helpImage1, helpImage2, helpImage3, helpImage4, helpImage5, helpImage6, helpImage7, helpImage8, customSecretToggleButton;
    /**
     * savedServerUrl, savedUserName and savedPassword capture the field text only after onCreate
     * has filled the fields, so they hold the stored or demo values as shown at start.
     */
    public String savedServerUrl = null; // set on create
    public String savedUserName = null; // set on create
    public String savedPassword = null; // set on create
    public String selectedCalendar, language;

    /** Calendar names shown in the resource spinner. */
    public final ArrayList calendarNames = new ArrayList();
    /** Calendar addresses read alongside the names. */
    public final ArrayList resourceEmails = new ArrayList();
    /**
     * calendarArray and calendarAddressArray hold the raw stored strings, which onCreate parses by
     * stripping brackets and splitting on ", ". The button labels start in English and onCreate
     * replaces them from string resources.
     */
    public String calendarArray, calendarAddressArray, noLabel = "No", yesLabel = "Yes", okLabel = "Ok";
    public Switch resourcesSwitch, customClientIdSwitch;
    public Spinner calendarSpinner;
    public TextView infoConnView, infoExg6View, infoExg8View, infoExg9View, infoExg10View;
    public LinearLayout delegateLayout;
    public AutoCompleteTextView userNameField, passwordField, serverUrlField, tenantField, resourceField, distributionGroupField, customClientIdField, customClientSecretField;
    /**
     * saveState becomes "changeSettings" through clearAndFocus and highlightSaveButton.
     * resourceState and customClientIdState are the strings "true" or "false".
     */
    public String defaultSetting, resourceState, customClientIdState, saveState;
    /**
     * Set to this at the start of onCreate. Dialog helpers dereference it, so they need onCreate
     * to have run.
     */
    public Conn_frag_exchange host;

    /**
     * A non-null firebaseHelper tells onDestroy a listener may be running. Both fields are created
     * in onResume and cleared together in onDestroy.
     */
    public fireBase firebaseHelper;
    public ListenerHandle firebaseListener;
    /**
     * Feature flags that start enabled. adminConsentWait starts false and is read and reset in
     * onResume.
     */
    public Boolean exchangeEnabled = true;
    public Boolean delegateEnabled = true;
    public Boolean m365Enabled = true;
    public Boolean b2cEnabled = true;
    public Boolean sendAdminDetailsEnabled = true;
    public Boolean stayInAppEnabled = true;
    public Boolean adminConsentWait = false;
    public Boolean signInEnabled = true;
    /**
     * True only while the try block in loadSettings fills the spinners and fields. It is reset in
     * finally, even when that filling throws.
     */
    public boolean loadingSettings = false;
    /**
     * Defaults until loadSettings runs with switchToConnectedCalendar true. accountType also
     * decides which signed-in email and resource keys loadSettings reads.
     */
    public String connectedCalendarType = "Microsoft_365";
    public String accountType = "Admin";
    /**
     * Per-provider selection state. loadSettings fills these fields, and saveSettings starts from
     * them before applying its fallbacks.
     */
    public String calendarId = "";
    public String resourceEmail = "";
    public String calendarAddress = "";
    public String signedInEmail = "";

    /**
     * Queues a RequestTask on the application-wide request queue and returns at once. Results
     * reach the caller only through the listener and errorListener objects.
     */
    public static void sendRequest(String url, JSONObject body, LogSink listener, ResultCallback3 errorListener) {
        AppContext.getInstance().getRequestQueue().add(new RequestTask(url, listener, errorListener, body, (byte) 6));
    }

    /**
     * Prefers the error message. A null or empty message falls back to toString, and a null error
     * gives "Unknown error". Example: an error with message "" returns error.toString().
     */
    public static String describeError(ThrowableError error) {
        if (error == null) {
            return "Unknown error";
        }
        String message = error.getMessage();
        return message == null || message.isEmpty() ? error.toString() : message;
    }

    /** Select the spinner entry matching the wanted text; any "admin" entry matches an "admin" value. */
    public static void selectSpinnerItem(Spinner spinner, String wanted) {
        // Does nothing for a missing spinner, adapter or wanted value. Otherwise it selects the
        // first entry that matches after trimming and lowercasing with Locale.US, which keeps the
        // lowercasing the same on every device locale. Example: wanted "Admin" selects
        // "Admin/Service" through the admin-prefix rule. If nothing matches, the selection stays
        // as it was.
        if (spinner == null || spinner.getAdapter() == null || wanted == null) {
            return;
        }
        String normalized = wanted.trim().toLowerCase(Locale.US);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object value = spinner.getAdapter().getItem(i);
            String current = (value == null ? "" : value.toString()).trim().toLowerCase(Locale.US);
            if (current.equals(normalized) || (normalized.startsWith("admin") && current.startsWith("admin"))) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /** Show a message followed by setup, admin approval and support links. */
    public final void showSetupHelpDialog(String message) {
        // Dereferences host, so this dialog can only be shown after onCreate has set it.
        host.getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = (AlertParams) builder.params;
        // Not cancelable, so the dialog closes only through the OK button.
        params.cancelable = false;
        // The message is HTML: the caller's text, then three lines that each end in an anchor.
        // Html.fromHtml turns the anchors into link spans.
        params.message = Html
                .fromHtml(message + "<br>" + "You're not sure how to set up your calendar? "
                        + "<a href =\"http://calendar-app.example/ms-exchange-config?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=exchange_connection&utm_content=exchange_connection_from_email\">Microsoft Exchange</a>" + "<br>"
                        + "The user is not allowed to give consent to the app, and admin approval is required? " + "<a href =\"https://calendar-app.example/admin-approval-is-required-to-give-consent-to-the-app/?utm_source=Meeting%20Room%20Schedule%20App&utm_medium=app&utm_campaign=exchange_connection&utm_content=exchange_connection_from_email\">Admin approval request</a>" + "<br>"
                        + "Ask for support " + "<a href =\"mailto:support@calendar-app.example?subject=In-app-support-request\">support@calendar-app.example</a>" + "<br>");
        builder.setPositiveButton(okLabel, new AdminSettingsDialogAction((byte) 11));
        AlertDialog dialog = builder.create();
        // The message view and the positive button are looked up only after show(), because an
        // AlertDialog installs its content views when it is first shown.
        dialog.show();
        TextView messageView = (TextView) AppHelpers.findViewSafe(dialog, android.R.id.message);
        messageView.setTextSize(20.0f);
        // LinkMovementMethod is what makes the anchor spans respond to taps; without it the links
        // render but cannot be opened.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The positive button is placed with margins 20, 20, 10, 0 and 20 horizontal padding, then
        // given the gray rounded background and white text, matching the other dialogs in this
        // class.
        layoutParams.setMargins(20, 20, 10, 0);
        Button button = AppHelpers.createButton(dialog, DialogInterface.BUTTON_POSITIVE,
                20.0f, layoutParams);
        button.setPadding(20, 0, 20, 0);
        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
    }

    /** Show a message with an optional "Read more" link. */
    public final void showInfoDialog(String text, boolean includeHelpLink) {
        // Same precondition and layout as showSetupHelpDialog. With includeHelpLink false the
        // suffix is empty, so only the caller's text is shown.
        host.getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        String link = includeHelpLink ? "<br>" + "<a href =\"https://calendar-app.example/o365-exchange-delegate-access\">Read more</a>" + "<br>" : "";
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = (AlertParams) builder.params;
        params.cancelable = false;
        params.message = Html.fromHtml(text + link);
        builder.setPositiveButton(okLabel, new AdminSettingsDialogAction((byte) 12));
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView messageView = (TextView) AppHelpers.findViewSafe(dialog, android.R.id.message);
        messageView.setTextSize(20.0f);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 20, 10, 0);
        Button button = AppHelpers.createButton(dialog, DialogInterface.BUTTON_POSITIVE,
                20.0f, layoutParams);
        button.setPadding(20, 0, 20, 0);
        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
    }

    /** Show only the section that makes sense for the selected provider. */
    public final void updateSectionVisibility(String connectedCalendarLabel) {
        // Chooses visibility by comparing the label with the localized provider string resources.
        // Demo hides every section. On-premises shows credentials, account type, resource type and
        // action buttons. Microsoft 365 shows account type, resource type, its options and action
        // buttons. B2C shows only its options and action buttons. An unmatched label leaves every
        // section as it was.
        RelativeLayout accountTypeLayout = (RelativeLayout) findViewById(R.id.rl_accountType);
        RelativeLayout resourceTypeLayout = (RelativeLayout) findViewById(R.id.rl_resourceType);
        RelativeLayout exchangeCredentialsLayout = (RelativeLayout) findViewById(R.id.rl_exgOptions);
        RelativeLayout m365OptionsLayout = (RelativeLayout) findViewById(R.id.rl_m365Options);
        RelativeLayout mb2cOptionsLayout = (RelativeLayout) findViewById(R.id.rl_mB2cOptions);
        LinearLayout actionButtonsLayout = (LinearLayout) findViewById(R.id.ll_exchangeActionButtons);
        if (connectedCalendarLabel.equals(getString(R.string.demoCalendarType))) {
            exchangeCredentialsLayout.setVisibility(View.GONE);
            accountTypeLayout.setVisibility(View.GONE);
            resourceTypeLayout.setVisibility(View.GONE);
            m365OptionsLayout.setVisibility(View.GONE);
            mb2cOptionsLayout.setVisibility(View.GONE);
            actionButtonsLayout.setVisibility(View.GONE);
            return;
        }
        if (connectedCalendarLabel.equals(getString(R.string.microsoftExchangeOnPrem))) {
            exchangeCredentialsLayout.setVisibility(View.VISIBLE);
            accountTypeLayout.setVisibility(View.VISIBLE);
            resourceTypeLayout.setVisibility(View.VISIBLE);
            m365OptionsLayout.setVisibility(View.GONE);
            mb2cOptionsLayout.setVisibility(View.GONE);
            actionButtonsLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (connectedCalendarLabel.equals(getString(R.string.microsoft365))) {
            exchangeCredentialsLayout.setVisibility(View.GONE);
            accountTypeLayout.setVisibility(View.VISIBLE);
            resourceTypeLayout.setVisibility(View.VISIBLE);
            m365OptionsLayout.setVisibility(View.VISIBLE);
            mb2cOptionsLayout.setVisibility(View.GONE);
            actionButtonsLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (connectedCalendarLabel.equals(getString(R.string.microsoftB2C))) {
            exchangeCredentialsLayout.setVisibility(View.GONE);
            accountTypeLayout.setVisibility(View.GONE);
            resourceTypeLayout.setVisibility(View.GONE);
            m365OptionsLayout.setVisibility(View.GONE);
            mb2cOptionsLayout.setVisibility(View.VISIBLE);
            actionButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Enable/disable the custom client-id inputs and update helper button visibility. */
    public final void setCustomClientIdVisible(boolean visible) {
        // Updates only the in-memory state string and the four views. Nothing is written to the
        // preferences here; saveSettings persists the switch state later.
        customClientIdState = visible ? "true" : "false";
        helpImage8.setVisibility(visible ? View.VISIBLE : View.GONE);
        customClientIdField.setVisibility(visible ? View.VISIBLE : View.GONE);
        customSecretToggleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        customClientSecretField.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Attach a simple dropdown picker backed by a resource list. */
    public final void bindResourceDropdown(SharedPreferences prefs,
                                      AutoCompleteTextView textView,
                                      ArrayList items,
                                      String selectedId,
                                      String fallbackText,
                                      String selectedIdKey,
                                      String selectedEmailKey,
                                      String selectedNameKey,
                                      boolean updateCalendarSelectionState) {
        // Looks for the first item whose id equals selectedId. Items from parseResources always
        // have a non-null id, because missing ids default to "".
        ResourceItem selectedItem = null;
        for (int i = 0; i < items.size(); i++) {
            ResourceItem item = (ResourceItem) items.get(i);
            if (item.id.equals(selectedId)) {
                selectedItem = item;
                break;
            }
        }
        if (selectedItem != null) {
            // The false argument stops AutoCompleteTextView from filtering, so setting the text
            // does not pop up the suggestion list.
            textView.setText(selectedItem.displayText(), false);
        } else if (!fallbackText.isEmpty()) {
            textView.setText(fallbackText, false);
        }
        // ArrayAdapter renders each ResourceItem with its toString, so this is the text of the
        // dropdown rows.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, items);
        textView.setAdapter(adapter);
        textView.setOnClickListener(new ClickHandler(textView, (byte) 1));
        textView.setOnTouchListener(new ViewTouchListener(textView, (byte) 0));
        // The selection listener receives the preference file and the three keys for the chosen
        // item's id, email and name. loadSettings passes true for updateCalendarSelectionState for
        // on-premises and B2C, and false for Microsoft 365.
        textView.setOnItemClickListener(new ExchangeCalendarSelectListener(this, prefs, selectedIdKey, selectedEmailKey, selectedNameKey,
                updateCalendarSelectionState));
    }

    /** Parse resource list json and return list of ResourceItem. */
    public static ArrayList parseResources(String json) {
        // Never returns null: empty, blank or null input gives an empty list.
        ArrayList items = new ArrayList();
        if (json == null || json.trim().isEmpty()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not JSON objects are skipped, and so are objects where id,
                // email and name are all empty. Missing fields default to "". Example:
                // [{"id":"1"},{},"x"] gives one item with id "1" and empty email and name.
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                String id = item.optString("id", "");
                String email = item.optString("email", "");
                String name = item.optString("name", "");
                if (id.isEmpty() && email.isEmpty() && name.isEmpty()) continue;
                items.add(new ResourceItem(id, email, name));
            }
        } catch (JSONException e) {
            Log.w("mrsCloudAuth", "parseMrsAvailableResources JSON error: " + e.getMessage());
        }
        return items;
    }

    /** Clear the field, focus it and show the keyboard. */
    public final void clearAndFocus(EditText editText, View view) {
        // Clears the text and moves focus before asking for the keyboard, so the keyboard opens on
        // an empty, focused field. It also marks the settings as changed.
        editText.setText("");
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the field is still cleared and focused,
        // but no keyboard is requested.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
        saveState = "changeSettings";
    }

    /** Map a stored calendar type to its provider label. */
    public final String calendarTypeLabel(String calendarType) {
        // Any unknown or null type, including "Microsoft_365" itself, maps to the Microsoft 365
        // label.
        if (CALENDAR_TYPE_DEMO.equals(calendarType)) return getString(R.string.demoCalendarType);
        if (CALENDAR_TYPE_EXCHANGE_ONPREM.equals(calendarType)) return getString(R.string.microsoftExchangeOnPrem);
        if (CALENDAR_TYPE_MICROSOFT_B2C.equals(calendarType)) return getString(R.string.microsoftB2C);
        return getString(R.string.microsoft365);
    }

    /** Treat any account type other than "Resource/User" as admin. */
    public final String getAccountType() {
        // Only "Resource/User", compared ignoring case, stays as is. A missing spinner, no
        // selection or any other entry such as "Admin/Service" returns "Admin".
        Spinner spinner = (Spinner) findViewById(R.id.s_accountType);
        String value = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "";
        return "Resource/User".equalsIgnoreCase(value) ? "Resource/User" : "Admin";
    }

    /** Map the provider selector into the stored calendar type value. */
    public final String getCalendarType() {
        // Inverse of calendarTypeLabel. An unmatched or missing selection returns Microsoft_365,
        // so the result is never empty.
        Spinner spinner = (Spinner) findViewById(R.id.s_calendarType);
        String value = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "";
        if (value.equals(getString(R.string.demoCalendarType))) return CALENDAR_TYPE_DEMO;
        if (value.equals(getString(R.string.microsoftExchangeOnPrem))) return CALENDAR_TYPE_EXCHANGE_ONPREM;
        if (value.equals(getString(R.string.microsoftB2C))) return CALENDAR_TYPE_MICROSOFT_B2C;
        return CALENDAR_TYPE_MICROSOFT_365;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Order matters here: host is set and every view is bound before any field is filled, and
        // the listeners are attached only after the initial values are in place.
        super.onCreate(bundle);
        setContentView(R.layout.activity_conn_frag_exchange);
        host = this;
        Log.d("msAuth", " onCreate");
        // Registers a BackPressedCallback with the back-press dispatcher, tied to this activity.
        getOnBackPressedDispatcher().a(new BackPressedCallback(this, (byte) 0), this);
        saveButton = (Button) findViewById(R.id.btnSaveExg);
        clearButton = (Button) findViewById(R.id.btnClrExg);
        selectResourceButton = (Button) findViewById(R.id.btnSelectResource);
        helpImage1 = (ImageButton) findViewById(R.id.HelpImage1);
        helpImage2 = (ImageButton) findViewById(R.id.HelpImage2);
        helpImage3 = (ImageButton) findViewById(R.id.HelpImage3);
        helpImage4 = (ImageButton) findViewById(R.id.HelpImage4);
        helpImage5 = (ImageButton) findViewById(R.id.HelpImage5);
        helpImage6 = (ImageButton) findViewById(R.id.HelpImage6);
        helpImage7 = (ImageButton) findViewById(R.id.HelpImage7);
        helpImage8 = (ImageButton) findViewById(R.id.HelpImage8);
        customSecretToggleButton = (ImageButton) findViewById(R.id.ib_CustomClientSecret);
        tenantField = (AutoCompleteTextView) findViewById(R.id.etExgTenant);
        userNameField = (AutoCompleteTextView) findViewById(R.id.etExgUsername);
        serverUrlField = (AutoCompleteTextView) findViewById(R.id.etExchangeUrl);
        passwordField = (AutoCompleteTextView) findViewById(R.id.etExchangePasswd);
        resourceField = (AutoCompleteTextView) findViewById(R.id.etExchangeResource);
        distributionGroupField = (AutoCompleteTextView) findViewById(R.id.etExchangeDistributionGroup);
        resourcesSwitch = (Switch) findViewById(R.id.resources_Switch);
        calendarSpinner = (Spinner) findViewById(R.id.ExchangeCalendarSpinner);
        delegateLayout = (LinearLayout) findViewById(R.id.ll_exchangeDelegate);
        customClientIdField = (AutoCompleteTextView) findViewById(R.id.etCustomClientID);
        customClientSecretField = (AutoCompleteTextView) findViewById(R.id.et_CustomClientSecret);
        customClientIdSwitch = (Switch) findViewById(R.id.customClientID_Switch);
        LinearLayout customClientIdLayout = (LinearLayout) findViewById(R.id.ll_customClientID);
        exchangeButton = (Button) findViewById(R.id.btnexg);
        serverButton = (Button) findViewById(R.id.btnServer);
        localButton = (Button) findViewById(R.id.btnlocal);
        googleButton = (Button) findViewById(R.id.btnGoogle);
        infoConnView = (TextView) findViewById(R.id.InfoConn);
        // All four handles refer to the same preference file. The editor and the extra handles are
        // passed to the save and select-resource listeners below.
        SharedPreferences prefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        SharedPreferences prefsRas = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        SharedPreferences prefsCU = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        SharedPreferences.Editor editor = getSharedPreferences(PREF_FILE, DEFAULT_FLAG).edit();

        // Each info text is an HTML string resource. Setting LinkMovementMethod makes its links
        // tappable.
        infoExg6View = (TextView) findViewById(R.id.Infoexg6);
        infoExg6View.setText(Html.fromHtml(getString(R.string.Infoexg6)));
        infoExg6View.setMovementMethod(LinkMovementMethod.getInstance());
        infoExg8View = (TextView) findViewById(R.id.Infoexg8);
        infoExg8View.setText(Html.fromHtml(getString(R.string.Infoexg8)));
        infoExg8View.setMovementMethod(LinkMovementMethod.getInstance());
        infoExg9View = (TextView) findViewById(R.id.Infoexg9);
        infoExg9View.setText(Html.fromHtml(getString(R.string.Infoexg9)));
        infoExg9View.setMovementMethod(LinkMovementMethod.getInstance());
        infoExg10View = (TextView) findViewById(R.id.Infoexg10);
        infoExg10View.setText(Html.fromHtml(getString(R.string.Infoexg10)));
        infoExg10View.setMovementMethod(LinkMovementMethod.getInstance());

        // The local (ICS) connection button is hidden on this screen, although it still gets a
        // listener below.
        localButton.setVisibility(View.GONE);
        // The server URL field offers one fixed EWS endpoint as its suggestion. The other fields
        // each offer their stored display value. A threshold of 1 shows suggestions after the
        // first typed character.
        ArrayList list = new ArrayList();
        list.add("https://outlook.office365.com/EWS/Exchange.asmx");
        ArrayList tenant = new ArrayList();
        tenant.add(prefs.getString(KEY_EXCHANGE_TENANT_DISPLAY, ""));
        ArrayList user = new ArrayList();
        user.add(prefs.getString(KEY_EXCHANGE_USER_DISPLAY, ""));
        ArrayList password = new ArrayList();
        password.add(prefs.getString(KEY_EXCHANGE_PWD_DISPLAY, ""));
        ArrayList resource = new ArrayList();
        resource.add(prefs.getString(KEY_EXCHANGE_RESOURCE_DISPLAY, ""));
        ArrayList customClientID = new ArrayList();
        customClientID.add(prefs.getString(KEY_CUSTOM_CLIENT_ID_DISPLAY, ""));
        ArrayList customClientSecret = new ArrayList();
        customClientSecret.add(prefs.getString(KEY_CUSTOM_CLIENT_SECRET_DISPLAY, ""));
        ArrayAdapter adapterUser = new ArrayAdapter(this, android.R.layout.select_dialog_item, list);
        serverUrlField.setThreshold(1);
        serverUrlField.setAdapter(adapterUser);
        serverUrlField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        ArrayAdapter adapterTenant = new ArrayAdapter(this, android.R.layout.select_dialog_item, tenant);
        tenantField.setThreshold(1);
        tenantField.setAdapter(adapterTenant);
        tenantField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        ArrayAdapter adapterUserName = new ArrayAdapter(this, android.R.layout.select_dialog_item, user);
        userNameField.setThreshold(1);
        userNameField.setAdapter(adapterUserName);
        userNameField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        // The password field gets an empty list, so it never suggests the stored password.
        ArrayAdapter adapterPassword = new ArrayAdapter(this, android.R.layout.select_dialog_item, new ArrayList());
        passwordField.setThreshold(1);
        passwordField.setAdapter(adapterPassword);
        passwordField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        ArrayAdapter adapterResource = new ArrayAdapter(this, android.R.layout.select_dialog_item, resource);
        resourceField.setThreshold(1);
        resourceField.setAdapter(adapterResource);
        resourceField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        ArrayAdapter adapterCustomClientID = new ArrayAdapter(this, android.R.layout.select_dialog_item, customClientID);
        customClientIdField.setThreshold(1);
        customClientIdField.setAdapter(adapterCustomClientID);
        customClientIdField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        ArrayAdapter adapterCustomClientSecret = new ArrayAdapter(this, android.R.layout.select_dialog_item, customClientSecret);
        customClientSecretField.setThreshold(1);
        customClientSecretField.setAdapter(adapterCustomClientSecret);
        customClientSecretField.setDropDownBackgroundResource(R.drawable.rounded_corner_default);
        // The demo string resources are used only when a key is absent. A key stored as "" keeps
        // the field empty.
        userNameField.setText(prefs.getString(KEY_EXCHANGE_USER_DISPLAY, getString(R.string.ConnExchangeUserDemo)));
        serverUrlField.setText(prefs.getString(KEY_EXCHANGE_URL_DISPLAY, getString(R.string.ConnExchangeUrlDemo)));
        passwordField.setText(prefs.getString(KEY_EXCHANGE_PWD_DISPLAY, getString(R.string.ConnExchangePsswdDemo)));
        tenantField.setText(prefs.getString(KEY_EXCHANGE_TENANT_DISPLAY, getString(R.string.ConnExchangeTenantDemo)));
        resourceField.setText(prefs.getString(KEY_EXCHANGE_RESOURCE_DISPLAY, ""));
        distributionGroupField.setText(prefs.getString(KEY_ON_PREM_DISTRIBUTION_GROUP, ""));
        customClientIdField.setText(prefs.getString(KEY_CUSTOM_CLIENT_ID_DISPLAY, ""));
        customClientSecretField.setText(prefs.getString(KEY_CUSTOM_CLIENT_SECRET_DISPLAY, ""));
        defaultSetting = prefs.getString(KEY_DEFAULT_SETTING, "");
        resourceState = prefs.getString(KEY_EXG_RESOURCE_STATE, "false");
        customClientIdState = prefs.getString(KEY_CUSTOM_CLIENT_ID_STATE, "false");
        selectedCalendar = prefs.getString(KEY_SELECTED_CALENDAR, "");
        prefs.getString(KEY_SELECTED_CALENDAR_ADDRESS, "");

        // English is assumed when no language is stored. It selects the localized Yes, No and OK
        // labels below.
        language = prefs.getString(KEY_LANGUAGE, "English");

        // When the Toggle.hideDelegateOptions flag is set, the whole delegate block is hidden no
        // matter what is purchased or stored.
        if (Toggle.hideDelegateOptions) {
            delegateLayout.setVisibility(View.GONE);
        }

        // Localized labels are used only after the multi-language purchase. Language names are
        // compared ignoring case. A stored language that matches none of the branches keeps the
        // English defaults the fields started with ("Yes", "No", "Ok").
        String multiLanguagePurchased = prefsCU.getString("MultiLanguagePurchased", "false");
        if ("true".equals(multiLanguagePurchased)) {
            if (language.equalsIgnoreCase("English")) {
                yesLabel = getString(R.string.YES);
                noLabel = getString(R.string.NO);
                okLabel = getString(R.string.OK);
                getString(R.string.Dismiss);
            } else if (language.equalsIgnoreCase("T\u00fcrk\u00e7e")) {
                yesLabel = getString(R.string.YES_tr);
                noLabel = getString(R.string.NO_tr);
                okLabel = getString(R.string.OK_tr);
                getString(R.string.Dismiss_tr);
            } else if (language.equalsIgnoreCase("Deutsch")) {
                yesLabel = getString(R.string.YES_de);
                noLabel = getString(R.string.NO_de);
                okLabel = getString(R.string.OK_de);
                getString(R.string.Dismiss_de);
            } else if (language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                yesLabel = getString(R.string.YES_ru);
                noLabel = getString(R.string.NO_ru);
                okLabel = getString(R.string.OK_ru);
                getString(R.string.Dismiss_ru);
            } else if (language.equalsIgnoreCase("Dansk")) {
                yesLabel = getString(R.string.YES_da);
                noLabel = getString(R.string.NO_da);
                okLabel = getString(R.string.OK_da);
                getString(R.string.Dismiss_da);
            } else if (language.equalsIgnoreCase("Fran\u00e7ais")) {
                yesLabel = getString(R.string.YES_fr);
                noLabel = getString(R.string.NO_fr);
                okLabel = getString(R.string.OK_fr);
                getString(R.string.Dismiss_fr);
            } else if (language.equalsIgnoreCase("Portugu\u00eas")) {
                yesLabel = getString(R.string.YES_pr);
                noLabel = getString(R.string.NO_pr);
                okLabel = getString(R.string.OK_pr);
                getString(R.string.Dismiss_pr);
            } else if (language.equalsIgnoreCase("Norsk")) {
                yesLabel = getString(R.string.YES_no);
                noLabel = getString(R.string.NO_no);
                okLabel = getString(R.string.OK_no);
                getString(R.string.Dismiss_no);
            } else if (language.equalsIgnoreCase("Espa\u00f1ol")) {
                yesLabel = getString(R.string.YES_sp);
                noLabel = getString(R.string.NO_sp);
                okLabel = getString(R.string.OK_sp);
            } else if (language.equalsIgnoreCase("Dutch")) {
                yesLabel = getString(R.string.YES_du);
                noLabel = getString(R.string.NO_du);
                okLabel = getString(R.string.OK_du);
            } else if (language.equalsIgnoreCase("Czech")) {
                yesLabel = getString(R.string.YES_cz);
                noLabel = getString(R.string.NO_cz);
                okLabel = getString(R.string.OK_cz);
            } else if (language.equalsIgnoreCase("Italiano")) {
                yesLabel = getString(R.string.YES_it);
                noLabel = getString(R.string.NO_it);
                okLabel = getString(R.string.OK_it);
            }
        } else {
            yesLabel = getString(R.string.YES);
            noLabel = getString(R.string.NO);
            okLabel = getString(R.string.OK);
            getString(R.string.Dismiss);
        }
        // The arrays are stored in list toString form. For example, "[Room A, Room B]" becomes the
        // names "Room A" and "Room B" once the brackets are stripped and the text is split on ",
        // ".
        calendarArray = prefs.getString(KEY_CALENDAR_ARRAY, "");
        calendarAddressArray = prefs.getString(KEY_CALENDAR_ADDRESS_ARRAY, "");

        String ids = prefs.getString(KEY_CALENDAR_IDS_ARRAY, "");
        // An empty id list means nothing was fetched. The spinner then shows a single "Select
        // resource" placeholder and both lists stay empty.
        if ("".equals(ids)) {
            ArrayList list1 = new ArrayList();
            list1.add("Select resource");
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, list1);
            calendarSpinner.setAdapter(adapter);
        } else {
            calendarArray = calendarArray.replace("[", "");
            calendarArray = calendarArray.replace("]", "");
            String[] names = calendarArray.split(", ");
            calendarAddressArray = calendarAddressArray.replace("[", "");
            calendarAddressArray = calendarAddressArray.replace("]", "");
            String[] addresses = calendarAddressArray.split(", ");

            Log.d(KEY_CALENDAR_ARRAY, String.valueOf(calendarArray));
            System.out.println(calendarArray);
            ArrayList list2 = new ArrayList();
            // Names and addresses are parallel lists sharing one index. When fewer addresses than
            // names are stored, the missing addresses are filled with "" so the indexes stay
            // aligned.
            for (int i = 0; i < names.length; i++) {
                calendarNames.add(names[i]);
                resourceEmails.add(i < addresses.length ? addresses[i] : "");
            }
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, calendarNames);
            calendarSpinner.setAdapter(adapter);
            // Restores the previously chosen calendar by its name, looked up in the adapter.
            if (!"".equals(selectedCalendar)) {
                int position = adapter.getPosition(selectedCalendar);
                calendarSpinner.setSelection(position);
            }
        }

        // Without the delegate purchase, the resource switch is forced off and the resource views
        // are hidden, whatever resource state is stored.
        String delegatePurchased = prefs.getString(KEY_DELEGATE_PURCHASED, "false");

        if ("true".equals(delegatePurchased)) {

            if (resourceState.equals("false")) {
                resourcesSwitch.setChecked(false);
                helpImage4.setVisibility(View.GONE);
                calendarSpinner.setVisibility(View.GONE);
                selectResourceButton.setVisibility(View.GONE);
                resourceField.setVisibility(View.GONE);
                userNameField.setHint(getString(R.string.etExgUsername));
            } else {
                resourcesSwitch.setChecked(true);
                helpImage4.setVisibility(View.VISIBLE);
                resourceField.setVisibility(View.VISIBLE);
                userNameField.setHint(getString(R.string.etExgDelegateUsernameHint));
            }
        } else {
            resourcesSwitch.setChecked(false);
            helpImage4.setVisibility(View.GONE);
            calendarSpinner.setVisibility(View.GONE);
            selectResourceButton.setVisibility(View.GONE);
            resourceField.setVisibility(View.GONE);
            userNameField.setHint(getString(R.string.etExgUsername));
        }
        // The custom client id views follow the same pattern: they are shown only when the feature
        // is purchased and the stored state is not "false".
        String customClientPurchased = prefs.getString(KEY_CUSTOM_CLIENT_PURCHASED, "false");
        if ("true".equals(customClientPurchased)) {
            if (customClientIdState.equals("false")) {
                customClientIdSwitch.setChecked(false);
                helpImage8.setVisibility(View.GONE);
                customClientIdField.setVisibility(View.GONE);
                customSecretToggleButton.setVisibility(View.GONE);
                customClientSecretField.setVisibility(View.GONE);
            } else {
                customClientIdSwitch.setChecked(true);
                helpImage8.setVisibility(View.VISIBLE);
                customClientIdField.setVisibility(View.VISIBLE);
                customSecretToggleButton.setVisibility(View.VISIBLE);
                customClientSecretField.setVisibility(View.VISIBLE);
            }
        } else {
            customClientIdSwitch.setChecked(false);
            helpImage8.setVisibility(View.GONE);
            customClientIdField.setVisibility(View.GONE);
            customSecretToggleButton.setVisibility(View.GONE);
            customClientSecretField.setVisibility(View.GONE);
        }
        // Taken only after every field has its stored or demo text, so these values reflect what
        // the screen showed at start.
        savedServerUrl = serverUrlField.getText().toString();
        savedUserName = userNameField.getText().toString();
        savedPassword = passwordField.getText().toString();
        tenantField.getText().toString();
        // On first run, the password is left readable only when it equals the demo password
        // string; any real password is masked. Once a default setting exists, the password is
        // always masked.
        if (defaultSetting.equalsIgnoreCase("")) {
            if (passwordField.getText().toString().equalsIgnoreCase(getString(R.string.ConnExchangePsswdDemo))) {
                passwordField.setTransformationMethod(null);
            } else {
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            clearButton.setTextColor(Color.WHITE);
            clearButton.setBackgroundResource(R.drawable.rounded_corner_small);
            saveButton.setTextColor(Color.WHITE);
            saveButton.setBackgroundResource(R.drawable.rounded_corner_default);
        } else {
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Records one screen-access event each time the activity is created.
        analyticsLogger = new AnalyticsTracker(getApplicationContext());
        analyticsLogger.setUserProperty("Accessed_Screen_Prop", "Exchange_Connection");
        analyticsLogger.logEvent("Accessed_Screen", "Exchange connection");
        // The Exchange tab gets the small highlighted drawable and the other connection buttons
        // the default one, marking Exchange as the current screen.
        exchangeButton.setBackgroundResource(R.drawable.rounded_corner_small);
        localButton.setBackgroundResource(R.drawable.rounded_corner_default);
        serverButton.setBackgroundResource(R.drawable.rounded_corner_default);
        googleButton.setBackgroundResource(R.drawable.rounded_corner_default);

        // Appends the active connection to the info line. A missing or unrecognized value leaves
        // the base text set by the layout.
        String saveExitPref = prefs.getString(KEY_APP_CONNECTION_ACTION, "");
        if ("exchange".equals(saveExitPref)) {
            infoConnView.setText(getString(R.string.InfoConn) + " (active connection: Exchange/Microsoft 365)");
        } else if ("local".equals(saveExitPref)) {
            infoConnView.setText(getString(R.string.InfoConn) + " (actvie connection: ICS)");
        } else if ("server".equals(saveExitPref)) {
            infoConnView.setText(getString(R.string.InfoConn) + " (active connection: Server)");
        } else if ("google".equals(saveExitPref)) {
            infoConnView.setText(getString(R.string.InfoConn) + " active connection: Google");
        }

        // The touch listeners receive the same single-entry suggestion lists built above for their
        // fields.
        userNameField.setOnTouchListener(new DemoHintTouchListener(this, user, (byte) 2));
        passwordField.setOnTouchListener(new DemoHintTouchListener(this, password, (byte) 3));
        serverUrlField.setOnTouchListener(new DropdownTouchListener(this, (byte) 0));
        tenantField.setOnTouchListener(new DemoHintTouchListener(this, tenant, (byte) 4));
        tenantField.addTextChangedListener(new ServerUrlTextWatcher(this));
        resourceField.setOnTouchListener(new DemoHintTouchListener(this, resource, (byte) 5));
        customClientIdField.setOnTouchListener(new DemoHintTouchListener(this, customClientID, (byte) 0));
        customClientSecretField.setOnTouchListener(new DemoHintTouchListener(this, customClientSecret, (byte) 1));

        // The save listener receives the preference handles and the shared editor created at the
        // start of onCreate.
        saveButton.setOnClickListener(new ActionClickListener2(this, prefsCU, editor, prefsRas,
                (byte) 1));
        clearButton.setOnClickListener(new HelpClickListener(this, (byte) 0));
        exchangeButton.setOnClickListener(new EditorClickListener(editor, (byte) 2));
        serverButton.setOnClickListener(new HelpClickListener(this, (byte) 1));
        localButton.setOnClickListener(new HelpClickListener(this, (byte) 2));
        googleButton.setOnClickListener(new HelpClickListener(this, (byte) 3));
        selectResourceButton.setOnClickListener(new MultiClickListener(this, prefsCU, (byte) 4));
        calendarSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, (byte) 0));
        helpImage1.setOnClickListener(new HelpClickListener(this, (byte) 4));
        helpImage2.setOnClickListener(new HelpClickListener(this, (byte) 5));
        helpImage3.setOnClickListener(new HelpClickListener(this, (byte) 6));
        helpImage4.setOnClickListener(new HelpClickListener(this, (byte) 7));
        helpImage5.setOnClickListener(new HelpClickListener(this, (byte) 8));
        helpImage6.setOnClickListener(new HelpClickListener(this, (byte) 9));
        helpImage7.setOnClickListener(new HelpClickListener(this, (byte) 10));
        helpImage8.setOnClickListener(new HelpClickListener(this, (byte) 11));
        customSecretToggleButton.setOnClickListener(new HelpClickListener(this, (byte) 12));

        // The two switches share CheckedChangeListener with this activity.
        // setCustomClientIdVisible holds the visibility logic for the custom client id views.
        resourcesSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 0));
        customClientIdSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 1));

        TextView decideOAuthOptions = (TextView) findViewById(R.id.tv_decideOAuthOptions);
        decideOAuthOptions.setMovementMethod(LinkMovementMethod.getInstance());
        decideOAuthOptions.setText(Html.fromHtml(getString(R.string.tv_decideOAuthOptions)));
        TextView sendAdminWebDetails = (TextView) findViewById(R.id.tv_sendAdminWebDetails);
        sendAdminWebDetails.setMovementMethod(LinkMovementMethod.getInstance());
        // The two-argument Html.fromHtml overload with FROM_HTML_MODE_COMPACT requires API level
        // 24 or later.
        sendAdminWebDetails.setText(Html.fromHtml(getString(R.string.tv_sendAdminWebDetails), Html.FROM_HTML_MODE_COMPACT));

        ToggleButton goToAdminWeb = (ToggleButton) findViewById(R.id.tb_goToAdminWeb);
        View goToAdminWebLayout = findViewById(R.id.rl_goToAdminWeb);
        ImageButton goToAdminWebIcon = (ImageButton) findViewById(R.id.ib_goToAdminWeb);
        // The admin-web toggle shows or hides its own layout. The stay-in-app toggle goes through
        // ActionClickListener, which also receives this activity.
        goToAdminWeb.setOnClickListener(new VisibilityToggleListener(goToAdminWebLayout, goToAdminWeb, (byte) 3));

        ToggleButton stayInApp = (ToggleButton) findViewById(R.id.tb_stayInTheApp);
        View stayInAppLayout = findViewById(R.id.rl_stayInTheApp);
        stayInApp.setOnClickListener(new ActionClickListener(this, stayInAppLayout, stayInApp, (byte) 2));
        goToAdminWebIcon.setOnClickListener(new HelpClickListener(this, (byte) 13));

        Spinner connectedCalendarSpinner = (Spinner) findViewById(R.id.s_calendarType);
        Spinner accountTypeSpinner = (Spinner) findViewById(R.id.s_accountType);
        // The provider spinner and the account type spinner both report selections to this
        // activity. loadSettings sets them while loadingSettings is true.
        connectedCalendarSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, (byte) 1));
        accountTypeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, (byte) 2));
        Button sendAdminWebDetailsButton = (Button) findViewById(R.id.b_sendAdminWebDetails);
        sendAdminWebDetailsButton.setOnClickListener(new ExchangeActionListener(this, (byte) 0));
        ((Button) findViewById(R.id.b_exchangeAccountSign)).setOnClickListener(new ExchangeActionListener(this, (byte) 1));
        ((Button) findViewById(R.id.b_m365AccountSign)).setOnClickListener(new ExchangeActionListener(this, (byte) 2));
        ((Button) findViewById(R.id.b_mB2cAccountSign)).setOnClickListener(new ExchangeActionListener(this, (byte) 3));
        ((Button) findViewById(R.id.b_exchangeSelectCalendar)).setOnClickListener(new ExchangeActionListener(this, (byte) 4));
        ((Button) findViewById(R.id.b_m365SelectCalendar)).setOnClickListener(new ExchangeActionListener(this, (byte) 5));
        ((Button) findViewById(R.id.b_mB2cSelectCalendar)).setOnClickListener(new ExchangeActionListener(this, (byte) 6));
        // Only with both an admin email and a device id stored does the screen switch to the
        // connected calendar and read the cloud record. Otherwise the fields keep the values set
        // above.
        SharedPreferences sp = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        String adminEmail = sp.getString(KEY_AAP_EMAIL, "");
        String deviceId = sp.getString(KEY_DEVICE_ID, "");
        if (!adminEmail.isEmpty() && !deviceId.isEmpty()) {
            refreshSignIn(true, true);
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is stopped only when firebaseHelper shows onResume created one. Any
        // exception is logged so that teardown continues.
        super.onDestroy();
        Log.d("msAuth", " onDestroy - stopping firebase listeners");
        try {
            if (firebaseHelper != null) {
                fireBase.stopMrsCloudAuthListener(firebaseListener);
                // Clearing both references means a later onResume on this instance would register
                // a fresh listener.
                firebaseListener = null;
                firebaseHelper = null;
            }
        } catch (Exception e) {
            Log.w("msAuth", "onDestroy stop listeners error: " + e.getMessage());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("msAuth", " onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When adminConsentWait is true, one thread waiting on that Boolean's monitor is woken and
        // the flag is set back to false.
        Log.d("msAuth", " onresume adminConsentWait : " + adminConsentWait);
        if (adminConsentWait) {
            synchronized (this.adminConsentWait) {

                this.adminConsentWait.notify();
                this.adminConsentWait = false;

            }
        }
        // Listen for calendar connection updates written to Firebase.
        SharedPreferences sp = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        // Without an admin email, no listener is started. An empty device id is still passed
        // along.
        String adminKey = sp.getString(KEY_AAP_EMAIL, "");
        String deviceId = sp.getString(KEY_DEVICE_ID, "");
        // Account type and calendar type are read from the spinners at resume time, so the
        // listener is registered for whatever is selected at that moment.
        String accountTypeForListener = getAccountType();
        String connectedCalendarForListener = getCalendarType();
        if (adminKey.isEmpty()) {
            return;
        }
        if (firebaseHelper == null) {
            firebaseHelper = new fireBase();
        }
        // Only one listener per activity instance: once firebaseListener is set, later resumes
        // skip registration even if the spinners have changed.
        if (firebaseListener == null) {
            // If registration throws, the failure is logged and firebaseListener stays null, so
            // the next onResume tries again.
            try {
                firebaseListener = fireBase.startMrsCloudAuthListener(
                        adminKey,
                        deviceId,
                        accountTypeForListener,
                        connectedCalendarForListener,
                        new ExchangeCallback(this, (byte) 8));
            } catch (Exception e) {
                Log.w("msAuth", "startMrsCloudAuthListener failed: " + e.getMessage());
            }
        }
    }

    public final void highlightSaveButton() {
        // Marks the settings as changed. The save button takes the highlighted small drawable and
        // the clear button the default one, the reverse of the first-run styling in onCreate.
        saveState = "changeSettings";
        saveButton.setTextColor(Color.WHITE);
        saveButton.setBackgroundResource(R.drawable.rounded_corner_small);
        clearButton.setTextColor(Color.WHITE);
        clearButton.setBackgroundResource(R.drawable.rounded_corner_default);
    }

    public final boolean isSignedIn() {
        // A stored aap_email alone is enough. Otherwise both conditions must hold:
        // allowWithoutVerification is true, and the admin-setting email exists and is not the text
        // "null" in any case. A missing key reads as "null", which gives false.
        SharedPreferences prefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        if (!prefs.getString(KEY_AAP_EMAIL, "").isEmpty()) {
            return true;
        }
        return prefs.getBoolean(KEY_ALLOW_WITHOUT_VERIFICATION, false) &&
                !prefs.getString(KEY_AAP_EMAIL_ADMIN_SETTING, "null").equalsIgnoreCase("null");
    }

    /** Store the selected provider settings locally, then write them to the cloud record. */
    public final void saveSettings() {
        // Runs in two phases. First, the chosen provider's values go into the preference file.
        // Then the cloud write reads them back from the same file; apply updates the in-memory
        // values at once, so that read sees the new values.
        SharedPreferences prefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        SharedPreferences.Editor editor = prefs.edit();
        EditText secretField = (EditText) findViewById(R.id.et_CustomClientSecret);
        String calendarType = getCalendarType();
        String accountType = getAccountType();
        // A missing switch counts as unchecked. The state is kept as the string "true" or "false",
        // the same as the stored flags.
        boolean customClientEnabled = customClientIdSwitch != null && customClientIdSwitch.isChecked();
        String customClientState = customClientEnabled ? "true" : "false";
        String clientSecret = secretField != null ? secretField.getText().toString().trim() : "";
        // Starts from the per-provider state that loadSettings or the selection listeners set, and
        // then fills empty values from the fields below.
        String email = signedInEmail;
        String savedCalendarId = calendarId;
        String savedResourceEmail = resourceEmail;
        String savedCalendarAddress = calendarAddress;
        customClientIdState = customClientState;
        // connectedCalendar is always set to "exchange" here, whichever provider is chosen. The
        // provider itself is recorded in connectedCalendarType.
        editor.putString(KEY_CONNECTED_CALENDAR, "exchange");
        editor.putString(KEY_CONNECTED_CALENDAR_TYPE, calendarType);
        if (CALENDAR_TYPE_DEMO.equals(calendarType)) {
            editor.putString(KEY_DEMO_SELECTED, "true");
        } else {
            editor.putString(KEY_DEMO_SELECTED, "false");
        }
        // On-premises values are written to the onPrem* keys and also to the generic Exchange*
        // keys and their display variants, which onCreate reads into the fields. All text is
        // trimmed.
        if (CALENDAR_TYPE_EXCHANGE_ONPREM.equals(calendarType)) {
            editor.putString(KEY_ON_PREM_DOMAIN, tenantField.getText().toString().trim());
            editor.putString(KEY_ON_PREM_USER, userNameField.getText().toString().trim());
            editor.putString(KEY_ON_PREM_PWD, passwordField.getText().toString().trim());
            editor.putString(KEY_ON_PREM_URL, serverUrlField.getText().toString().trim());
            editor.putString(KEY_ON_PREM_DISTRIBUTION_GROUP, distributionGroupField.getText().toString().trim());
            editor.putString(KEY_ON_PREM_ACCOUNT_TYPE, accountType);
            // Example: with signedInEmail "" and user field " a@b ", the email becomes "a@b". An
            // empty resource email comes from the resource field, and an empty calendar address
            // copies the resource email.
            if (email == null || email.isEmpty()) {
                email = userNameField.getText().toString().trim();
            }
            if (savedResourceEmail == null || savedResourceEmail.isEmpty()) {
                savedResourceEmail = resourceField.getText().toString().trim();
            }
            if (savedCalendarAddress == null || savedCalendarAddress.isEmpty()) {
                savedCalendarAddress = savedResourceEmail;
            }
            editor.putString(KEY_EXCHANGE_TENANT, tenantField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_USER, userNameField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_URL, serverUrlField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_PWD, passwordField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_TENANT_DISPLAY, tenantField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_USER_DISPLAY, userNameField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_URL_DISPLAY, serverUrlField.getText().toString().trim());
            editor.putString(KEY_EXCHANGE_PWD_DISPLAY, passwordField.getText().toString().trim());
        } else if (CALENDAR_TYPE_MICROSOFT_365.equals(calendarType)) {
            // Microsoft 365 writes the custom client id state, id and secret under both the m365
            // keys and the generic keys. The generic keys, including the display variants, are
            // what onCreate shows.
            editor.putString(KEY_M365_CUSTOM_CLIENT_ID_STATE, customClientState);
            editor.putString(KEY_M365_CUSTOM_CLIENT_ID, customClientIdField.getText().toString().trim());
            editor.putString(KEY_M365_CUSTOM_CLIENT_SECRET, clientSecret);
            editor.putString(KEY_M365_ACCOUNT_TYPE, accountType);
            editor.putString(KEY_CUSTOM_CLIENT_ID_STATE, customClientState);
            editor.putString(KEY_CUSTOM_CLIENT_ID, customClientIdField.getText().toString().trim());
            editor.putString(KEY_CUSTOM_CLIENT_ID_DISPLAY, customClientIdField.getText().toString().trim());
            editor.putString(KEY_CUSTOM_CLIENT_SECRET, clientSecret);
            editor.putString(KEY_CUSTOM_CLIENT_SECRET_DISPLAY, clientSecret);
        } else if (CALENDAR_TYPE_DEMO.equals(calendarType)) {
            // Demo always ends up with a resource: blank values fall back to
            // ROOT_DELEGATE_RESOURCE_EMAIL, and the calendar address falls back to that resource.
            if (savedResourceEmail == null || savedResourceEmail.trim().isEmpty()) {
                savedResourceEmail = ROOT_DELEGATE_RESOURCE_EMAIL;
            }
            if (savedCalendarAddress == null || savedCalendarAddress.trim().isEmpty()) {
                savedCalendarAddress = savedResourceEmail;
            }
        }
        // The signed-in state is the string "true" exactly when the resolved email is non-empty.
        editor.putString(KEY_WEB_OAUTH_SIGNED_IN_USER_EMAIL, email);
        editor.putString(KEY_WEB_OAUTH_SIGNED_IN_USER_STATE, email.isEmpty() ? "false" : "true");
        // Each provider's signed-in email goes to its common key for Admin and its per-user key
        // otherwise. Demo writes neither.
        if (CALENDAR_TYPE_EXCHANGE_ONPREM.equals(calendarType)) {
            editor.putString("Admin".equalsIgnoreCase(accountType) ? KEY_COMMON_ON_PREM_SIGNED_IN_EMAIL : KEY_ON_PREM_SIGNED_IN_USER_EMAIL, email);
        } else if (CALENDAR_TYPE_MICROSOFT_365.equals(calendarType)) {
            editor.putString("Admin".equalsIgnoreCase(accountType) ? KEY_COMMON_M365_SIGNED_IN_EMAIL : KEY_M365_SIGNED_IN_EMAIL, email);
        } else if (CALENDAR_TYPE_MICROSOFT_B2C.equals(calendarType)) {
            editor.putString("Admin".equalsIgnoreCase(accountType) ? KEY_COMMON_MB2C_SIGNED_IN_EMAIL : KEY_MB2C_SIGNED_IN_EMAIL, email);
        }
        // These keys are written for every provider, using the values resolved above: the
        // resource, its display copy, and the selected calendar address, email and id.
        editor.putString(KEY_EXCHANGE_RESOURCE, savedResourceEmail);
        editor.putString(KEY_EXCHANGE_RESOURCE_DISPLAY, savedResourceEmail);
        editor.putString(KEY_SELECTED_CALENDAR, savedCalendarAddress);
        editor.putString(KEY_SELECTED_CALENDAR_ADDRESS, savedResourceEmail);
        editor.putString(KEY_SELECTED_CALENDAR_ID, savedCalendarId);
        // The filter and organizational account defaults are seeded only when the key is absent,
        // so values already stored are never overwritten.
        if (!prefs.contains(KEY_ON_PREM_RESOURCE_FILTER)) {
            editor.putString(KEY_ON_PREM_RESOURCE_FILTER, "");
        }
        if (!prefs.contains(KEY_M365_RESOURCE_FILTER)) {
            editor.putString(KEY_M365_RESOURCE_FILTER, "");
        }
        if (!prefs.contains(KEY_M365_ORG_ACCOUNT_STATE)) {
            editor.putString(KEY_M365_ORG_ACCOUNT_STATE, "true");
        }
        editor.apply();
        SharedPreferences prefsWrite = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        String adminEmailWrite = prefsWrite.getString(KEY_AAP_EMAIL, "");
        String deviceIdWrite = prefsWrite.getString(KEY_DEVICE_ID, "");
        // The local save above has already been applied. Without an admin email or device id, the
        // user sees a toast and the cloud write and subscription are skipped.
        if (adminEmailWrite.isEmpty() || deviceIdWrite.isEmpty()) {
            Toast.makeText(this, "Admin email or device not configured", Toast.LENGTH_SHORT).show();
            return;
        }
        String connectedCalendarForWrite = getCalendarType();
        // B2C is always written with the Resource/User account type; the other providers use the
        // spinner value.
        String accountTypeForWrite = CALENDAR_TYPE_MICROSOFT_B2C.equals(connectedCalendarForWrite) ? "Resource/User" : getAccountType();
        new fireBase();
        DatabaseReference rootRef = AppContext.getInstance().mrsCloudAuthReference;
        // A missing database reference skips only the cloud write. The subscription request
        // further down still runs.
        if (rootRef == null) {
            Log.w("mrsCloudAuth", "writeMrsCalendarSettings: mrsCloudAuthDatabaseReference is null");
        } else {
            // The candidates are the spinner's type, which getCalendarType never leaves empty, and
            // then the stored type.
            String[] calendarTypeCandidates = new String[2];
            calendarTypeCandidates[0] = connectedCalendarForWrite;
            SharedPreferences settingsPrefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
            calendarTypeCandidates[1] = settingsPrefs.getString(KEY_CONNECTED_CALENDAR_TYPE, CALENDAR_TYPE_MICROSOFT_365);
            String connectedCalendarType = fireBase.firstNonEmpty(calendarTypeCandidates);
            String accountTypeForWriteNormalized = fireBase.normalizeAccountType(accountTypeForWrite);
            String m365SignedInEmail = settingsPrefs.getString(KEY_M365_SIGNED_IN_EMAIL, "");
            String prefSignedInEmail = settingsPrefs.getString(KEY_MB2C_SIGNED_IN_EMAIL, "");
            // The on-premises email defaults to the stored on-premises user when no per-user email
            // is stored.
            String onPremSignedInEmail = settingsPrefs.getString(
                    KEY_ON_PREM_SIGNED_IN_USER_EMAIL,
                    settingsPrefs.getString(KEY_ON_PREM_USER, ""));
            // For a normalized Admin account, all three provider emails come from the common keys
            // instead.
            if (accountTypeForWriteNormalized.equalsIgnoreCase("Admin")) {
                onPremSignedInEmail = settingsPrefs.getString(KEY_COMMON_ON_PREM_SIGNED_IN_EMAIL, "");
                m365SignedInEmail = settingsPrefs.getString(KEY_COMMON_M365_SIGNED_IN_EMAIL, "");
                prefSignedInEmail = settingsPrefs.getString(KEY_COMMON_MB2C_SIGNED_IN_EMAIL, "");
            }
            // Calendar settings go under <device id>/<calendar type> below the connection
            // reference for the admin email. The connected type itself is written directly on the
            // <device id> node.
            DatabaseReference userRef = fireBase.getCalendarConnectionReference(rootRef, adminEmailWrite);
            DatabaseReference deviceRef = fireBase.getCalendarConnectionReference(rootRef, adminEmailWrite);
            DatabaseReference calRef = null;
            if (deviceRef != null) {
                calRef = deviceRef.child(deviceIdWrite).child(connectedCalendarType);
            }
            // Either reference missing means nothing is written to the cloud. The situation is
            // logged.
            if (userRef == null || calRef == null) {
                Log.w("mrsCloudAuth", "writeMrsCalendarSettings: resolved settings references are null");
            } else {
                // updateChildren merges only the given key, so other values already on the device
                // node are left unchanged. A failure is only logged.
                HashMap calendarTypeMap = UnnamedHelpers.singletonMap(
                    "Connected_Calendar_Type",
                    connectedCalendarType);
                userRef.child(deviceIdWrite).updateChildren(calendarTypeMap)
                        .addOnFailureListener(new LogFailureListener((byte) 0));

                // The map holds only the active provider's fields and is filled from the
                // preferences just applied. Demo adds nothing, so no calendar node is written for
                // it.
                HashMap<String, Object> updateMap = new HashMap<>();
                if (CALENDAR_TYPE_EXCHANGE_ONPREM.equals(connectedCalendarType)) {
                    updateMap.put("Exchange_On_Premise_Domain", settingsPrefs.getString(KEY_ON_PREM_DOMAIN, ""));
                    updateMap.put("Exchange_On_Premise_User", settingsPrefs.getString(KEY_ON_PREM_USER, ""));
                    updateMap.put("Exchange_On_Premise_Pwd", settingsPrefs.getString(KEY_ON_PREM_PWD, ""));
                    updateMap.put("Exchange_On_Premise_Url", settingsPrefs.getString(KEY_ON_PREM_URL, ""));
                    updateMap.put("Exchange_On_Premise_Distribution_Group_Email", settingsPrefs.getString(KEY_ON_PREM_DISTRIBUTION_GROUP, ""));
                    updateMap.put("Exchange_On_Premise_Account_Type_For_Auth", accountTypeForWriteNormalized);
                    updateMap.put("Exchange_On_Premise_Resource_Filter_Criteria", settingsPrefs.getString(KEY_ON_PREM_RESOURCE_FILTER, ""));
                    updateMap.put("Exchange_On_Premise_Resource_Id_Selected", settingsPrefs.getString(KEY_ON_PREM_RESOURCE_ID_SELECTED, ""));
                    updateMap.put("Exchange_On_Premise_Resource_Email_Selected", settingsPrefs.getString(KEY_ON_PREM_RESOURCE_EMAIL_SELECTED, ""));
                    updateMap.put("Exchange_On_Premise_Resource_Name_Selected", settingsPrefs.getString(KEY_ON_PREM_RESOURCE_NAME_SELECTED, ""));
                    updateMap.put("Exchange_On_Premise_Signed_In_User_Email", onPremSignedInEmail);
                } else if (CALENDAR_TYPE_MICROSOFT_365.equals(connectedCalendarType)) {
                    updateMap.put("M365_Custom_Client_Id_State", settingsPrefs.getString(KEY_M365_CUSTOM_CLIENT_ID_STATE, "false"));
                    updateMap.put("M365_Custom_Client_Id", settingsPrefs.getString(KEY_M365_CUSTOM_CLIENT_ID, ""));
                    updateMap.put("M365_Custom_Client_Secret", settingsPrefs.getString(KEY_M365_CUSTOM_CLIENT_SECRET, ""));
                    // M365_Resource_State is always "true". M365_Resource carries the selected
                    // resource id, the same value as M365_Resource_Id_Selected.
                    updateMap.put("M365_Resource_State", "true");
                    updateMap.put("M365_Resource", settingsPrefs.getString(KEY_M365_RESOURCE_ID_SELECTED, ""));
                    updateMap.put("M365_Web_Oauth_Signed_In_User_State", m365SignedInEmail.isEmpty() ? "false" : "true");
                    updateMap.put("M365_Signed_In_User_Domain", settingsPrefs.getString(KEY_M365_SIGNED_IN_USER_DOMAIN, ""));
                    updateMap.put("M365_Signed_In_User_Email", m365SignedInEmail);
                    updateMap.put("M365_Signed_In_User_Password", settingsPrefs.getString(KEY_M365_SIGNED_IN_USER_PASSWORD, ""));
                    updateMap.put("M365_Signed_In_User_Server_URL", settingsPrefs.getString(KEY_M365_SIGNED_IN_USER_SERVER_URL, ""));
                    updateMap.put("M365_Account_Type_For_Auth", accountTypeForWriteNormalized);
                    updateMap.put("M365_Organizational_Account_State", settingsPrefs.getString(KEY_M365_ORG_ACCOUNT_STATE, "true"));
                    updateMap.put("M365_Resource_Filter_Criteria", settingsPrefs.getString(KEY_M365_RESOURCE_FILTER, "internals"));
                    updateMap.put("M365_Resource_Id_Selected", settingsPrefs.getString(KEY_M365_RESOURCE_ID_SELECTED, ""));
                    updateMap.put("M365_Resource_Email_Selected", settingsPrefs.getString(KEY_M365_RESOURCE_EMAIL_SELECTED, ""));
                    updateMap.put("M365_Resource_Name_Selected", settingsPrefs.getString(KEY_M365_RESOURCE_NAME_SELECTED, ""));
                } else if (CALENDAR_TYPE_MICROSOFT_B2C.equals(connectedCalendarType)) {
                    updateMap.put("MB2C_Resource_Id_Selected", settingsPrefs.getString(KEY_MB2C_RESOURCE_ID_SELECTED, ""));
                    updateMap.put("MB2C_Resource_Email_Selected", settingsPrefs.getString(KEY_MB2C_RESOURCE_EMAIL_SELECTED, ""));
                    updateMap.put("MB2C_Resource_Name_Selected", settingsPrefs.getString(KEY_MB2C_RESOURCE_NAME_SELECTED, ""));
                    updateMap.put("MB2C_Web_Oauth_Signed_In_User_State", prefSignedInEmail.isEmpty() ? "false" : "true");
                    updateMap.put("MB2C_Signed_In_User_Email", prefSignedInEmail);
                    updateMap.put("MB2C_Signed_In_User_Domain", settingsPrefs.getString(KEY_MB2C_SIGNED_IN_USER_DOMAIN, ""));
                    updateMap.put("MB2C_Signed_In_User_Password", settingsPrefs.getString(KEY_MB2C_SIGNED_IN_USER_PASSWORD, ""));
                    updateMap.put("MB2C_Signed_In_User_Server_URL", settingsPrefs.getString(KEY_MB2C_SIGNED_IN_USER_SERVER_URL, ""));
                }
                // An empty map, which means the demo provider, skips the write. Success and
                // failure go to their listeners.
                if (!updateMap.isEmpty()) {
                    calRef.updateChildren(updateMap)
                            .addOnSuccessListener(new ResourceSuccessListener(connectedCalendarType))
                            .addOnFailureListener(new LogFailureListener((byte) 1));
                }
            }
        }
        // Only Microsoft 365 and B2C subscribe, and only when a selected resource email is stored
        // for that provider.
        boolean multiCalendar = CALENDAR_TYPE_MICROSOFT_365.equals(connectedCalendarForWrite)
            || CALENDAR_TYPE_MICROSOFT_B2C.equals(connectedCalendarForWrite);
        if (multiCalendar) {
            SharedPreferences prefsSubscribe = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
            String subscribeEmail = (CALENDAR_TYPE_MICROSOFT_365.equals(connectedCalendarForWrite)) ?
                prefsSubscribe.getString(KEY_M365_RESOURCE_EMAIL_SELECTED, "") :
                prefsSubscribe.getString(KEY_MB2C_RESOURCE_EMAIL_SELECTED, "");
            if (subscribeEmail != null && !subscribeEmail.trim().isEmpty()) {
                // The query holds the admin email, device id, calendar type and the application's
                // customer type. appendQueryParameter encodes each value.
                String subscribeUrl = Uri.parse("https://functions.calendar-app.example/m365/subscribeResource")
                        .buildUpon()
                        .appendQueryParameter("appRegEmail", adminEmailWrite)
                        .appendQueryParameter("deviceId", deviceIdWrite)
                        .appendQueryParameter("calendarType", connectedCalendarForWrite)
                        .appendQueryParameter("projectNode", AppContext.getInstance().getCustomerType())
                        .build()
                        .toString();
                // The request goes on the application-wide queue with two ExchangeCallback objects
                // bound to this activity. saveSettings returns without waiting for it.
                AppContext.getInstance().getRequestQueue().add(new BaseRequest(
                    1,
                    subscribeUrl,
                    new ExchangeCallback(this, (byte) 4),
                    new ExchangeCallback(this, (byte) 5)));
            }
        }
    }

    /** Load the stored provider settings into the fields and rebuild the account and resource dropdowns. */
    public final void loadSettings(boolean switchToConnectedCalendar) {
        // With switchToConnectedCalendar true, the stored type wins and the provider and account
        // spinners are moved to match it. With false, the current spinner selection decides which
        // provider's values are loaded.
        SharedPreferences prefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        Spinner connectedCalendarSpinner = (Spinner) findViewById(R.id.s_calendarType);
        Spinner accountTypeSpinner = (Spinner) findViewById(R.id.s_accountType);
        String connectedCalendarType = switchToConnectedCalendar ?
                prefs.getString(KEY_CONNECTED_CALENDAR_TYPE, getCalendarType()) :
                getCalendarType();
        // Switching also forces Demo in three cases: the stored type is Demo, demoSelected is
        // "true", or the active connection is "exchange" and any stored user, password or URL
        // equals its demo string resource (ignoring case).
        if (switchToConnectedCalendar && prefs != null &&
                (CALENDAR_TYPE_DEMO.equalsIgnoreCase(prefs.getString(KEY_CONNECTED_CALENDAR_TYPE, "")) ||
                        "true".equalsIgnoreCase(prefs.getString(KEY_DEMO_SELECTED, "")) ||
                        ("exchange".equalsIgnoreCase(prefs.getString(KEY_APP_CONNECTION_ACTION, "")) &&
                                (prefs.getString(KEY_EXCHANGE_USER, "").equalsIgnoreCase(getString(R.string.ConnExchangeUserDemo)) ||
                                        prefs.getString(KEY_EXCHANGE_PWD, "").equalsIgnoreCase(getString(R.string.ConnExchangePsswdDemo)) ||
                                        prefs.getString(KEY_EXCHANGE_URL, "").equalsIgnoreCase(getString(R.string.ConnExchangeUrlDemo)))))) {
            connectedCalendarType = CALENDAR_TYPE_DEMO;
        }
        // Only an empty stored type reaches this branch, since getCalendarType never returns
        // empty. It re-reads the same key with Microsoft_365 as default.
        if (connectedCalendarType == null || connectedCalendarType.isEmpty()) {
            connectedCalendarType = prefs.getString(KEY_CONNECTED_CALENDAR_TYPE, CALENDAR_TYPE_MICROSOFT_365);
        }
        // loadingSettings is set before any spinner or field changes. The finally block resets it
        // even if filling throws.
        loadingSettings = true;
        try {
            if (switchToConnectedCalendar) {
                selectSpinnerItem(connectedCalendarSpinner, calendarTypeLabel(connectedCalendarType));
                // The account type comes from the provider's stored key, defaulting to Admin. B2C
                // is fixed to Resource/User and Demo keeps the current spinner value. The spinner
                // is then set to "Resource/User" or "Admin/Service", and the admin-prefix rule
                // matches any entry starting with "admin".
                String accountTypeValue = CALENDAR_TYPE_EXCHANGE_ONPREM.equals(connectedCalendarType) ?
                    prefs.getString(KEY_ON_PREM_ACCOUNT_TYPE, "Admin") :
                    CALENDAR_TYPE_MICROSOFT_365.equals(connectedCalendarType) ?
                            prefs.getString(KEY_M365_ACCOUNT_TYPE, "Admin") :
                            CALENDAR_TYPE_MICROSOFT_B2C.equals(connectedCalendarType) ? "Resource/User" :
                                    getAccountType();
                selectSpinnerItem(accountTypeSpinner, "Resource/User".equalsIgnoreCase(accountTypeValue) ? "Resource/User" : "Admin/Service");
                // The activity fields change only when switching. Otherwise accountType keeps its
                // previous value, and that value picks the email and resource keys read below.
                this.connectedCalendarType = connectedCalendarType;
                accountType = accountTypeValue;
            }
            updateSectionVisibility(calendarTypeLabel(connectedCalendarType));
            // The on-premises and custom client fields are filled from their own keys whatever
            // provider is selected. The password is always masked here.
            tenantField.setText(prefs.getString(KEY_ON_PREM_DOMAIN, ""));
            userNameField.setText(prefs.getString(KEY_ON_PREM_USER, ""));
            serverUrlField.setText(prefs.getString(KEY_ON_PREM_URL, ""));
            passwordField.setText(prefs.getString(KEY_ON_PREM_PWD, ""));
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            distributionGroupField.setText(prefs.getString(KEY_ON_PREM_DISTRIBUTION_GROUP, ""));
            resourceField.setText(prefs.getString(KEY_ON_PREM_RESOURCE_EMAIL_SELECTED, ""));
            customClientIdField.setText(prefs.getString(KEY_M365_CUSTOM_CLIENT_ID, ""));
            customClientSecretField.setText(prefs.getString(KEY_M365_CUSTOM_CLIENT_SECRET, ""));
            // The switch and the custom client views follow the Microsoft 365 state, with "true"
            // compared ignoring case and a missing key counted as off.
            String m365CustomClientState = prefs.getString(KEY_M365_CUSTOM_CLIENT_ID_STATE, "false");
            customClientIdSwitch.setChecked("true".equalsIgnoreCase(m365CustomClientState));
            setCustomClientIdVisible("true".equalsIgnoreCase(m365CustomClientState));
            // The signed-in email comes from the common key for Admin and from the per-user key
            // otherwise. For on-premises, a missing key falls back to the stored user. A missing
            // resource name falls back to the resource email.
            if (CALENDAR_TYPE_EXCHANGE_ONPREM.equals(connectedCalendarType)) {
                signedInEmail = prefs.getString("Admin".equalsIgnoreCase(accountType) ?
                        KEY_COMMON_ON_PREM_SIGNED_IN_EMAIL :
                        KEY_ON_PREM_SIGNED_IN_USER_EMAIL,
                    prefs.getString(KEY_ON_PREM_USER, ""));
                calendarId = prefs.getString(KEY_ON_PREM_RESOURCE_ID_SELECTED, "");
                resourceEmail = prefs.getString(KEY_ON_PREM_RESOURCE_EMAIL_SELECTED, "");
                calendarAddress = prefs.getString(KEY_ON_PREM_RESOURCE_NAME_SELECTED, resourceEmail);
            } else if (CALENDAR_TYPE_MICROSOFT_365.equals(connectedCalendarType)) {
                signedInEmail = prefs.getString("Admin".equalsIgnoreCase(accountType) ?
                        KEY_COMMON_M365_SIGNED_IN_EMAIL :
                        KEY_M365_SIGNED_IN_EMAIL, "");
                calendarId = prefs.getString(KEY_M365_RESOURCE_ID_SELECTED, "");
                resourceEmail = prefs.getString(KEY_M365_RESOURCE_EMAIL_SELECTED, "");
                calendarAddress = prefs.getString(KEY_M365_RESOURCE_NAME_SELECTED, resourceEmail);
            } else if (CALENDAR_TYPE_MICROSOFT_B2C.equals(connectedCalendarType)) {
                signedInEmail = prefs.getString("Admin".equalsIgnoreCase(accountType) ?
                        KEY_COMMON_MB2C_SIGNED_IN_EMAIL :
                        KEY_MB2C_SIGNED_IN_EMAIL, "");
                calendarId = prefs.getString(KEY_MB2C_RESOURCE_ID_SELECTED, "");
                resourceEmail = prefs.getString(KEY_MB2C_RESOURCE_EMAIL_SELECTED, "");
                calendarAddress = prefs.getString(KEY_MB2C_RESOURCE_NAME_SELECTED, resourceEmail);
            } else if (CALENDAR_TYPE_DEMO.equals(connectedCalendarType)) {
                // Demo looks for a resource email in this order: the Microsoft 365 selection, then
                // the Exchange resource, then ROOT_DELEGATE_RESOURCE_EMAIL. The result is never
                // empty.
                signedInEmail = prefs.getString(KEY_WEB_OAUTH_SIGNED_IN_USER_EMAIL, "");
                calendarId = prefs.getString(KEY_M365_RESOURCE_ID_SELECTED, "");
                resourceEmail = prefs.getString(KEY_M365_RESOURCE_EMAIL_SELECTED, "");
                if (resourceEmail.isEmpty()) {
                    resourceEmail = prefs.getString(KEY_EXCHANGE_RESOURCE, "");
                }
                if (resourceEmail.isEmpty()) {
                    resourceEmail = ROOT_DELEGATE_RESOURCE_EMAIL;
                }
                calendarAddress = prefs.getString(KEY_M365_RESOURCE_NAME_SELECTED, resourceEmail);
            }
        } finally {
            loadingSettings = false;
        }
        // All three provider dropdowns are rebuilt on every load, whatever provider is selected.
        // The Admin account type switches both the signed-in email and the resources JSON key to
        // their common variants.
        SharedPreferences diagnosticsPrefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        AutoCompleteTextView exchangeSpinner = (AutoCompleteTextView) findViewById(R.id.s_exchangeSelectCalendar);
        String onPremEmail = diagnosticsPrefs.getString(KEY_ON_PREM_SIGNED_IN_USER_EMAIL, "");
        String onPremKey = KEY_EXCHANGE_AVAILABLE_RESOURCES_JSON;
        if ("Admin".equalsIgnoreCase(accountType)) {
            onPremEmail = diagnosticsPrefs.getString(KEY_COMMON_ON_PREM_SIGNED_IN_EMAIL, "");
            onPremKey = KEY_COMMON_EXCHANGE_AVAILABLE_RESOURCES_JSON;
        }
        String onPremDisplayId = diagnosticsPrefs.getString(KEY_ON_PREM_RESOURCE_ID_SELECTED, "");
        ArrayList onPremItems = parseResources(diagnosticsPrefs.getString(onPremKey, ""));
        // Example: with no stored resource email and onPremEmail "x@y", the label is "x@y". An
        // empty stored email, or no signed-in email, ends at "No resource selected".
        String fallbackLabel = onPremEmail.isEmpty()
            ? diagnosticsPrefs.getString(KEY_ON_PREM_RESOURCE_EMAIL_SELECTED, NO_RESOURCE_SELECTED_LABEL)
            : diagnosticsPrefs.getString(KEY_ON_PREM_RESOURCE_EMAIL_SELECTED, onPremEmail);
        if (fallbackLabel == null || fallbackLabel.isEmpty()) fallbackLabel = NO_RESOURCE_SELECTED_LABEL;
        bindResourceDropdown(diagnosticsPrefs, exchangeSpinner, onPremItems, onPremDisplayId, fallbackLabel,
                KEY_ON_PREM_RESOURCE_ID_SELECTED,
                KEY_ON_PREM_RESOURCE_EMAIL_SELECTED,
                KEY_ON_PREM_RESOURCE_NAME_SELECTED,
                true);
        Spinner m365Account = (Spinner) findViewById(R.id.s_m365AccountSign);
        String m365Email = diagnosticsPrefs.getString(KEY_M365_SIGNED_IN_EMAIL, "");
        String m365Key = KEY_M365_AVAILABLE_RESOURCES_JSON;
        if ("Admin".equalsIgnoreCase(accountType)) {
            m365Email = diagnosticsPrefs.getString(KEY_COMMON_M365_SIGNED_IN_EMAIL, "");
            m365Key = KEY_COMMON_M365_AVAILABLE_RESOURCES_JSON;
        }
        ArrayList m365Accounts = new ArrayList();
        // The account spinner has exactly one entry: the signed-in email or "Not signed in".
        m365Accounts.add(m365Email.isEmpty() ? NOT_SIGNED_IN_LABEL : m365Email);
        ArrayAdapter m365AccountAdapter = new ArrayAdapter(this, R.layout.spinner_item, m365Accounts);
        m365AccountAdapter.setDropDownViewResource(R.layout.spinner_item);
        m365Account.setAdapter(m365AccountAdapter);
        AutoCompleteTextView m365Spinner = (AutoCompleteTextView) findViewById(R.id.s_m365SelectCalendar);
        String m365DisplayId = diagnosticsPrefs.getString(KEY_M365_RESOURCE_ID_SELECTED, "");
        ArrayList m365Items = parseResources(diagnosticsPrefs.getString(m365Key, ""));
        // Unlike on-premises and B2C, the Microsoft 365 label never falls back to the signed-in
        // email; it is the stored resource email or the "No resource selected" text.
        String m365Label = diagnosticsPrefs.getString(KEY_M365_RESOURCE_EMAIL_SELECTED, NO_RESOURCE_SELECTED_LABEL);
        if (m365Label == null || m365Label.isEmpty()) m365Label = NO_RESOURCE_SELECTED_LABEL;
        bindResourceDropdown(diagnosticsPrefs, m365Spinner, m365Items, m365DisplayId, m365Label,
                KEY_M365_RESOURCE_ID_SELECTED,
                KEY_M365_RESOURCE_EMAIL_SELECTED,
                KEY_M365_RESOURCE_NAME_SELECTED,
                false);
        Spinner mb2cAccount = (Spinner) findViewById(R.id.s_mB2cAccountSign);
        String mb2cEmail = diagnosticsPrefs.getString(KEY_MB2C_SIGNED_IN_EMAIL, "");
        String mb2cKey = KEY_MB2C_AVAILABLE_RESOURCES_JSON;
        if ("Admin".equalsIgnoreCase(accountType)) {
            mb2cEmail = diagnosticsPrefs.getString(KEY_COMMON_MB2C_SIGNED_IN_EMAIL, "");
            mb2cKey = KEY_COMMON_MB2C_AVAILABLE_RESOURCES_JSON;
        }
        ArrayList mb2cAccounts = new ArrayList();
        mb2cAccounts.add(mb2cEmail.isEmpty() ? NOT_SIGNED_IN_LABEL : mb2cEmail);
        ArrayAdapter mb2cAccountAdapter = new ArrayAdapter(this, R.layout.spinner_item, mb2cAccounts);
        mb2cAccountAdapter.setDropDownViewResource(R.layout.spinner_item);
        mb2cAccount.setAdapter(mb2cAccountAdapter);
        AutoCompleteTextView mb2cSpinner = (AutoCompleteTextView) findViewById(R.id.s_mB2cSelectCalendar);
        String mb2cDisplayId = diagnosticsPrefs.getString(KEY_MB2C_RESOURCE_ID_SELECTED, "");
        ArrayList mb2cItems = parseResources(diagnosticsPrefs.getString(mb2cKey, ""));
        // B2C resolves its label the same way as on-premises, with the signed-in email as the
        // middle fallback.
        String mb2cLabel = mb2cEmail.isEmpty()
            ? diagnosticsPrefs.getString(KEY_MB2C_RESOURCE_EMAIL_SELECTED, NO_RESOURCE_SELECTED_LABEL)
            : diagnosticsPrefs.getString(KEY_MB2C_RESOURCE_EMAIL_SELECTED, mb2cEmail);
        if (mb2cLabel == null || mb2cLabel.isEmpty()) mb2cLabel = NO_RESOURCE_SELECTED_LABEL;
        bindResourceDropdown(diagnosticsPrefs, mb2cSpinner, mb2cItems, mb2cDisplayId, mb2cLabel,
                KEY_MB2C_RESOURCE_ID_SELECTED,
                KEY_MB2C_RESOURCE_EMAIL_SELECTED,
                KEY_MB2C_RESOURCE_NAME_SELECTED,
                true);
    }

    /** Reload the settings; when an admin email is stored and requested, read the cloud record first. */
    public final void refreshSignIn(boolean switchToConnectedCalendar, boolean readRemoteSettings) {
        SharedPreferences prefs = getSharedPreferences(PREF_FILE, DEFAULT_FLAG);
        String adminEmail = prefs.getString(KEY_AAP_EMAIL, "");
        String deviceId = prefs.getString(KEY_DEVICE_ID, "");
        // Settings are loaded locally when no admin email is stored or no remote read is
        // requested. Otherwise the cloud record is read first, and the switch flag travels inside
        // AdminEmailSender. An empty device id is still passed.
        if (adminEmail.isEmpty() || !readRemoteSettings) {
            loadSettings(switchToConnectedCalendar);
            return;
        }
        fireBase firebaseReader = new fireBase();
        firebaseReader.readCalendarConnectionSettings(
                adminEmail,
                deviceId,
                this,
                new AdminEmailSender(this, switchToConnectedCalendar));
    }

    /** Show the app registration message dialog. */
    public final void showAppRegistrationDialog() {
        // Uses host as the context, so it must run after onCreate. The message is plain text from
        // a string resource, not HTML, so it contains no links.
        AlertDialogBuilder builder = new AlertDialogBuilder(host, R.style.AppThemeStyle);
        AlertParams params = (AlertParams) builder.params;
        params.cancelable = false;
        params.message = getString(R.string.appRegTitle);
        builder.setPositiveButton(okLabel, new OkClickListener(this, (byte) 0));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().getAttributes();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The OK button gets the same margins, padding and gray rounded style as the other dialogs
        // in this class.
        layoutParams.setMargins(20, 20, 10, 0);
        Button button = AppHelpers.createButton(dialog, DialogInterface.BUTTON_POSITIVE,
                20.0f, layoutParams);
        button.setPadding(20, 0, 20, 0);
        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, button, "#ffffff");
    }
}
