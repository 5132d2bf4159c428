package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;
import unnamed.AuthErrorMessages;
import unnamed.KeyFetchTimer;
import unnamed.MeetingRoomConfigActivity;
import unnamed.MultiCaseValueListener;
import unnamed.ViewHelper;

/**
 * Activity holding two static JSON POST helpers for cloud endpoints and a one-shot database read
 * started alongside a timer.
 */
public class fireBase extends Activity {
    public String deviceProduct;
    public String buildNumber;
    public DatabaseReference rootReference;
    public String lastError;
    public String countDownTimerTwentySecs = "21000";
    public String label1;
    public String defaultColor;
    public String officeClosingHours;
    public String licenseKey;
    public String deviceName;
    public String deviceValue;
    public String allowedFastRefreshRateState;
    public String excCustomClientIdState;
    public String debugExpLogMaxSizeMB;

    /**
     * Posts deviceId and projectNode and returns the parsed reply; any failure surfaces as an
     * IOException wrapping the cause.
     */
    public static JSONObject postGetDeviceEvents(
            String deviceId,
            String projectNode)
            throws IOException {
        // Checked exceptions are passed on through rethrow$
        try {
            String endpointUrl = "https://cloud-functions.example/m365/getDeviceEvents";
            HttpURLConnection connection = null;
            URL targetUrl = null;
            // Applies separately to connect and to read, so one call can block for about 120
            // seconds in total.
            int timeoutMs = 60000; // Timeout in milliseconds (60 seconds)
            String connectionLost = AuthErrorMessages.connectionLostMessage;

            Log.d("mrsCloudAuth", "postGetDeviceEvents: POST to " + endpointUrl);

            try{
                
                JSONObject jsonRequestBody = new JSONObject();

                // org.json drops a key whose value is null, so a null argument leaves that field
                // out of the body.
                jsonRequestBody.put("deviceId", deviceId);
                jsonRequestBody.put("projectNode", projectNode);

                Log.d("mrsCloudAuth", "postGetDeviceEvents: Request body: " + jsonRequestBody.toString());
                
                targetUrl = new URL(endpointUrl);
                connection = (HttpURLConnection) targetUrl.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setDoOutput(true);
                
                // Write request body
                try (DataOutputStream wr = new DataOutputStream(connection.getOutputStream())) {
                    byte[] bodyBytes = jsonRequestBody.toString().getBytes("UTF-8");
                    wr.write(bodyBytes);
                    wr.flush();
                }

                // Read response
                int responseCode = connection.getResponseCode();
                // A non-2xx reply is read from the error stream so its body can go into the
                // exception text; that stream may be null when the server sent no body.
                InputStream inputStream = (responseCode >= 200 && responseCode < 300)
                        ? connection.getInputStream()
                        : connection.getErrorStream();

                StringBuilder responseBuilder = new StringBuilder();
                if (inputStream != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                        String responseLine;
                        // readLine strips line breaks, so a multi-line body is joined into one
                        // line; this is harmless for JSON.
                        while ((responseLine = reader.readLine()) != null) {
                            responseBuilder.append(responseLine);
                        }
                    }
                }

                String responseString = responseBuilder.toString().trim();
                Log.d("mrsCloudAuth", "postGetDeviceEvents: HTTP " + responseCode + " Response: " + responseString);

                // Handle response
                if (responseCode >= 200 && responseCode < 300) {
                    // The check runs after trim, so a whitespace-only 2xx body also counts as
                    // empty.
                    if (TextUtils.isEmpty(responseString)) {
                        throw new IOException("postGetDeviceEvents: Empty response");
                    }

                    // Parse response as JSON
                    JSONObject response = new JSONObject(responseString);

                    // Check for error status
                    String status = response.optString("status", "success");
                    // The comparison ignores case, so "ERROR" is also treated as a failure.
                    if ("error".equalsIgnoreCase(status)) {
                        String errorMsg = response.optString("message", "Unknown error");
                        throw new IOException("postGetDeviceEvents error: " + errorMsg);
                    }

                    // Validate expected status
                    if (!"success".equalsIgnoreCase(status)) {
                        // Any other status is only logged, and the response is still returned.
                        Log.w("mrsCloudAuth", "postGetDeviceEvents: Unexpected status: " + status);
                    }

                    return response;
                } else {
                    throw new IOException("postGetDeviceEvents failed: HTTP " + responseCode + " " + responseString);
                }
            }
            catch (Exception ex){
                // This also catches the IOExceptions thrown above, so their text gains a second
                // prefix, for example "postGetDeviceEvents failed: postGetDeviceEvents failed:
                // HTTP 500 ...".
                Log.e("mrsCloudAuth", "postGetDeviceEvents: Exception: " + ex.getMessage(), ex);
                throw new IOException("postGetDeviceEvents failed: " + ex.getMessage(), ex);
            }
            finally {
                // Runs after the return and after any throw, so the connection is released on
                // every path.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same request flow as postGetDeviceEvents with adminEmail added; it differs only in status
     * defaulting and exception wrapping.
     */
    public static JSONObject postGetSettings(String adminEmail, String deviceId, String projectNode) {
        // Checked exceptions are passed on through rethrow$ without being declared
        try {
            String endpointUrl = "https://cloud-functions.example/common/getSettings";
            HttpURLConnection connection = null;
            URL targetUrl = null;
            int timeoutMs = 60000; // Timeout in milliseconds (60 seconds)
            String connectionLost = AuthErrorMessages.connectionLostMessage;

            Log.d("mrsCloudAuth", "postGetSettings: POST to " + endpointUrl);

            try{

                JSONObject jsonRequestBody = new JSONObject();

                jsonRequestBody.put("adminEmail", adminEmail);
                jsonRequestBody.put("deviceId", deviceId);
                jsonRequestBody.put("projectNode", projectNode);

                Log.d("mrsCloudAuth", "postGetSettings: Request body: " + jsonRequestBody.toString());

                targetUrl = new URL(endpointUrl);
                connection = (HttpURLConnection) targetUrl.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setDoOutput(true);

                // Write request body
                try (DataOutputStream wr = new DataOutputStream(connection.getOutputStream())) {
                    byte[] bodyBytes = jsonRequestBody.toString().getBytes("UTF-8");
                    wr.write(bodyBytes);
                    wr.flush();
                }

                // Read response
                int responseCode = connection.getResponseCode();
                InputStream inputStream = (responseCode >= 200 && responseCode < 300)
                        ? connection.getInputStream()
                        : connection.getErrorStream();

                StringBuilder responseBuilder = new StringBuilder();
                if (inputStream != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                        String responseLine;
                        while ((responseLine = reader.readLine()) != null) {
                            responseBuilder.append(responseLine);
                        }
                    }
                }

                String responseString = responseBuilder.toString().trim();
                Log.d("mrsCloudAuth", "postGetSettings: HTTP " + responseCode + " Response: " + responseString);

                // Handle response
                if (responseCode >= 200 && responseCode < 300) {
                    if (TextUtils.isEmpty(responseString)) {
                        throw new IOException("postGetSettings: Empty response");
                    }

                    // Parse response as JSON
                    JSONObject response = new JSONObject(responseString);

                    // Check for error status
                    String status = response.optString("status", "");
                    if ("error".equalsIgnoreCase(status)) {
                        String errorMsg = response.optString("message", "Unknown error");
                        throw new IOException("postGetSettings error: " + errorMsg);
                    }

                    // Validate expected status
                    if (!"success".equalsIgnoreCase(status)) {
                        Log.w("mrsCloudAuth", "postGetSettings: Unexpected status: " + status);
                    }

                    return response;
                } else {
                    throw new IOException("postGetSettings failed: HTTP " + responseCode + " " + responseString);
                }
            }
            catch(IOException ioEx){
                // IOExceptions are logged and rethrown unchanged
                Log.e("mrsCloudAuth", "postGetSettings: IOException: " + ioEx.getMessage(), ioEx);
                // Rethrowing unchanged keeps the message single-prefixed, for example
                // "postGetSettings failed: HTTP 404 ...".
                throw ioEx;
            }
            catch (Exception ex){
                Log.e("mrsCloudAuth", "postGetSettings: Exception: " + ex.getMessage(), ex);
                // This is reached mainly by JSON parse errors; toString() keeps the exception
                // class name in the message.
                throw new IOException("postGetSettings parse failure: " + ex.toString(), ex);
            }
            finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Each call replaces rootReference and builds a new config object for the timer and the
     * listener.
     */
    public final void fetchPasswordsAndKeys(ViewHelper viewHelper) {
        rootReference = FirebaseDatabase.getInstance().getReference("Passwords_And_Keys");
        MeetingRoomConfigActivity config = new MeetingRoomConfigActivity();
        // The timer is started before the listener is attached, so it runs while the read is
        // pending and is handed to the listener.
        CountDownTimer countDownTimer = new KeyFetchTimer(config,viewHelper).start();
        // A single-value listener fires once with the current data and then detaches itself.
        rootReference.child("fb111e5fdc596f3f520310ff46b01455").addListenerForSingleValueEvent(new MultiCaseValueListener(
                        countDownTimer,
                        config,
                        viewHelper
                ));
    }

}
