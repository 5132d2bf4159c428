// Stand-in for com.syterel.exchange.Service of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement that speaks EWS SOAP over HTTP(S) and OAuth 2.0 to a token endpoint.
package com.syterel.exchange;

import android.util.Base64;

import com.syterel.xml.stream.XMLStreamException;
import com.syterel.xml.stream.XMLStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * A client of one EWS endpoint (such as https://host/EWS/Exchange.asmx). Each call posts one SOAP request
 * and blocks until the answer is parsed, so run it off the UI thread. It signs in with HTTP Basic
 * (username and password), or with "Bearer" once an OAuth token is set or obtained. An error answer, an
 * HTTP error status or a broken connection throws ServiceException.
 * <p>
 * OAuth tokens come from the Microsoft identity platform's endpoint of the tenant
 * (login.microsoftonline.com/TENANT/oauth2/v2.0/token); the client id is set with setClientId or the
 * system property "exchange.oauth.clientId".
 */
public class Service {

    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String TYPES = "http://schemas.microsoft.com/exchange/services/2006/types";
    private static final String MESSAGES = "http://schemas.microsoft.com/exchange/services/2006/messages";
    /** Properties a FindItem answer can't carry: findItem reads them with a GetItem of the items found. */
    private static final List<String> GET_ITEM_ONLY = Arrays.asList("item:Body", "item:TextBody", "item:UniqueBody",
            "item:MimeContent", "item:Attachments", "calendar:RequiredAttendees", "calendar:OptionalAttendees", "calendar:Resources");

    private final String url;
    private final String username;
    private final String password;
    private String tenant;
    private String clientId = System.getProperty("exchange.oauth.clientId");
    private OAuthToken oauthToken;

    public Service(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    /** The Azure AD tenant (domain or id) whose token endpoint OAuth uses; "organizations" when unset. */
    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public OAuthToken getOAuthToken() {
        return oauthToken;
    }

    /** From now on requests carry this token instead of the username and password. */
    public void setOAuthToken(OAuthToken oauthToken) {
        this.oauthToken = oauthToken;
    }

    /** Gets a token with the resource-owner password grant and keeps it for the requests that follow. */
    public OAuthToken getOAuthTokenWithUsernamePassword(String username, String password) throws ServiceException {
        return requestToken("grant_type=password&username=" + encode(username) + "&password=" + encode(password));
    }

    /** Renews the current token with its refresh token and keeps the new one. */
    public OAuthToken refreshOAuthToken() throws ServiceException {
        String refreshToken = oauthToken != null ? oauthToken.getRefreshToken() : null;
        if (refreshToken == null || refreshToken.length() == 0) {
            throw new ServiceException("No refresh token to renew the access token with", "invalid_grant", 0);
        }
        return requestToken("grant_type=refresh_token&refresh_token=" + encode(refreshToken));
    }

    public FindItemResponse findItem(StandardFolder folder, List<PropertyPath> propertyPaths, CalendarView view) throws ServiceException {
        return findItem(new StandardFolderId(folder), propertyPaths, view);
    }

    /**
     * The items of the calendar view with the given properties. Those FindItem can't return (bodies,
     * attendees) are read by a second request, a GetItem of the items found.
     */
    public FindItemResponse findItem(StandardFolderId folder, List<PropertyPath> propertyPaths, CalendarView view) throws ServiceException {
        List<PropertyPath> findable = new ArrayList<PropertyPath>();
        for (PropertyPath path : propertyPaths) {
            if (!(path instanceof UnindexedPropertyPath && GET_ITEM_ONLY.contains(((UnindexedPropertyPath) path).getUri()))) {
                findable.add(path);
            }
        }
        List<Item> items = find(folder, new ItemShape(ShapeType.ID, findable), view.buildFilter(DATE_FORMAT));
        if (findable.size() < propertyPaths.size() && !items.isEmpty()) {
            List<ItemId> ids = new ArrayList<ItemId>();
            for (Item item : items) ids.add(item.getItemId());
            items = getItems(ids, new ItemShape(ShapeType.ID, propertyPaths));
        }
        return new FindItemResponse(items);
    }

    public FindItemResponse findItem(StandardFolder folder, ItemShape shape, Restriction restriction) throws ServiceException {
        return findItem(new StandardFolderId(folder), shape, restriction);
    }

    /** The items of the folder that match the restriction (recurring meetings as their masters). */
    public FindItemResponse findItem(StandardFolderId folder, ItemShape shape, Restriction restriction) throws ServiceException {
        return new FindItemResponse(find(folder, shape, "<Restriction>" + restriction + "</Restriction>"));
    }

    /** The calendar item with all its default properties, attendees included; null if it is no calendar item. */
    public Appointment getAppointment(ItemId itemId) throws ServiceException {
        return first(getItems(Collections.singletonList(itemId), new ItemShape(ShapeType.ALL_PROPERTIES)));
    }

    /** The calendar item with its id and the given properties; null if it is no calendar item. */
    public Appointment getAppointment(ItemId itemId, List<PropertyPath> propertyPaths) throws ServiceException {
        return first(getItems(Collections.singletonList(itemId), new ItemShape(ShapeType.ID, propertyPaths)));
    }

    public SyncItemsResponse syncItems(StandardFolder folder) throws ServiceException {
        return syncItems(folder, null);
    }

    /** The changes of the folder since syncState (all its items, as created, for null or ""). */
    public SyncItemsResponse syncItems(StandardFolder folder, String syncState) throws ServiceException {
        SyncItemsResponse response = new SyncItemsResponse();
        call("<SyncFolderItems>" + new ItemShape(ShapeType.ALL_PROPERTIES) + "<SyncFolderId>" + new StandardFolderId(folder) + "</SyncFolderId>"
                + (syncState != null && syncState.length() > 0 ? "<SyncState>" + escape(syncState) + "</SyncState>" : "")
                + "<MaxChangesReturned>512</MaxChangesReturned></SyncFolderItems>", response.createdItems, response);
        return response;
    }

    public ItemId createItem(Item item) throws ServiceException {
        return createItem(item, null);
    }

    /**
     * Creates an Appointment (sending invitations to its attendees) in the given calendar, the account's
     * own when folder is null, or sends a CancelItem. Returns the new item's id (also set on the item),
     * or null when the server returns none, as for a cancellation.
     */
    public ItemId createItem(Item item, StandardFolderId folder) throws ServiceException {
        List<Item> items = new ArrayList<Item>();
        call("<CreateItem MessageDisposition=\"SendAndSaveCopy\" SendMeetingInvitations=\"SendToAllAndSaveCopy\">"
                + (folder != null ? "<SavedItemFolderId>" + folder + "</SavedItemFolderId>" : "")
                + "<Items>" + item.toXml() + "</Items></CreateItem>", items, null);
        if (items.isEmpty()) return null;
        item.itemId = items.get(0).getItemId();
        return item.itemId;
    }

    /**
     * Sets on the item each property that {@code changes} holds (subject, body, times, location, and
     * the attendee lists when not empty), overwriting the server's version, and sends the update to the
     * attendees. Returns the item's id with its new change key.
     */
    public ItemId updateItem(ItemId itemId, Appointment changes) throws ServiceException {
        Map<PropertyPath, String> fields = new LinkedHashMap<PropertyPath, String>();
        changes.fields(fields);
        StringBuilder updates = new StringBuilder();
        for (Map.Entry<PropertyPath, String> field : fields.entrySet()) {
            updates.append("<t:SetItemField>").append(field.getKey()).append("<t:CalendarItem>").append(field.getValue())
                    .append("</t:CalendarItem></t:SetItemField>");
        }
        List<Item> items = new ArrayList<Item>();
        call("<UpdateItem ConflictResolution=\"AlwaysOverwrite\" SendMeetingInvitationsOrCancellations=\"SendToAllAndSaveCopy\">"
                + "<ItemChanges><t:ItemChange>" + itemId + "<t:Updates>" + updates + "</t:Updates></t:ItemChange></ItemChanges></UpdateItem>", items, null);
        return items.isEmpty() ? itemId : items.get(0).getItemId();
    }

    /** Moves the item to Deleted Items; for a meeting the account organised, cancellations go out. */
    public void deleteItem(ItemId itemId) throws ServiceException {
        call("<DeleteItem DeleteType=\"MoveToDeletedItems\" SendMeetingCancellations=\"SendToAllAndSaveCopy\"><ItemIds>" + itemId
                + "</ItemIds></DeleteItem>", new ArrayList<Item>(), null);
    }

    private List<Item> find(StandardFolderId folder, ItemShape shape, String viewOrRestriction) throws ServiceException {
        List<Item> items = new ArrayList<Item>();
        call("<FindItem Traversal=\"Shallow\">" + shape + viewOrRestriction + "<ParentFolderIds>" + folder + "</ParentFolderIds></FindItem>", items, null);
        return items;
    }

    private List<Item> getItems(List<ItemId> itemIds, ItemShape shape) throws ServiceException {
        StringBuilder ids = new StringBuilder();
        for (ItemId itemId : itemIds) ids.append(itemId);
        List<Item> items = new ArrayList<Item>();
        call("<GetItem>" + shape + "<ItemIds>" + ids + "</ItemIds></GetItem>", items, null);
        return items;
    }

    private static Appointment first(List<Item> items) {
        return items.isEmpty() ? null : (Appointment) items.get(0);
    }

    /** Posts one operation and reads the calendar items of the answer into items (and a sync's changes). */
    private void call(String operation, List<Item> items, SyncItemsResponse sync) throws ServiceException {
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:t=\"" + TYPES + "\" xmlns=\"" + MESSAGES + "\"><soap:Header><t:RequestServerVersion Version=\"Exchange2013_SP1\" />"
                + "</soap:Header><soap:Body>" + operation + "</soap:Body></soap:Envelope>";
        String authorization = oauthToken != null ? "Bearer " + oauthToken.getAccessToken()
                : "Basic " + Base64.encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        int status = 0;
        try {
            HttpURLConnection connection = post(url, "text/xml; charset=utf-8", authorization, envelope);
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // A request the server rejects as a whole comes back as a SOAP fault with status 500.
            if (status != 200 && status != 500 || in == null) {
                throw new ServiceException("HTTP " + status + " " + connection.getResponseMessage(), null, status);
            }
            try {
                parse(new XMLStreamReader(in), items, sync, status);
            } finally {
                in.close();
            }
        } catch (IOException | XMLStreamException e) {
            throw failure(e, status);
        }
    }

    private static void parse(XMLStreamReader r, List<Item> items, SyncItemsResponse sync, int status) throws XMLStreamException, ServiceException {
        List<Item> target = items;
        boolean deleting = false;
        String code = null;
        String message = null;
        for (int event = r.next(); event != XMLStreamReader.END_DOCUMENT; event = r.next()) {
            if (event == XMLStreamReader.END_ELEMENT && r.getLocalName().equals("Delete")) deleting = false;
            if (event != XMLStreamReader.START_ELEMENT) continue;
            String name = r.getLocalName();
            if (name.equals("Create") && sync != null) {
                target = sync.createdItems;
            } else if (name.equals("Update") && sync != null) {
                target = sync.updatedItems;
            } else if (name.equals("Delete") && sync != null) {
                deleting = true;
            } else if (name.equals("CalendarItem")) {
                target.add(readAppointment(r));
            } else if (name.equals("ItemId") && deleting) {
                sync.deletedItems.add(readItemId(r));
            } else if (name.equals("SyncState") && sync != null) {
                sync.state = r.getElementText();
            } else if (name.equals("ResponseCode") || name.equals("faultcode")) {
                String text = r.getElementText();
                if (!text.equals("NoError")) code = text;
            } else if (name.equals("MessageText") || name.equals("faultstring")) {
                message = r.getElementText();
            }
        }
        if (code != null || status != 200) {
            throw new ServiceException(message != null ? message : code != null ? code : "HTTP " + status, code, status);
        }
    }

    private static Appointment readAppointment(XMLStreamReader r) throws XMLStreamException {
        Appointment appointment = new Appointment();
        for (String name; (name = nextChild(r)) != null; ) {
            switch (name) {
                case "ItemId": appointment.itemId = readItemId(r); break;
                case "Subject": appointment.subject = r.getElementText(); break;
                case "Body": appointment.body = new Body(r.getElementText()); break;
                case "TextBody": appointment.textBody = new Body(r.getElementText()); break;
                case "LastModifiedTime": appointment.lastModifiedTime = parseDate(r.getElementText()); break;
                case "Start": appointment.startTime = parseDate(r.getElementText()); break;
                case "End": appointment.endTime = parseDate(r.getElementText()); break;
                case "Location": appointment.location = r.getElementText(); break;
                case "Organizer":
                    while ((name = nextChild(r)) != null) {
                        if (name.equals("Mailbox")) appointment.organizer = readMailbox(r); else skip(r);
                    }
                    break;
                case "RequiredAttendees": readAttendees(r, appointment.requiredAttendees); break;
                case "OptionalAttendees": readAttendees(r, appointment.optionalAttendees); break;
                case "ExtendedProperty": appointment.extendedProperties.add(readExtendedProperty(r)); break;
                default: skip(r);
            }
        }
        return appointment;
    }

    private static void readAttendees(XMLStreamReader r, List<Attendee> attendees) throws XMLStreamException {
        for (String name; (name = nextChild(r)) != null; ) {
            if (!name.equals("Attendee")) {
                skip(r);
                continue;
            }
            Mailbox mailbox = new Mailbox(null);
            ResponseType responseType = ResponseType.UNKNOWN;
            while ((name = nextChild(r)) != null) {
                if (name.equals("Mailbox")) mailbox = readMailbox(r);
                else if (name.equals("ResponseType")) responseType = ResponseType.parse(r.getElementText());
                else skip(r);
            }
            Attendee attendee = new Attendee(mailbox);
            attendee.responseType = responseType;
            attendees.add(attendee);
        }
    }

    private static Mailbox readMailbox(XMLStreamReader r) throws XMLStreamException {
        Mailbox mailbox = new Mailbox(null);
        for (String name; (name = nextChild(r)) != null; ) {
            if (name.equals("Name")) mailbox.name = r.getElementText();
            else if (name.equals("EmailAddress")) mailbox.emailAddress = r.getElementText();
            else skip(r);
        }
        return mailbox;
    }

    private static ExtendedProperty readExtendedProperty(XMLStreamReader r) throws XMLStreamException {
        PropertyPath path = null;
        String value = null;
        for (String name; (name = nextChild(r)) != null; ) {
            if (name.equals("ExtendedFieldURI")) {
                MapiPropertyType type = MapiPropertyType.parse(r.getAttributeValue(null, "PropertyType"));
                String tag = r.getAttributeValue(null, "PropertyTag");
                String id = r.getAttributeValue(null, "PropertyId");
                if (tag != null) path = new PropertyTag(Integer.decode(tag), type);
                else if (id != null) path = new PropertyId(Integer.decode(id), StandardPropertySet.parse(r.getAttributeValue(null, "DistinguishedPropertySetId")), type);
                skip(r);
            } else if (name.equals("Value")) {
                value = r.getElementText();
            } else {
                skip(r);
            }
        }
        return new ExtendedProperty(path, value);
    }

    /** Reads an ItemId element's attributes and moves past its end. */
    private static ItemId readItemId(XMLStreamReader r) throws XMLStreamException {
        ItemId itemId = new ItemId(r.getAttributeValue(null, "Id"), r.getAttributeValue(null, "ChangeKey"));
        skip(r);
        return itemId;
    }

    /** Moves to the next child element of the current one and returns its name; null at the parent's end. */
    private static String nextChild(XMLStreamReader r) throws XMLStreamException {
        while (true) {
            int event = r.next();
            if (event == XMLStreamReader.START_ELEMENT) return r.getLocalName();
            if (event == XMLStreamReader.END_ELEMENT) return null;
            if (event == XMLStreamReader.END_DOCUMENT) throw new XMLStreamException("The answer ends inside an element");
        }
    }

    /** From a start tag, moves to its matching end tag. */
    private static void skip(XMLStreamReader r) throws XMLStreamException {
        for (int depth = 1; depth > 0; ) {
            int event = r.next();
            if (event == XMLStreamReader.START_ELEMENT) depth++;
            else if (event == XMLStreamReader.END_ELEMENT) depth--;
            else if (event == XMLStreamReader.END_DOCUMENT) throw new XMLStreamException("The answer ends inside an element");
        }
    }

    private OAuthToken requestToken(String form) throws ServiceException {
        int status = 0;
        try {
            URL ews = new URL(url);
            form += "&scope=" + encode(ews.getProtocol() + "://" + ews.getHost() + "/EWS.AccessAsUser.All offline_access")
                    + (clientId != null ? "&client_id=" + encode(clientId) : "");
            String tokenUrl = "https://login.microsoftonline.com/"
                    + (tenant != null && tenant.length() > 0 ? tenant : "organizations") + "/oauth2/v2.0/token";
            HttpURLConnection connection = post(tokenUrl, "application/x-www-form-urlencoded", null, form);
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject json = new JSONObject(in != null ? read(in) : "{}");
            if (status != 200 || !json.has("access_token")) {
                throw new ServiceException(json.optString("error_description", "HTTP " + status), json.optString("error", null), status);
            }
            OAuthToken token = new OAuthToken(json.getString("access_token"));
            // A refresh answer may leave the refresh token out: the old one then stays valid.
            token.setRefreshToken(json.optString("refresh_token", oauthToken != null ? oauthToken.getRefreshToken() : null));
            token.expiresIn = json.optInt("expires_in");
            token.expiresOn = new Date(System.currentTimeMillis() + token.expiresIn * 1000L);
            oauthToken = token;
            return token;
        } catch (IOException | JSONException e) {
            throw failure(e, status);
        }
    }

    private static HttpURLConnection post(String address, String contentType, String authorization, String content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        OutputStream out = connection.getOutputStream();
        out.write(content.getBytes("UTF-8"));
        out.close();
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        in.close();
        return bytes.toString("UTF-8");
    }

    private static ServiceException failure(Exception cause, int status) {
        ServiceException failure = new ServiceException(cause.toString(), null, status);
        failure.initCause(cause);
        return failure;
    }

    private static String encode(String value) throws ServiceException {
        try {
            return URLEncoder.encode(value != null ? value : "", "UTF-8");
        } catch (IOException e) {
            throw failure(e, 0);
        }
    }

    /** Text made safe for XML content and attribute values; null gives "". */
    public static String escape(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** A time as EWS writes it, in UTC: "2024-05-01T09:30:00Z". */
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Reads an xs:dateTime ("...Z" or with an offset such as "+02:00"; fractions of a second dropped). */
    public static Date parseDate(String text) {
        text = text.trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long time = format.parse(text.substring(0, 19)).getTime();
            String zone = text.substring(19).replaceFirst("^\\.\\d+", "");
            if (zone.length() >= 6) {
                int minutes = Integer.parseInt(zone.substring(1, 3)) * 60 + Integer.parseInt(zone.substring(4, 6));
                time -= (zone.charAt(0) == '-' ? -minutes : minutes) * 60000L;
            }
            return new Date(time);
        } catch (ParseException | RuntimeException e) {
            throw new IllegalArgumentException("Not an xs:dateTime: " + text, e);
        }
    }
}
