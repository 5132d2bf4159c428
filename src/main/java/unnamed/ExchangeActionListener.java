/*
 * Runs one of six backend calls from the Exchange connection screen, chosen by the action byte
 * fixed at construction. Every branch opens the private "MyPreferenceFile" preferences, and when
 * the user is not signed in it only shows the app registration dialog. Signed-in branches copy
 * stored values and trimmed form fields into a JSONObject, tag it with the customer type from the
 * AppContext singleton, and pass it to Conn_frag_exchange.sendRequest with two callbacks. Action 0
 * instead checks for a stored admin email and starts an admin lookup.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExchangeActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 admin lookup, 1 on-premises sign-in, 2 M365 sign-in, 3 B2C
     * sign-in, 4 on-premises resource update, 5 M365 resource update; any other value, negatives
     * included, runs the B2C resource update.
     */
    public final byte action;
    public final Conn_frag_exchange activity;

    public ExchangeActionListener(Conn_frag_exchange activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    public @Override
    void onClick(View view) {
        // Both fields are copied into locals, and the switch below runs exactly one branch, each
        // ending with break.
        byte action = this.action;
        Conn_frag_exchange activity = this.activity;
        switch (action) {
            case 0: {
                final int i = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);

                // This branch reads "aap_email_adminSetting", a different key from the "aap_email"
                // used by every other branch; a missing key yields the empty default and leads to
                // the registration dialog.
                String superAdminEmail = sp.getString("aap_email_adminSetting", "");

                if (!superAdminEmail.isEmpty()) {
                    Admin_Settings adminSettings = new Admin_Settings();
                    // The admin lookup does not depend on isSignedIn, unlike branches 1 to 5; only
                    // the stored email decides.
                    adminSettings.checkAdminLookup(activity, true);
                } else {
                    activity.showAppRegistrationDialog();
                }
                break;
            }

            case 1: {
                final int b = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
                // Missing preferences yield empty strings, which are still sent as they are rather
                // than stopping the request.
                final String adminEmail = sp.getString("aap_email", "");
                final String deviceIdValue = sp.getString("deviceId", "");
                if (activity.isSignedIn()) {
                    // Credentials, server URL and distribution group come straight from the form,
                    // so a value typed with surrounding spaces is sent without them.
                    final String userEmail = activity.userNameField.getText().toString().trim();
                    final String password = activity.passwordField.getText().toString().trim();
                    final String serverUrl = activity.serverUrlField.getText().toString().trim();
                    final String dlEmail = activity.distributionGroupField.getText().toString().trim();
                    final String accountType = AppConstants.accountType;
                    // The on-premises filter has its own key, separate from "m365ResourceFilter",
                    // so each calendar type keeps its own filter.
                    final String filterCriteria = sp.getString("onPremResourceFilter", "");
                    final String accountTypeAuth = activity.getAccountType();
                    try {
                        // Sign-in payload for the on-premises server; the password travels in this
                        // JSON body exactly as typed, minus surrounding spaces.
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("adminEmail", adminEmail);
                        requestJson.put("exchangeUserEmail", userEmail);
                        requestJson.put("exchangeUserPassword", password);
                        requestJson.put("exchangeServerUrl", serverUrl);
                        requestJson.put("distributionGroupEmail", dlEmail);
                        requestJson.put("resourceFilterCriteria", filterCriteria);
                        requestJson.put("accountTypeForAuth", accountTypeAuth);
                        requestJson.put("deviceKey", deviceIdValue);
                        requestJson.put("projectNode", AppContext.getInstance().getCustomerType());
                        // Each request passes its own pair of ExchangeCallback codes, 6 and 7 here
                        // and 9/10, 0/1 and 2/3 in the update branches, so the callbacks of one
                        // call never share codes with another call's.
                        Conn_frag_exchange.sendRequest("https://backend.example/exchangeOnPremise/signIn", requestJson, new ExchangeCallback(activity, (byte) 6), new ExchangeCallback(activity, (byte) 7));
                    } catch (JSONException e) {
                        // A JSONException from building or sending is reported as a short toast;
                        // nothing is retried.
                        Toast.makeText(activity, "Exchange sign-in error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Branches 1 to 5 fall back to the same registration dialog as action 0 when
                    // isSignedIn is false.
                    activity.showAppRegistrationDialog();
                }
                break;
            }

            case 2: {
                final int i = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
                final String email = sp.getString("aap_email", "");
                final String deviceId = sp.getString("deviceId", "");
                // As in branch 1, the stored email and device ID are read before the sign-in check
                // but are used only when it passes.
                if (activity.isSignedIn()) {
                    final String serverUrl = activity.serverUrlField.getText().toString().trim();
                    // The gcchEndPoint flag is derived, not stored: a server URL containing the
                    // fixed host fragment gives "true", and any other URL, an empty field
                    // included, gives "false".
                    String gcchEndPointValue = serverUrl.contains("outlook.office365.us") ? "true" : "false";
                    String customClientIdStateValue;
                    // The custom client ID state is "true" only when the switch exists and is
                    // checked; a null switch counts as off.
                    if (activity.customClientIdSwitch != null && activity.customClientIdSwitch.isChecked()) {
                        final String accountType = AppConstants.accountType;
                        customClientIdStateValue = "true";
                    } else {
                        final String accountType = AppConstants.accountType;
                        customClientIdStateValue = "false";
                    }
                    String clientIdValue = "";
                    // The client ID field is read only in the "true" case, so with the switch off
                    // an empty client ID is sent whatever the field holds.
                    if ("true".equals(customClientIdStateValue)) {
                        clientIdValue = activity.customClientIdField.getText().toString().trim();
                    }
                    String clientSecretValue = "";
                    // The client secret is read whenever its field exists, whatever the switch
                    // state.
                    if (activity.customClientSecretField != null) {
                        clientSecretValue = activity.customClientSecretField.getText().toString().trim();
                    }
                    final String m365FilterCriteria = sp.getString("m365ResourceFilter", "");
                    // Unlike the other stored values, the org-account state defaults to "true"
                    // when unset.
                    final String m365OrgAccountStateStored = sp.getString("m365OrgAccountState", "true");
                    final String accountTypeForAuth = activity.getAccountType();
                    try {
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("email", email);
                        requestJson.put("appMode", "MRS-OD");
                        requestJson.put("deviceKey", deviceId);
                        requestJson.put("gcchEndPoint", gcchEndPointValue);
                        requestJson.put("exchangeCustomerClientId", clientIdValue);
                        requestJson.put("exchangeCustomerClientSecret", clientSecretValue);
                        // The state string sent here is the same "true" or "false" chosen above,
                        // so it always agrees with whether a client ID was read.
                        requestJson.put("exchangeCustomerClientIdState", customClientIdStateValue);
                        requestJson.put("resourceFilterCriteria", m365FilterCriteria);
                        requestJson.put("exchangeOrganizationalAccountState", m365OrgAccountStateStored);
                        requestJson.put("accountTypeForAuth", accountTypeForAuth);
                        requestJson.put("calendarType", "Microsoft_365");
                        requestJson.put("projectNode", AppContext.getInstance().getCustomerType());
                        // Both callbacks are ErrorCallback instances with the same message, so
                        // this request carries no ExchangeCallback code.
                        Conn_frag_exchange.sendRequest("https://backend.example/m365/signIn", requestJson, new ErrorCallback(activity, "Microsoft sign-in error"), new ErrorCallback(activity, "Microsoft sign-in error"));
                    } catch (JSONException e) {
                        Toast.makeText(activity, "Microsoft sign-in error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.showAppRegistrationDialog();
                }
                break;
            }

            case 3: {
                final int j = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
                final String email = sp.getString("aap_email", "");
                final String deviceId = sp.getString("deviceId", "");
                if (activity.isSignedIn()) {
                    try {
                        // The B2C sign-in sends the same keys as branch 2 but with fixed values:
                        // no custom client, no filter, org-account state "false", account type
                        // "Resource/User" and calendar type "Microsoft_B2C".
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("email", email);
                        requestJson.put("appMode", "MRS-OD");
                        requestJson.put("deviceKey", deviceId);
                        requestJson.put("gcchEndPoint", "false");
                        requestJson.put("exchangeCustomerClientId", "");
                        requestJson.put("exchangeCustomerClientSecret", "");
                        requestJson.put("exchangeCustomerClientIdState", "false");
                        requestJson.put("resourceFilterCriteria", "");
                        requestJson.put("exchangeOrganizationalAccountState", "false");
                        requestJson.put("accountTypeForAuth", "Resource/User");
                        final String accountType = AppConstants.accountType;
                        requestJson.put("calendarType", "Microsoft_B2C");
                        requestJson.put("projectNode", AppContext.getInstance().getCustomerType());
                        Conn_frag_exchange.sendRequest("https://backend.example/m365/signIn", requestJson, new ErrorCallback(activity, "Microsoft B2C sign-in error"), new ErrorCallback(activity, "Microsoft B2C sign-in error"));
                    } catch (JSONException e) {
                        Toast.makeText(activity, "Microsoft B2C sign-in error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.showAppRegistrationDialog();
                }
                break;
            }

            case 4: {
                final int k = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
                final String email = sp.getString("aap_email", "");
                final String deviceId = sp.getString("deviceId", "");
                if (activity.isSignedIn()) {
                    // Only the distribution group is read from the form here; credentials and
                    // server URL are not resent.
                    final String distributionGroupEmail = activity.distributionGroupField.getText().toString().trim();
                    final String accountType = AppConstants.accountType;
                    final String resourceFilterCriteria = sp.getString("onPremResourceFilter", "");
                    final String accountTypeAuth = activity.getAccountType();
                    try {
                        JSONObject requestJson = new JSONObject();
                        // Update requests use the keys "adminEmailEncoded" and "deviceId" where
                        // sign-in requests use "email" or "adminEmail" and "deviceKey"; the stored
                        // email goes in exactly as read from preferences.
                        requestJson.put("adminEmailEncoded", email);
                        requestJson.put("distributionGroupEmail", distributionGroupEmail);
                        requestJson.put("resourceFilterCriteria", resourceFilterCriteria);
                        requestJson.put("accountTypeForAuth", accountTypeAuth);
                        requestJson.put("deviceId", deviceId);
                        requestJson.put("projectNode", AppContext.getInstance().getCustomerType());
                        // Codes 9 and 10 keep the on-premises resource update apart from its
                        // sign-in's 6 and 7.
                        Conn_frag_exchange.sendRequest("https://backend.example/exchangeOnPremise/updateResources", requestJson, new ExchangeCallback(activity, (byte) 9), new ExchangeCallback(activity, (byte) 10));
                    } catch (JSONException e) {
                        Toast.makeText(activity, "Exchange resource error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.showAppRegistrationDialog();
                }
                break;
            }

            case 5: {
                final int m = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
                final String email = sp.getString("aap_email", "");
                final String deviceId = sp.getString("deviceId", "");
                if (activity.isSignedIn()) {
                    final String accountType = AppConstants.accountType;
                    final String resourceFilterCriteria = sp.getString("m365ResourceFilter", "");
                    // Defaults to "true" when unset, the same default as the M365 sign-in branch,
                    // so both send the same state for an unset preference.
                    final String orgAccountStateValue = sp.getString("m365OrgAccountState", "true");
                    final String accountTypeAuth = activity.getAccountType();
                    try {
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("adminEmailEncoded", email);
                        requestJson.put("resourceFilterCriteria", resourceFilterCriteria);
                        requestJson.put("exchangeOrganizationalAccountState", orgAccountStateValue);
                        requestJson.put("accountTypeForAuth", accountTypeAuth);
                        requestJson.put("deviceId", deviceId);
                        requestJson.put("calendarType", "Microsoft_365");
                        requestJson.put("projectNode", AppContext.getInstance().getCustomerType());
                        // Uses the same update endpoint as the default branch; calendarType and
                        // the filter, org-account and account-type fields are what tell the two
                        // requests apart.
                        Conn_frag_exchange.sendRequest("https://backend.example/m365/updateResources", requestJson, new ExchangeCallback(activity, (byte) 0), new ExchangeCallback(activity, (byte) 1));
                    } catch (JSONException e) {
                        // Each branch's toast prefix names its request, so a JSON error can be
                        // traced back to its action value.
                        Toast.makeText(activity, "M365 resource error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.showAppRegistrationDialog();
                }
                break;
            }

            // Reached for every action value outside 0 to 5; sends the B2C resource update with a
            // fixed filter, org-account state and account type, matching the fixed values of
            // branch 3.
            default: {
                final int n = Conn_frag_exchange.DEFAULT_FLAG;
                SharedPreferences sp = activity.getSharedPreferences("MyPreferenceFile", android.content.Context.MODE_PRIVATE);
                final String email = sp.getString("aap_email", "");
                final String deviceId = sp.getString("deviceId", "");
                if (activity.isSignedIn()) {
                    try {
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("adminEmailEncoded", email);
                        requestJson.put("resourceFilterCriteria", "");
                        requestJson.put("exchangeOrganizationalAccountState", "false");
                        requestJson.put("accountTypeForAuth", "Resource/User");
                        requestJson.put("deviceId", deviceId);
                        final String accountType = AppConstants.accountType;
                        requestJson.put("calendarType", "Microsoft_B2C");
                        requestJson.put("projectNode", AppContext.getInstance().getCustomerType());
                        Conn_frag_exchange.sendRequest("https://backend.example/m365/updateResources", requestJson, new ExchangeCallback(activity, (byte) 2), new ExchangeCallback(activity, (byte) 3));
                    } catch (JSONException e) {
                        Toast.makeText(activity, "MB2C resource error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.showAppRegistrationDialog();
                }
                break;
            }
        }
    }

}
