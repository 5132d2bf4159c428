// Stand-in for the app's own backend (its cloud functions at backend.example, cloud-functions.example, functions.example,
// functions.calendar-app.example, events-backend.example, api.example and webhook.example), a server that commands the
// displays and can't be had: a plain stand-in for runs and tests on this machine only, answered through StandInHosts.
package servers;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sun.net.httpserver.HttpExchange;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.CalendarView;
import com.syterel.exchange.Item;
import com.syterel.exchange.Mailbox;
import com.syterel.exchange.Service;
import com.syterel.exchange.ServiceException;
import com.syterel.exchange.StandardFolder;
import com.syterel.exchange.StandardFolderId;
import com.syterel.exchange.server.ExchangeServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's backend: each path answers what its callers read, from the request and from what the backend was given,
 * the Exchange stand-ins of the hosted service (whose account is the Microsoft 365 account that signs in) and of the
 * demo account. A sign-in signs the account in at its Exchange server (the hosted one with an OAuth token) and keeps
 * it; the account details give each kept account with its room list, the account's mailbox; events come from the
 * account's Exchange server; the connection settings are those that the app saved in the web admin's database (the
 * app's Firebase app mrsCloudAuthTable). A linked subscription is never found (unpaid), and a Google push notification
 * marks the device's Fetch_Google_Events in the app's database (a channel's first message makes it "false").
 */
public final class BackendStandIn {

    private static final String HOSTED = "https://outlook.office365.com/EWS/Exchange.asmx";
    private static final String DEMO = "https://demo.vendor.example/EWS/Exchange.asmx";
    /** Signed-in accounts by projectNode/admin/calendar type/"Common" (an admin account) or the device id. */
    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<String, Account>();
    private static ExchangeServerStandIn hosted;
    private static ExchangeServerStandIn demo;

    private static final class Account {
        final String email;
        final Service service;

        Account(String email, Service service) {
            this.email = email;
            this.service = service;
        }
    }

    /** A refusal: the HTTP status and the message the answer carries. */
    private static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStandIn() {
    }

    /**
     * Answers the backend's hosts through StandInHosts, and the hosts of the hosted service (hostedExchange) and of the
     * demo account's server (demoExchange, may be null); accounts of an earlier start are forgotten.
     */
    public static synchronized void start(ExchangeServerStandIn hostedExchange, ExchangeServerStandIn demoExchange) throws Exception {
        hosted = hostedExchange.serve("outlook.office365.com");
        demo = demoExchange != null ? demoExchange.serve("demo.vendor.example") : null;
        ACCOUNTS.clear();
        for (String host : new String[] {"backend.example", "cloud-functions.example", "functions.example",
                "functions.calendar-app.example", "events-backend.example", "api.example", "webhook.example"}) {
            StandInHosts.route(host + "/", BackendStandIn::handle);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject request = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) request.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
            answer = answer(path, request, exchange.getRequestHeaders().getFirst("X-Goog-Channel-Token"),
                    exchange.getRequestHeaders().getFirst("X-Goog-Resource-State"));
        } catch (Exception e) {
            // A refusal, a sign-in that the Exchange server refused, or a fault.
            status = e instanceof Refused ? ((Refused) e).status : e instanceof ServiceException ? 401 : 500;
            answer = "{\"status\":\"error\",\"message\":" + JSONObject.quote(e instanceof Refused ? e.getMessage() : e.toString()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("{") ? "application/json" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String answer(String path, JSONObject r, String channelToken, String resourceState) throws Exception {
        String project = r.optString("projectNode");
        switch (path) {
            case "/exchangeOnPremise/signIn": {
                String user = r.optString("exchangeUserEmail");
                signIn(project, r.optString("adminEmail"), "Exchange_Onpremise", r, r.optString("exchangeServerUrl"), user, r.optString("exchangeUserPassword"),
                        "Exchange_On_Premise_User", user, "Exchange_On_Premise_Pwd", r.optString("exchangeUserPassword"),
                        "Exchange_On_Premise_Url", r.optString("exchangeServerUrl"), "Exchange_On_Premise_Signed_In_User_Email", user,
                        "Exchange_On_Premise_Distribution_Group_Email", r.optString("distributionGroupEmail"),
                        "Exchange_On_Premise_Account_Type_For_Auth", r.optString("accountTypeForAuth"));
                return user;
            }
            case "/m365/signIn": {
                // The Microsoft account signs in at the hosted service's token endpoint (in a browser, for the real backend).
                String user = hosted.getUser();
                signIn(project, r.optString("email"), r.optString("calendarType"), r, HOSTED, user, hosted.getPassword(),
                        "Microsoft_B2C".equals(r.optString("calendarType")) ? new String[] {"MB2C_Signed_In_User_Email", user}
                                : new String[] {"M365_Signed_In_User_Email", user, "M365_Account_Type_For_Auth", r.optString("accountTypeForAuth"),
                                "M365_Custom_Client_Id_State", r.optString("exchangeCustomerClientIdState"), "M365_Custom_Client_Id",
                                r.optString("exchangeCustomerClientId"), "M365_Custom_Client_Secret", r.optString("exchangeCustomerClientSecret")});
                return user;
            }
            case "/exchangeOnPremise/updateResources":
            case "/m365/updateResources": {
                String type = path.startsWith("/m365") ? r.optString("calendarType") : "Exchange_Onpremise";
                Account account = ACCOUNTS.get(key(project, r.optString("adminEmailEncoded"), type, r.optString("accountTypeForAuth"), r.optString("deviceId")));
                if (account == null) throw new Refused(404, "No " + type + " account is signed in");
                events(account.service, null, new Date(), new Date());
                return rooms(account).toString();
            }
            case "/common/getAccountDetails": {
                JSONObject details = new JSONObject().put("status", "success");
                String prefix = project + "/" + key(r.optString("adminEmail")) + "/";
                for (Map.Entry<String, Account> kept : ACCOUNTS.entrySet()) {
                    if (!kept.getKey().startsWith(prefix)) continue;
                    String[] typeAndAccount = kept.getKey().substring(prefix.length()).split("/");
                    JSONObject type = details.optJSONObject(typeAndAccount[0]);
                    if (type == null) details.put(typeAndAccount[0], type = new JSONObject());
                    type.put(typeAndAccount[1], new JSONObject().put("Email", kept.getValue().email).put("Available_Resources", rooms(kept.getValue())));
                }
                return details.toString();
            }
            case "/common/getSettings":
                return settings(project, r.optString("adminEmail"), r.optString("deviceId")).put("status", "success").toString();
            case "/m365/subscribeResource": {
                JSONObject type = settings(project, r.optString("appRegEmail"), r.optString("deviceId")).optJSONObject(r.optString("calendarType"));
                String resource = type == null ? "" : type.optString("M365_Resource_Email_Selected", type.optString("MB2C_Resource_Email_Selected"));
                if (resource.isEmpty()) throw new Refused(404, "No resource is selected for the device");
                return "Subscribed to the changes of " + resource;
            }
            case "/m365/getEvents": {
                boolean isDemo = "Demo".equals(r.optString("calendarType"));
                Service service = isDemo ? demoService() : accountFor(r.optString("exgResource")).service;
                return new JSONObject().put("status", "success").put("value", events(service, isDemo ? null : r.optString("exgResource"),
                        new Date(r.optLong("startTimeMillis")), new Date(r.optLong("endTimeMillis")))).toString();
            }
            case "/m365/getDeviceEvents":
                return deviceEvents(project, r.optString("deviceId")).toString();
            case "/m365/getDemoEvents": {
                JSONObject calendars = new JSONObject();
                JSONArray ids = r.optJSONArray("demoCalendarIds");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONArray events = events(demoService(), null, today(0), today(7));
                    calendars.put(ids.getString(i), new JSONObject().put("All_Events", events).put("Total_Events", events.length()));
                }
                return new JSONObject().put("status", "success").put("All_Events", calendars).toString();
            }
            case "/linkSubscription":
                return new JSONObject().put("success", false).put("message", "No subscription is linked to " + r.optString("email")).toString();
            case "/qrCodeToAttendees":
                return "Attendees of " + r.optString("eventSubject") + " (" + r.optString("eventMode") + "): " + r.optString("eventAttendeeEmail");
            case "/googleDomainVerificationWithBackend/":
                // A change of a watched Google calendar: the channel token names the device ("<customer type>/<device id>").
                if (channelToken == null || channelToken.isEmpty()) throw new Refused(400, "No channel token");
                // The channel's first message ("sync") makes the node that the device listens to; a change sets it.
                FirebaseDatabase.getInstance().getReference(channelToken + "/Settings/Fetch_Google_Events")
                        .setValue(String.valueOf(!"sync".equals(resourceState)));
                return "";
            default:
                throw new Refused(404, "No backend function " + path);
        }
    }

    /**
     * Signs the account in at its Exchange server (a look at its calendar) and keeps it; the connection settings that
     * the sign-in carried (settings: name, value, ...) are saved for the device, as the app's own Save saves them.
     */
    private static void signIn(String project, String admin, String type, JSONObject r, String url, String user, String password,
                               String... settings) throws Exception {
        Service service = new Service(url, user, password);
        // The hosted service takes OAuth tokens, as the app's own connection to it does.
        if (url.equalsIgnoreCase(HOSTED)) service.getOAuthTokenWithUsernamePassword(user, password);
        events(service, null, new Date(), new Date());
        String accountType = r.optString("accountTypeForAuth");
        ACCOUNTS.put(key(project, admin, type, accountType, r.optString("deviceKey")), new Account(user, service));
        Map<String, Object> saved = new java.util.HashMap<String, Object>();
        for (int i = 0; i < settings.length; i += 2) saved.put(settings[i], settings[i + 1]);
        database().getReference("Web_OAuth/Settings/" + project + "/" + key(admin) + "/Calendar_Connection/" + r.optString("deviceKey") + "/" + type)
                .updateChildren(saved);
    }

    private static String key(String project, String admin, String type, String accountType, String device) {
        return project + "/" + key(admin) + "/" + type + "/" + ("Resource/User".equalsIgnoreCase(accountType) ? device : "Common");
    }

    /** An e-mail address as a database key, as the app writes it (lower case, "." as "_"). */
    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT).replace(".", "_").replaceAll("[#$\\[\\]/]", "");
    }

    /** The rooms an account can book: its own mailbox, as the app's room list reads them. */
    private static JSONArray rooms(Account account) throws Exception {
        return new JSONArray().put(new JSONObject().put("id", account.email).put("email", account.email).put("name", account.email));
    }

    /** A signed-in account whose room list holds the room. */
    private static Account accountFor(String room) throws Exception {
        for (Account account : ACCOUNTS.values()) {
            if (rooms(account).toString().contains(JSONObject.quote(room))) return account;
        }
        throw new Refused(401, "Token Error: no signed-in account can read " + room);
    }

    private static Service demoService() throws Refused {
        if (demo == null) throw new Refused(404, "No demo account");
        return new Service(DEMO, demo.getUser(), demo.getPassword());
    }

    /** The events of the device's selected room (Microsoft 365 or B2C), read with the account that signed in for it. */
    private static JSONObject deviceEvents(String project, String device) throws Exception {
        Object admins = read(database().getReference("Web_OAuth/Settings/" + project));
        JSONObject byAdmin = admins instanceof Map ? new JSONObject((Map<?, ?>) admins) : new JSONObject();
        JSONArray events = new JSONArray();
        for (java.util.Iterator<String> admin = byAdmin.keys(); admin.hasNext(); ) {
            JSONObject connection = byAdmin.getJSONObject(admin.next()).optJSONObject("Calendar_Connection");
            connection = connection == null ? null : connection.optJSONObject(device);
            String type = connection == null ? "" : connection.optString("Connected_Calendar_Type");
            JSONObject settings = connection == null ? null : connection.optJSONObject(type);
            String prefix = "Microsoft_365".equals(type) ? "M365_" : "MB2C_";
            if (settings == null || !type.startsWith("Microsoft_")) continue;
            events = events(accountFor(settings.optString(prefix + "Resource_Email_Selected")).service,
                    settings.optString(prefix + "Resource_Email_Selected"), today(0), today(7));
        }
        return new JSONObject().put("status", "success").put("All_Events", events).put("Total_Events", events.length());
    }

    /** The meetings of the mailbox's calendar (the account's own for null) that overlap the time range. */
    private static JSONArray events(Service service, String mailbox, Date from, Date to) throws Exception {
        StandardFolderId calendar = new StandardFolderId(StandardFolder.CALENDAR, mailbox == null || mailbox.isEmpty() ? null : new Mailbox(mailbox));
        JSONArray events = new JSONArray();
        for (Item item : service.findItem(calendar, AppointmentPropertyPath.getAllPropertyPaths(), new CalendarView(from, to)).getItems()) {
            Appointment meeting = (Appointment) item;
            Mailbox organizer = meeting.getOrganizer();
            events.put(new JSONObject().put("Item_Id", meeting.getItemId().getId()).put("Subject", meeting.getSubject())
                    .put("Start_Time", meeting.getStartTime().getTime()).put("End_Time", meeting.getEndTime().getTime())
                    .put("Location", meeting.getLocation()).put("Body", meeting.getBody() != null ? meeting.getBody().getText() : null)
                    .put("Organizer", organizer == null ? null : new JSONObject().put("Name", organizer.getName()).put("Email", organizer.getEmailAddress())));
        }
        return events;
    }

    /** The connection settings of the device that the app saved for the admin (Web_OAuth/Settings/.../Calendar_Connection/device). */
    private static JSONObject settings(String project, String admin, String device) throws Exception {
        Object saved = read(database().getReference("Web_OAuth/Settings/" + project + "/" + key(admin) + "/Calendar_Connection/" + device));
        return saved instanceof Map ? new JSONObject((Map<?, ?>) saved) : new JSONObject();
    }

    /** Midnight of today plus the days given. */
    private static Date today(int days) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.add(java.util.Calendar.DATE, days);
        return day.getTime();
    }

    /** The web admin's database, as the app opened it (AppContext.initMrsCloudAuthDatabase). */
    private static FirebaseDatabase database() {
        return FirebaseDatabase.getInstance(FirebaseApp.getInstance("mrsCloudAuthTable"));
    }

    /** The value at a place of a database (the web admin's: database(), the app opened it as mrsCloudAuthTable). */
    static Object read(DatabaseReference reference) throws IOException, InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Object[] value = {null};
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                        done.countDown();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        done.countDown();
                    }
                });
        if (!done.await(30, TimeUnit.SECONDS)) throw new IOException("The database gave no answer");
        return value[0];
    }
}
