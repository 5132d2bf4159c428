package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.AuthErrorMessages;

public class fireBase extends Activity {

    public String licenseActivated;
    public String licenseStartDate;
    public String freeTrialActivated;
    public String freeTrialStartDate;
    public String allowedFastRefreshRateState;
    public String debugExpLogMaxSizeMB;
    public String excCustomClientIdState;
    public String deviceName;
    public String deviceProduct;
    public String label1;
    public String lastError;
    public String officeClosingHours;
    public String defaultColor;
    public String statusMessage;
    public String lastResponse;
    public String countDownTimerTwentySecs = "21000";

    public static String parseColorToString(String colorHex) {
        if (colorHex == null || colorHex.equalsIgnoreCase("")) {
            return "";
        }
        try {
            // Convert the hex color string to an integer and then convert it back to a string
            int colorInt = Color.parseColor(colorHex);
            return String.valueOf(colorInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Checks if Google Play Services is available and not flagged as corrupted
     */
    public static boolean isPlayServicesUsable(Context context) {
        SharedPreferences pref = context.getSharedPreferences("MyPreferenceFile", 0);
        String googlePlayServicesCorrupted = pref.getString("googlePlayServicesCorrupted", "false");

        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                && !pref.getString("googlePlayServicesCorrupted", "false").equalsIgnoreCase("true");
    }

    /**
     * Maps any account type other than "Resource/User" to "Admin".
     */
    public static String normalizeAccountType(String accountType) {
        if ("Resource/User".equalsIgnoreCase(accountType)) {
            return "Resource/User";
        }
        return "Admin";
    }


    /**
     * Parses the account details from the response JSON and stores them in SharedPreferences.
     * For each of "Microsoft_365", "Microsoft_B2C" and "Exchange_Onpremise" the "Email" of the
     * "Common" entry and of the entry named by the selected admin type are stored.
     *
     * @param accountDetails    The JSON object containing account details
     * @param ed                The editor the values are written to
     * @param selectedAdminType The key of the selected account type
     */
    public static void saveAccountDetails(JSONObject accountDetails,
                                          SharedPreferences.Editor ed, String selectedAdminType){
        try {
            String authMessage = AuthErrorMessages.defaultMessage;

            // Parse Microsoft_365 account details
            JSONObject microsoft365 = accountDetails.optJSONObject("Microsoft_365");
            if (microsoft365 != null) {
                Log.d("mrsCloudAuth", "parseAccountDetailsResponse: Parsing Microsoft_365 account details");

                // Parse Common
                JSONObject common = microsoft365.optJSONObject("Common");
                if (common != null) {
                    String email = common.optString("Email", "");
                    ed.putString("commonM365SignedInEmail", email);
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: COMMON_M365_SIGNED_IN_EMAIL = " + email);
                }

                // Parse selected account type
                JSONObject selectedAccount = microsoft365.optJSONObject(selectedAdminType);
                if (selectedAccount != null) {
                    String email = selectedAccount.optString("Email", "");
                    ed.putString("m365SignedInEmail", email);
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: M365_SIGNED_IN_EMAIL = " + email);
                }
            }

            // Parse Microsoft_B2C account details
            JSONObject microsoftB2C = accountDetails.optJSONObject("Microsoft_B2C");
            if (microsoftB2C != null) {
                Log.d("mrsCloudAuth", "parseAccountDetailsResponse: Parsing Microsoft_B2C account details");

                // Parse Common
                JSONObject common = microsoftB2C.optJSONObject("Common");
                if (common != null) {
                    String email = common.optString("Email", "");
                    ed.putString("commonMb2cSignedInEmail", email);
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: COMMON_MB2C_SIGNED_IN_EMAIL = " + email);
                }

                // Parse selected account type
                JSONObject selectedAccount = microsoftB2C.optJSONObject(selectedAdminType);
                if (selectedAccount != null) {
                    String email = selectedAccount.optString("Email", "");
                    ed.putString("mb2cSignedInEmail", email);
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: MB2C_SIGNED_IN_EMAIL = " + email);
                }
            }

            // Parse Exchange_OnPremise account details
            JSONObject exchangeOnPremise = accountDetails.optJSONObject("Exchange_Onpremise");
            if (exchangeOnPremise != null) {
                Log.d("mrsCloudAuth", "parseAccountDetailsResponse: Parsing Exchange_OnPremise account details");

                // Parse Common
                JSONObject common = exchangeOnPremise.optJSONObject("Common");
                if (common != null) {
                    String email = common.optString("Email", "");
                    ed.putString("commonOnPremSignedInEmail", email);
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: COMMON_ONPREM_SIGNED_IN_EMAIL = " + email);
                }

                // Parse selected account type
                JSONObject selectedAccount = exchangeOnPremise.optJSONObject(selectedAdminType);
                if (selectedAccount != null) {
                    String email = selectedAccount.optString("Email", "");
                    ed.putString("onPremSignedInEmail", email);
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: ONPREM_SIGNED_IN_EMAIL = " + email);
                }
            }
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "parseAccountDetailsResponse: Error parsing account details: " + e.getMessage(), e);
        }
    }

    /**
     * Parses the settings from the response JSON and stores them in SharedPreferences.
     * Reads "Connected_Calendar_Type" and the "Exchange_Onpremise", "Microsoft_365" and
     * "Microsoft_B2C" settings objects.
     *
     * @param settings The JSON object containing settings
     * @param ed       The editor the values are written to
     */
    public static void saveSettings(JSONObject settings, SharedPreferences.Editor ed) {
        try {
            String authMessage = AuthErrorMessages.defaultMessage;

            // Parse Connected_Calendar_Type
            String connectedCalendarTypeFromResponse = settings.optString("Connected_Calendar_Type", "Demo");
            if (connectedCalendarTypeFromResponse == null || connectedCalendarTypeFromResponse.isEmpty()) {
                connectedCalendarTypeFromResponse = "Demo";
            }
            Log.d("mrsCloudAuth", "parseSettingsResponse: connectedCalendarTypeFromResponse = " + connectedCalendarTypeFromResponse);
            ed.putString("connectedCalendarType", connectedCalendarTypeFromResponse);

            // Parse Exchange_OnPremise settings
            JSONObject exchangeOnPremise = settings.optJSONObject("Exchange_Onpremise");
            if (exchangeOnPremise != null) {
                Log.d("mrsCloudAuth", "parseSettingsResponse: Parsing Exchange_OnPremise settings");
                ed.putString("onPremDomain", exchangeOnPremise.optString("Exchange_On_Premise_Domain", ""));
                ed.putString("onPremUser", exchangeOnPremise.optString("Exchange_On_Premise_User", ""));
                ed.putString("onPremPwd", exchangeOnPremise.optString("Exchange_On_Premise_Pwd", ""));
                ed.putString("onPremUrl", exchangeOnPremise.optString("Exchange_On_Premise_Url", ""));
                ed.putString("onPremDistributionGroupEmail", exchangeOnPremise.optString("Exchange_On_Premise_Distribution_Group_Email", ""));
                ed.putString("onPremAccountType", normalizeAccountType(
                        exchangeOnPremise.optString("Exchange_On_Premise_Account_Type_For_Auth", "Admin")));
                ed.putString("onPremResourceFilter", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Filter_Criteria", ""));
                ed.putString("onPremResourceIdSelected", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Id_Selected", ""));
                ed.putString("onPremResourceEmailSelected", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Email_Selected", ""));
                ed.putString("onPremResourceNameSelected", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Name_Selected", ""));
                Log.d("mrsCloudAuth", "parseSettingsResponse: Exchange_OnPremise settings parsed");
            }

            // Parse Microsoft_365 settings
            JSONObject microsoft365 = settings.optJSONObject("Microsoft_365");
            if (microsoft365 != null) {
                Log.d("mrsCloudAuth", "parseSettingsResponse: Parsing Microsoft_365 settings");
                ed.putString("m365CustomClientIdState", microsoft365.optString("M365_Custom_Client_Id_State", "false"));
                ed.putString("m365CustomClientId", microsoft365.optString("M365_Custom_Client_Id", ""));
                ed.putString("m365CustomClientSecret", microsoft365.optString("M365_Custom_Client_Secret", ""));
                ed.putString("m365AccountType", normalizeAccountType(
                        microsoft365.optString("M365_Account_Type_For_Auth", "Admin")));
                ed.putString("m365OrgAccountState", microsoft365.optString("M365_Organizational_Account_State", "true"));
                ed.putString("m365ResourceFilter", microsoft365.optString("M365_Resource_Filter_Criteria", "internals"));
                ed.putString("m365ResourceIdSelected", microsoft365.optString("M365_Resource_Id_Selected", ""));
                ed.putString("m365ResourceEmailSelected", microsoft365.optString("M365_Resource_Email_Selected", ""));
                ed.putString("m365ResourceNameSelected", microsoft365.optString("M365_Resource_Name_Selected", ""));
                ed.putString("m365SignedInUserDomain", microsoft365.optString("M365_Signed_In_User_Domain", ""));
                ed.putString("m365SignedInUserPassword", microsoft365.optString("M365_Signed_In_User_Password", ""));
                ed.putString("m365SignedInUserServerUrl", microsoft365.optString("M365_Signed_In_User_Server_URL", ""));
                Log.d("mrsCloudAuth", "parseSettingsResponse: Microsoft_365 settings parsed");
            }

            // Parse Microsoft_B2C settings
            JSONObject microsoftB2C = settings.optJSONObject("Microsoft_B2C");
            if (microsoftB2C != null) {
                Log.d("mrsCloudAuth", "parseSettingsResponse: Parsing Microsoft_B2C settings");
                ed.putString("mb2cResourceIdSelected", microsoftB2C.optString("MB2C_Resource_Id_Selected", ""));
                ed.putString("mb2cResourceEmailSelected", microsoftB2C.optString("MB2C_Resource_Email_Selected", ""));
                ed.putString("mb2cResourceNameSelected", microsoftB2C.optString("MB2C_Resource_Name_Selected", ""));
                ed.putString("mb2cSignedInUserDomain", microsoftB2C.optString("MB2C_Signed_In_User_Domain", ""));
                ed.putString("mb2cSignedInUserPassword", microsoftB2C.optString("MB2C_Signed_In_User_Password", ""));
                ed.putString("mb2cSignedInUserServerUrl", microsoftB2C.optString("MB2C_Signed_In_User_Server_URL", ""));
                Log.d("mrsCloudAuth", "parseSettingsResponse: Microsoft_B2C settings parsed");
            }
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "parseSettingsResponse: Error parsing settings: " + e.getMessage(), e);
        }
    }

    /**
     * HTTP POST request to the getAccountDetails endpoint.
     * Request body: { "adminEmail": "...", "deviceId": "...", "projectNode": "..." }
     *
     * @param adminEmail  The email of the administrator
     * @param deviceId    The device ID
     * @param projectNode The project node
     * @return The parsed response JSON object
     */
    public static JSONObject postGetAccountDetails(String adminEmail, String deviceId, String projectNode) {
        try {
            HttpURLConnection conn = null;
            try {
                String authMessage = AuthErrorMessages.defaultMessage;
                String endpoint = "https://functions.example/common/getAccountDetails";
                Log.d("mrsCloudAuth", "postGetAccountDetails: POST to " + endpoint);

                // Build request body
                JSONObject body = new JSONObject();
                body.put("adminEmail", adminEmail);
                body.put("deviceId", deviceId);
                body.put("projectNode", projectNode);

                Log.d("mrsCloudAuth", "postGetAccountDetails: Request body: " + body.toString());

                URL url = new URL(endpoint);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                conn.setDoOutput(true);

                // Send the request
                try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                    wr.write(body.toString().getBytes("UTF-8"));
                    wr.flush();
                }

                int responseCode = conn.getResponseCode();

                // Read response
                InputStream stream = responseCode >= 200 && responseCode < 300
                        ? conn.getInputStream()
                        : conn.getErrorStream();

                StringBuilder sb = new StringBuilder();
                if (stream != null) {
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(stream))) {
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                }

                String response = sb.toString().trim();
                Log.d("mrsCloudAuth", "postGetAccountDetails: HTTP " + responseCode + " Response length: " + response.length());

                if (responseCode >= 200 && responseCode < 300) {
                    if (TextUtils.isEmpty(response)) {
                        throw new IOException("postGetAccountDetails: Empty response");
                    }
                    JSONObject json = new JSONObject(response);

                    // Check status field
                    String status = json.optString("status", "");
                    if ("error".equalsIgnoreCase(status)) {
                        String message = json.optString("message", "Unknown error");
                        throw new IOException("postGetAccountDetails error: " + message);
                    }

                    if (!"success".equalsIgnoreCase(status)) {
                        Log.w("mrsCloudAuth", "postGetAccountDetails: Unexpected status: " + status);
                    }

                    return json;
                } else {
                    throw new IOException("postGetAccountDetails failed: HTTP " + responseCode + " " + response);
                }
            } catch (IOException e) {
                Log.e("mrsCloudAuth", "postGetAccountDetails: IOException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e("mrsCloudAuth", "postGetAccountDetails: Exception: " + e.getMessage(), e);
                throw new IOException("postGetAccountDetails parse failure: " + e.toString(), e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * HTTP POST request to the getDemoEvents endpoint.
     * Request body: { "demoCalendarIds": ["...", ...], "projectNode": "..." }
     *
     * @param demoCalendarIds Array of demoCalendarId values to fetch
     * @param projectNode     The project node
     * @return The response JSON object containing demo events
     * @throws IOException if there's an error
     */
    public static JSONObject postGetDemoEvents(String[] demoCalendarIds, String projectNode) throws IOException {
        HttpURLConnection conn = null;
        try {
            String authMessage = AuthErrorMessages.defaultMessage;
            String endpoint = "https://functions.example/m365/getDemoEvents";
            Log.d("mrsCloudAuth", "postGetDemoEvents: POST to " + endpoint);

            // Build request body
            JSONObject body = new JSONObject();
            JSONArray arr = new JSONArray();
            for (String id : demoCalendarIds) {
                arr.put(id);
            }
            body.put("demoCalendarIds", arr);
            body.put("projectNode", projectNode);

            Log.d("mrsCloudAuth", "postGetDemoEvents: Request body: " + body.toString());

            URL url = new URL(endpoint);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setDoOutput(true);

            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(body.toString().getBytes("UTF-8"));
                wr.flush();
            }

            int responseCode = conn.getResponseCode();

            // Read response
            InputStream stream = responseCode >= 200 && responseCode < 300 ?
                    conn.getInputStream() :
                    conn.getErrorStream();

            StringBuilder sb = new StringBuilder();
            if (stream != null) {
                try (BufferedReader br = new BufferedReader(new InputStreamReader(stream))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                }
            }

            String response = sb.toString().trim();
            Log.d("mrsCloudAuth", "postGetDemoEvents: HTTP " + responseCode + " Response: " + response);

            if (responseCode >= 200 && responseCode < 300) {
                if (TextUtils.isEmpty(response)) {
                    throw new IOException("postGetDemoEvents: Empty response");
                }
                JSONObject json = new JSONObject(response);

                // Check status field
                String status = json.optString("status", "success");
                if ("error".equalsIgnoreCase(status)) {
                    String message = json.optString("message", "Unknown error");
                    throw new IOException("postGetDemoEvents error: " + message);
                }

                if (!"success".equalsIgnoreCase(status)) {
                    Log.w("mrsCloudAuth", "postGetDemoEvents: Unexpected status: " + status);
                }

                return json;
            } else {
                throw new IOException("postGetDemoEvents failed: HTTP " + responseCode + " " + response);
            }
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "postGetDemoEvents: Exception: " + e.getMessage(), e);
            throw new IOException("postGetDemoEvents failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
